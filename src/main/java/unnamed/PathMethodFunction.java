/*
 * Packs six unrelated single-argument conversions into one Function. Each shared static instance
 * is fixed to one kind, so callers pick a conversion by picking an instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;
import org.apache.commons.io.filefilter.RegexFileFilter;
import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * kind selects the conversion, and each instance expects the input type for its kind. Any other
 * input type fails with ClassCastException; kind 3 ignores its input and gives a new empty list.
 */
public final class PathMethodFunction implements Function {
    public static final PathMethodFunction fieldNameFunction;
    public static final PathMethodFunction methodMatchFunction;
    public static final PathMethodFunction methodStreamFunction;
    public static final PathMethodFunction methodStringFunction;
    /**
     * regexFilterFunction (kind 1) yields the path's last name element as a String, and
     * methodMatchFunction (kind 3) yields a new empty ArrayList.
     */
    public static final PathMethodFunction regexFilterFunction;
    public static final PathMethodFunction toFileFunction;
    public final int kind;

    static {
        toFileFunction = new PathMethodFunction(0);
        regexFilterFunction = new PathMethodFunction(1);
        fieldNameFunction = new PathMethodFunction(2);
        methodMatchFunction = new PathMethodFunction(3);
        methodStreamFunction = new PathMethodFunction(4);
        methodStringFunction = new PathMethodFunction(5);
    }

    public PathMethodFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Path) obj).toFile();
            case 1:
                // getFileName returns null for a path with no name elements, such as a root, so
                // this line then throws NullPointerException.
                return ((Path) obj).getFileName().toString();
            case 2:
                return ((Field) obj).getName();
            case 3:
                // Each call builds a new list, so a caller may modify the result without affecting
                // any other call.
                return new ArrayList<>();
            case 4:
                return Arrays.stream((Method[]) obj);
            default:
                // Kind 5 lands here, and so does any kind the switch does not list, whether
                // negative or above 5.
                return ((Method) obj).toString();
        }
    }
}
