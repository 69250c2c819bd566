/*
 * Stores the entered information in one private SharedPreferences file: the title and introduction
 * as strings, four choice positions as ints, and the cover image state. Each setter writes with
 * apply, which updates the in-memory values at once and writes to disk later. A getter called
 * right after a setter therefore already sees the new value. A position counts as chosen only when
 * its key is present, and a missing string reads as empty.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys.NovelsInformation;

/**
 * 作品情報の入力内容。The steps of the new-novel screen keep what was entered in the
 * "NovelsInformation" preferences, so each step reads what the others wrote and a restored screen
 * keeps its input. ContentEditRequestParams builds the request from it.
 */
public class NovelsInformationModel {

    /**
     * getSharedPreferences returns one shared instance per file name in a process, so separate
     * NovelsInformationModel objects see the same values.
     */
    private final SharedPreferences preferences;

    public NovelsInformationModel(Context context) {
        preferences = context.getSharedPreferences(NovelsInformation.KEY, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        // Lets callers read or change keys that this class has no accessor for.
        return preferences;
    }

    public String getTitle() {
        // Returns empty rather than null when no title was stored.
        return preferences.getString(NovelsInformation.TITLE.code, "");
    }

    public void putTitle(String title) {
        preferences.edit().putString(NovelsInformation.TITLE.code, title).apply();
    }

    public String getIntroduction() {
        return preferences.getString(NovelsInformation.ABSTRACT.code, "");
    }

    public void setIntroduction(String introduction) {
        preferences.edit().putString(NovelsInformation.ABSTRACT.code, introduction).apply();
    }

    public Integer getCategoryIndex() {
        return getIndex(NovelsInformation.CATEGORY);
    }

    public void setCategoryIndex(Integer index) {
        putIndex(NovelsInformation.CATEGORY, index);
    }

    public Integer getVolumeIndex() {
        return getIndex(NovelsInformation.VOLUME);
    }

    public void setVolumeIndex(Integer index) {
        putIndex(NovelsInformation.VOLUME, index);
    }

    public Integer getProgressIndex() {
        return getIndex(NovelsInformation.PROGRESS);
    }

    public void setProgressIndex(Integer index) {
        putIndex(NovelsInformation.PROGRESS, index);
    }

    public Integer getRatingIndex() {
        return getIndex(NovelsInformation.RATING);
    }

    public void setRatingIndex(Integer index) {
        putIndex(NovelsInformation.RATING, index);
    }

    /**
     * 選択位置。A missing key means nothing was chosen.
     */
    private Integer getIndex(NovelsInformation key) {
        // getInt cannot signal absence, so presence is checked first, and the default 0 is never
        // returned for a missing key. Example: a never-set category gives null,
        // setCategoryIndex(2) makes it 2, and setCategoryIndex(null) makes it null again.
        return preferences.contains(key.code) ? preferences.getInt(key.code, 0) : null;
    }

    private void putIndex(NovelsInformation key, Integer index) {
        if (index == null) {
            // Removing the key instead of storing a sentinel is what lets getIndex return null.
            preferences.edit().remove(key.code).apply();
        } else {
            preferences.edit().putInt(key.code, index).apply();
        }
    }

    /**
     * 撮影・トリミングした表紙画像のURI。Empty when there is none.
     */
    public String capturedImageUri() {
        return preferences.getString(NovelsInformation.CAPTURED_IMAGE_URI.code, "");
    }

    /**
     * Null removes the captured image.
     */
    public void setCapturedImageUri(String uri) {
        preferences.edit().putString(NovelsInformation.CAPTURED_IMAGE_URI.code, uri).apply();
    }

    public boolean isCapturedImage() {
        // Also false after setCapturedImageUri(null), because the removed key reads back as empty.
        return !capturedImageUri().isEmpty();
    }

    public boolean isImageDeleted() {
        // False until something stores the flag; no method in this class writes it.
        return preferences.getBoolean(NovelsInformation.IS_DELETED_IMAGE.code, false);
    }

    /**
     * 表紙画像が変更されたか(新しい画像、または削除)
     */
    public boolean isCoverImageChanged() {
        // Example: with no captured URI and no deleted flag this is false; either one alone makes
        // it true.
        return isCapturedImage() || isImageDeleted();
    }
}
