package unnamed;

import java.nio.charset.Charset;

/**
 * Holds the charset that stored report files are written and read in (UTF-8, as Crashlytics'
 * report persistence uses).
 */
public class FileStorage {
    public static final Charset charset = Charset.forName("UTF-8");
}
