package app.core;

/**
 * Adapts a ValueSource to a ValueProvider: get casts the source's value to ServiceComponent and
 * passes it through Guards.checkProvided before returning it.
 */
public final class SupplierAdapter implements ValueProvider {
   public final ValueSource source;

   public SupplierAdapter(ValueSource source) {
      this.source = source;
   }

   public final Object get() {
      ServiceComponent component = (ServiceComponent)this.source.get();
      Guards.checkProvided(component);
      return component;
   }
}
