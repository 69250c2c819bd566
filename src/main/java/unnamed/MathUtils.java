package unnamed;

public class MathUtils {

    /**
     * The hash code of an int, as Integer.hashCode gives it.
     */
    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }
}
