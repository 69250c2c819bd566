/*
 * Declares an `ExecutorService` subtype that adds no methods.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface CustomExecutorService extends ExecutorService {
}
