/*
 * Stateless FinishAction, shared through INSTANCE, that casts each item to Finishable and calls
 * finish; an item that is not Finishable throws ClassCastException.
 */
package app.core;

public final class ObjectFinisher implements FinishAction {
   public static final ObjectFinisher INSTANCE = new ObjectFinisher();

   public final void finish(Object item) {
      ((Finishable)item).finish();
   }
}
