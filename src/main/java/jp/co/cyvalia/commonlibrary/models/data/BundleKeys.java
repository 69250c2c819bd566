package jp.co.cyvalia.commonlibrary.models.data;

public final class BundleKeys {
    private BundleKeys(){}

    public static final class Notification {
        private Notification(){}
        public static final String DATA = "notification.data";
    }

    public static final class APDialog {
        public static final String TITLE = "dialog.title";
        public static final String MESSAGE = "dialog.message";
        public static final String POSITIVE_BUTTON_TEXT = "dialog.positive.button_text";
        public static final String NEEDS_CALLBACK = "dialog.needs.callback";
    }
}
