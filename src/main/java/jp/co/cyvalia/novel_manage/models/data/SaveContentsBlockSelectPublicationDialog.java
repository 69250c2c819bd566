/*
 * Lists three save-block dialog choices (SAVE_AND_NO_PUBLISH, SAVE_AND_PUBLISH, PREVIEW), each
 * backed by a string resource, and builds their labels as an array in declaration order.
 */
package jp.co.cyvalia.novel_manage.models.data;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.R;

public enum SaveContentsBlockSelectPublicationDialog {

    SAVE_AND_NO_PUBLISH(R.string.save_and_no_publish_btn),
    SAVE_AND_PUBLISH(R.string.save_and_publish_btn),
    PREVIEW(R.string.block_preview_btn);

    private final int stringId;

    SaveContentsBlockSelectPublicationDialog(int stringId) {
        this.stringId = stringId;
    }

    /**
     * Reads the label through Context.getString on every call, so the text follows the resources
     * and configuration of the Context passed in.
     */
    public String getText(Context context) {
        return context.getString(stringId);
    }

    public static String[] getTextStrings(Context context) {
        String[] menuTitles = new String[SaveContentsBlockSelectPublicationDialog.values().length];
        for (SaveContentsBlockSelectPublicationDialog managementDialog : SaveContentsBlockSelectPublicationDialog.values()) {
            // Ordinal indexing fills slots 0 to 2 in declaration order, so PREVIEW's label lands
            // at index 2 here, not at index 1 as in the two-choice dialog.
            menuTitles[managementDialog.ordinal()] = managementDialog.getText(context);
        }
        return menuTitles;
    }
}
