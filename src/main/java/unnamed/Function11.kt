package unnamed

/**
 * A function that takes eleven arguments.
 *
 * @param P1 type of the first argument
 * @param P2 type of the second argument
 * @param P3 type of the third argument
 * @param P4 type of the fourth argument
 * @param P5 type of the fifth argument
 * @param P6 type of the sixth argument
 * @param P7 type of the seventh argument
 * @param P8 type of the eighth argument
 * @param P9 type of the ninth argument
 * @param P10 type of the tenth argument
 * @param P11 type of the eleventh argument
 * @param R type of the return value
 */
interface Function11<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, in P11, out R> : Function<R>
