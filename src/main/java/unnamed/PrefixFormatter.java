package unnamed;

public final class PrefixFormatter {

    /**
     * Puts prefix in front of text: ("https://host/", "api/x.json") gives "https://host/api/x.json".
     */
    public static String format(String prefix, String text) {
        return prefix + text;
    }

    public static String concat(String prefix, String text) {
        return prefix + text;
    }
}
