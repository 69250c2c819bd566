/*
 * Holds a category thumbnail as a Base64 string and can turn it into an Android Drawable; clone
 * makes a field copy that shares the string.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

public class CategoryThumbnail implements Cloneable {
    public CategoryThumbnail() {
        categoryThumbnail = null;
    }

    public CategoryThumbnail(String categoryThumbnail) {
        this.categoryThumbnail = categoryThumbnail;
    }

    public String print() {
        return categoryThumbnail;
    }

    public Drawable toDrawable(Context context) {
        // Decodes the Base64 text to bytes, then BitmapFactory reads those bytes as an image file
        // and returns null when they are not one.
        byte[] decodedString = Base64.decode(categoryThumbnail, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        // Passing the context's Resources lets the drawable scale to the screen density.
        return new BitmapDrawable(context.getResources(), decodedByte);
    }
    @Override
    public CategoryThumbnail clone() {
        CategoryThumbnail clone = new CategoryThumbnail();
        try {

            clone = (CategoryThumbnail) super.clone();

        }  catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }
    private String categoryThumbnail;
}
