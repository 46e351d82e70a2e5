/*
 * Wrapper spec for Primitive that turns a PrimitiveSet into a WrappedPrimitive. It reports
 * Primitive as both the input primitive class and the wrapper class, so the wrapped result is used
 * as the same type it wraps.
 */
package app.core;

import java.util.logging.Logger;

public final class PrimitiveWrapper implements WrapperSpec {
   public static final Logger LOGGER = Logger.getLogger(PrimitiveWrapper.class.getName());
   public static final PrimitiveWrapper INSTANCE = new PrimitiveWrapper();

   public final Class getPrimitiveClass() {
      return Primitive.class;
   }

   public final Object createPrimitive(PrimitiveSet set) {
      return new WrappedPrimitive(set);
   }

   public final Class getWrapperClass() {
      return Primitive.class;
   }
}
