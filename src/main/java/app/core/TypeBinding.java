/*
 * Pairs a Class with the TypeProvider that supplies values for it.
 */
package app.core;

public final class TypeBinding {
   public final Class type;
   public final TypeProvider provider;

   public TypeBinding(Class type, TypeProvider provider) {
      this.type = type;
      this.provider = provider;
   }
}
