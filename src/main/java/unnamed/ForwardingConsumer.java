/*
 * Adapts two targets to java.util.function.Consumer: an androidx Consumer of Location, or a List
 * of Method that gathers each accepted value. The constructor fixes the kind. accept casts its
 * argument to match that kind, so an argument of the wrong type throws ClassCastException.
 */
package unnamed;

import android.location.Location;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

// Kind 0 forwards locations to a core Consumer; any other kind collects methods into a list.
public final class ForwardingConsumer implements Consumer {

    public final int kind;

    public final Object target;

    public ForwardingConsumer(final androidx.core.util.Consumer consumer) {
        this.kind = 0;
        this.target = consumer;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0:
                ((androidx.core.util.Consumer<Location>) this.target).accept((Location) o);
                return;
            default:
                ((List<Method>) this.target).add((Method) o);
                return;
        }
    }

    public ForwardingConsumer(List<Method> list) {
        this.kind = 1;
        this.target = list;
    }
}
