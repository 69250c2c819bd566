package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds children that act once they are ready.
 */
public interface Host {

    /**
     * A child of the host: callback is what it runs, isReady says whether it may run now.
     */
    abstract class Child {
        public Function0<Unit> callback;

        public abstract boolean isReady();
    }
}
