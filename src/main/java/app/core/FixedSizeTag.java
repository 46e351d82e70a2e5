/*
 * Subclass of TagBase whose constructor takes a size value.
 */
package app.core;

public final class FixedSizeTag extends TagBase {
   public FixedSizeTag(int size) {
   }
}
