package unnamed;

import java.util.Objects;

public class ObjectUtils {

    /**
     * Whether both are null or a equals b.
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
