package unnamed;

import java.util.HashMap;

/**
 * The preview viewer's display settings, as SettingsStore saves and loads them in
 * "novels.viewer.settings".
 */
public class ViewerSettings {
    /** Layout: 1 horizontal, 0 vertical. */
    public int textMargin;
    public int fontSizeIndex;
    public boolean darkMode;
    public int lineHeight;
    /** Colour theme: 1 black background, 0 white. */
    public int pageWidth;
    /** Font style: 0 mincho, 1 gothic. */
    public int pageHeight;
    /** Scroll offset by content block id. */
    public HashMap<Integer, Float> floatValues;
}
