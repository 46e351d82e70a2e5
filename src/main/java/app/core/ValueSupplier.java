/*
 * Supplies the value held by a source, reading the source's field again on each get call.
 */
package app.core;

public final class ValueSupplier implements ValueProvider {
   public final ValueSource source;

   public ValueSupplier(ValueSource valueSource) {
      this.source = valueSource;
   }

   @Override
   public final Object get() {
      // The cast throws unless the field holds a Value or null.
      Value v = (Value)this.source.value;
      Checks.checkNotNull(v);
      return v;
   }
}
