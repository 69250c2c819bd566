package unnamed

import java.util.ServiceLoader

/** Finds the ExceptionHandler services that the class path declares. */
public object ExceptionHandlerLoader {
    public fun load(): Iterator<ExceptionHandler> {
        return ServiceLoader.load(ExceptionHandler::class.java, ExceptionHandler::class.java.classLoader).iterator()
    }
}
