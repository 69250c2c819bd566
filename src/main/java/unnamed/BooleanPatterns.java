package unnamed;

import java.util.regex.Pattern;

/**
 * The texts read as true and as false, case-insensitively (the patterns Firebase Remote Config
 * reads booleans with; an empty text is false).
 */
public class BooleanPatterns {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
}
