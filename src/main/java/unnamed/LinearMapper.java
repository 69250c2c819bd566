/*
 * Maps x linearly: subtracts ax, multiplies by bx, adds ay; e.g. x 5, ax 1, bx 2, ay 3 gives 11.
 */
package unnamed;

public final class LinearMapper
{
    public static float mapRange(final float x, final float ax, final float bx, final float ay) {
        return (x - ax) * bx + ay;
    }
}
