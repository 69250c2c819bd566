/*
 * Enum of the two registration-site options. Each option reuses the int code of the matching
 * ContentRegiStatus and pairs it with a display name. Through NovelsCategory it returns that code
 * as text, its name, and one title shared by both options.
 */
package jp.co.cyvalia.commonlibrary.models.search.configs;

import jp.co.cyvalia.commonlibrary.models.content.configs.ContentRegiStatus;
import jp.co.cyvalia.commonlibrary.models.data.NovelsCategory;

public enum Location implements NovelsCategory {
    CYVALIA(ContentRegiStatus.CYVALIA.getCode(), "アルファポリスサイト"),
    OUTSIDE(ContentRegiStatus.OUTSIDE.getCode(), "外部サイト");

    private int code;
    private String name;
    /**
     * Heading common to both constants, returned by getTitle.
     */
    public static final String TITLE = "登録サイト";

    Location(final int code, final String name) {
        this.code       = code;
        this.name       = name;
    }

    /**
     * Raw int code. getCode returns the same value as decimal text, so a code of 1 would give "1".
     */
    public int code() {
        return this.code;
    }

    @Override
    public String getCode() {
        return String.valueOf(code);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getTitle() {
        return TITLE ;
    }

}
