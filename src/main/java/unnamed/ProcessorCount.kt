/*
 * Holds the number of available processors, read once when the object initializes.
 */
package unnamed

public object ProcessorCount {
    public final val PROCESSOR_COUNT: Int

    init {
        PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors()
    }

}
