package unnamed;

import java.util.Map;

public class ViewerSettingValues {
    public int fontNameIndex;
    public int fontSizeIndex;
    public boolean darkMode;
    public int lineHeight;
    public int textMargin;
    public int pageWidth;
    public Map<Integer, Float> floatValues;

    /**
     * fontSizeIndex must be a valid index into fontSizeValues(), or this throws.
     */
    public int getFontSizeValue() {
        return EnumSupport.fontSizeValue(EnumSupport.fontSizeValues()[fontSizeIndex]);
    }

    /**
     * Returns -1 for a missing key. floatValues must be non-null.
     */
    public float getFloatValue(int key) {
        if (!floatValues.containsKey(key)) {
            return -1.0F;
        }
        return floatValues.get(key);
    }
}
