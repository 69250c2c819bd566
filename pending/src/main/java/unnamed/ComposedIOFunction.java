/*
 * Adapts an IOFunction and a plain Function into one IOFunction whose apply passes both functions
 * and the argument to a static IOFunction helper, chosen by mode.
 */
package unnamed;

import java.util.function.Function;

import org.apache.commons.io.function.IOFunction;

public final class ComposedIOFunction implements IOFunction {
   public final int mode;
   public final IOFunction first;
   public final Function second;

   public ComposedIOFunction(IOFunction first, Function second, int mode) {
      super();
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object apply(Object object) {
      // Mode 0 goes to IOFunction.R; any other mode value, negative included, goes to
      // IOFunction.l.
      switch(this.mode) {
      case 0:
         return IOFunction.R(this.first, this.second, object);
      default:
         return IOFunction.l(this.first, this.second, object);
      }
   }
}
