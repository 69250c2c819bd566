/*
 * Lists the save-block dialog choices, each backed by a string resource, and builds their labels
 * for the current Context as an array in declaration order.
 */
package jp.co.cyvalia.novel_manage.models.data;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.R;

public enum SaveContentsBlockDialog {

    SAVE(R.string.block_save_btn),
    PREVIEW(R.string.block_preview_btn);

    private final int stringId;

    SaveContentsBlockDialog(int stringId) {
        this.stringId = stringId;
    }

    public String getText(Context context) {
        return context.getString(stringId);
    }

    public static String[] getTextStrings(Context context) {
        String[] menuTitles = new String[SaveContentsBlockDialog.values().length];
        for (SaveContentsBlockDialog managementDialog : SaveContentsBlockDialog.values()) {
            // Indexing by ordinal() puts each label at its constant's position, so index 0 holds
            // SAVE's label and index 1 holds PREVIEW's. Reordering the constants reorders the
            // array.
            menuTitles[managementDialog.ordinal()] = managementDialog.getText(context);
        }
        return menuTitles;
    }
}
