/*
 * Puts one of four targets behind a single Function, with kind recording which constructor ran so
 * apply knows how to cast target. A Path relativizes the argument against itself. A
 * FailableFunction is applied through Functions.apply. Either ArrayCollector type turns a List
 * argument into its finished result through its finisher.
 */
package unnamed;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.Streams;

public final class FunctionAdapter
implements Function {
    public final int kind;
    public final Object target;

    public FunctionAdapter(Path target) {
        this.kind = 0;
        this.target = target;
    }

    public FunctionAdapter(Functions.FailableFunction target) {
        this.kind = 1;
        this.target = target;
    }

    public FunctionAdapter(Streams.ArrayCollector target) {
        this.kind = 2;
        this.target = target;
    }

    public FunctionAdapter(org.apache.commons.lang3.stream.Streams.ArrayCollector target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                return ((Path)this.target).relativize((Path)object);
            }
            case 1: {
                return Functions.apply((Functions.FailableFunction)this.target, object);
            }
            case 2: {
                return ((Streams.ArrayCollector)this.target).finisher().apply((List)object);
            }
            // Kind 3 falls through to the call after the switch, and kind 0 takes the default Path
            // branch. An argument of the wrong type fails its cast with ClassCastException.
            case 3: 
        }
        return ((org.apache.commons.lang3.stream.Streams.ArrayCollector)this.target).finisher().apply((List)object);
    }
}
