/*
 * Contract for running one setup step against the BaseApplication instance.
 */
package unnamed;

import jp.co.cyvalia.novel_manage.BaseApplication;

public interface AppInitializer {
    void initialize(BaseApplication application);
}
