/*
 * Supplies nextInt2 from the java.util.Random instance that each subclass returns.
 */
package unnamed

import java.util.Random

public abstract class RandomIntSource : BaseRandom() {
    override fun nextInt2(): Int {
        return getRandom().nextInt()
    }

    abstract fun getRandom(): Random
}
