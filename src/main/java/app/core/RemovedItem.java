/*
 * Holder for a removed TrackedItem whose toString wraps the item's text; an item printing as A
 * gives Removed[A], and a null item gives Removed[null].
 */
package app.core;

public final class RemovedItem {
   public final TrackedItem item;

   public RemovedItem(TrackedItem item) {
      this.item = item;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Removed[");
      builder.append(this.item);
      builder.append("]");
      return builder.toString();
   }
}
