/*
 * Wraps a string with a source code and converts it on demand to double, long, boolean or string.
 * A source of 0 makes every conversion return a default (0.0, 0, false or an empty string) without
 * looking at the value. Otherwise the numeric and boolean conversions trim the text first and wrap
 * any parse failure in an IllegalArgumentException that quotes the value.
 */
package unnamed;

public class ConvertibleValue implements ValueConverter {

    public final String value;
    public final int source;

    public ConvertibleValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    @Override
    public double asDouble() {
        if (this.source == 0) return 0.0;

        String value = getTrimmedText();
        try {
            // Double.valueOf also accepts forms such as "1e3" and "NaN".
            return Double.valueOf(value);
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", value, "double"), ex);
        }
    }

    @Override
    public String asString() {
        if (this.source == 0) return "";
        // getTrimmedText goes through asString, so this null check also covers the numeric and
        // boolean conversions.
        if (value == null) {
            throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
        }
        return value;
    }

    @Override
    public long asLong() {
        if (this.source == 0) return 0;

        String value = getTrimmedText();
        try {
            // Text such as "12.0" fails here even though asDouble would accept it.
            return Long.valueOf(value);
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", value, "long"), ex);
        }
    }

    @Override
    public boolean asBoolean() {
        if (this.source == 0) return false;

        String value = getTrimmedText();
        // The true pattern is tried first, so text that matches both patterns counts as true.
        if (BooleanPatterns.TRUE_PATTERN.matcher(value).matches()) {
            return true;
        } else if (BooleanPatterns.FALSE_PATTERN.matcher(value).matches()) {
            return false;
        }

        throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", value, "boolean"));
    }

    public final String getTrimmedText() {
        return asString().trim();
    }

    @Override
    public int getSource() {
        return source;
    }
}
