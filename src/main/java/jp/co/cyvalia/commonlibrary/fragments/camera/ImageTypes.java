/*
 * Size presets for saved images: each constant carries a maximum width and height in pixels, which
 * CaptureImageFragment.resizeBitmap uses as bounds, plus an aspect ratio pair, which is 0:0 for
 * STORY_IMAGE.
 */
package jp.co.cyvalia.commonlibrary.fragments.camera;

/**
 * 画像を保存する種類
 */

public enum ImageTypes {

    /**
     * プロフ画像用
     */
    PROFILE(420, 420, 1, 1),
    /**
     * 表紙画像
     */
    CONTENTS_COVER(500, 711, 5, 7),

    /**
     * お話の画像用
     */
    STORY_IMAGE(2500, 2500, 0, 0),
    ;

    private int width;
    private int height;
    private int aspectX;
    private int aspectY;

    ImageTypes(int width, int height, int aspectX, int aspectY) {
        this.width = width;
        this.height = height;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }
}
