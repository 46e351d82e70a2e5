/*
 * Holds one DataStore reference, fixed at construction.
 */
package app.core;

public final class Wrapper {
   public final DataStore store;

   public Wrapper(DataStore store) {
      this.store = store;
   }
}
