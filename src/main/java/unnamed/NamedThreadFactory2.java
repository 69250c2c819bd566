/*
 * Creates threads through the JDK default factory and names each one with a fixed prefix followed
 * by the next number from a counter it does not own.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory2 implements ThreadFactory
{

    public final String namePrefix;
    public final AtomicLong threadNumber;

    public NamedThreadFactory2(String namePrefix, AtomicLong threadNumber)
    {
        this.namePrefix = namePrefix;
        this.threadNumber = threadNumber;
    }

    @Override
    public Thread newThread(Runnable r)
    {
        // The runnable is wrapped in a Task2 whose execute calls r.run.
        Thread thread = Executors.defaultThreadFactory().newThread(new Task2()
        {
            @Override
            public void execute()
            {
                r.run();
            }
        });
        // getAndIncrement gives concurrent calls distinct numbers, even across factories sharing
        // one AtomicLong; prefix "io-" with the counter at 0 yields "io-0", then "io-1".
        thread.setName(namePrefix + threadNumber.getAndIncrement());
        return thread;
    }
}
