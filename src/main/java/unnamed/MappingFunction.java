/*
 * One Function class whose shared instances each perform a single conversion, chosen by kind. They
 * map a Path to its File, a Field to its name, a Class to its declared methods or its string form,
 * and a Method to its string form.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.function.Function;

public final class MappingFunction implements Function {
    public static final MappingFunction pathToFile = new MappingFunction(0);
    public static final MappingFunction pathToFileAlt = new MappingFunction(1);
    public static final MappingFunction fieldName = new MappingFunction(2);
    public static final MappingFunction classMethods = new MappingFunction(3);
    public static final MappingFunction classToString = new MappingFunction(4);
    public static final MappingFunction methodToString = new MappingFunction(5);
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
            // Kinds 0 and 1 behave the same. Any kind above 4 falls to the Method case, so passing
            // another type there throws ClassCastException.
            case 1:
                return ((Path) obj).toFile();
            case 2:
                return ((Field) obj).getName();
            case 3:
                return ((Class) obj).getDeclaredMethods();
            case 4:
                return String.valueOf((Class) obj);
            default:
                return ((Method) obj).toString();
        }
    }
}
