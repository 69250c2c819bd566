package unnamed;

import jp.co.cyvalia.novel_manage.BaseApplication;

public final class ApplicationInitializer extends AbstractEventListener {

    /**
     * Both tables are accepted but not kept, so construction has no effect.
     */
    public ApplicationInitializer(AbTestNameTable abTestNameTable, NewsTable newsTable) {
    }

    // Nothing to set up here.
    @Override
    public void initialize(BaseApplication application) {
    }
}
