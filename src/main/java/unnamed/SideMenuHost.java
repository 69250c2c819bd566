package unnamed;

/**
 * A side menu screen with pages.
 */
public final class SideMenuHost {

    private SideMenuHost() {
    }

    public interface SideMenuCallbacks {
        /**
         * The first page is up.
         */
        void onPageLoaded();
    }
}
