/*
 * Holds an image bitmap, an imageOff bitmap and a text string, all set by the constructor and left
 * publicly mutable.
 */
package jp.co.cyvalia.commonlibrary.beans;

import android.graphics.Bitmap;

public class SideMenuRowDataBean {

    public Bitmap image;
    public Bitmap imageOff;
    public String text;

    public SideMenuRowDataBean(Bitmap image, Bitmap imageOff, String text) {
        this.image = image;
        this.imageOff = imageOff;
        this.text = text;
    }
}
