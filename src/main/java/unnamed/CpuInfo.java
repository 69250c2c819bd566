/*
 * Caches the JVM's available processor count, read once when the class initializes.
 */
package unnamed;

public class CpuInfo
{

    public static final int processorCount = Runtime.getRuntime().availableProcessors();

}
