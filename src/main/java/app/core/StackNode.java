/*
 * Node of a linked stack: each entry records a timestamp and a label and links to its parent node,
 * so entries form a chain back toward the first one pushed.
 */
package app.core;

public final class StackNode {
   public final long timestamp;
   public final String label;
   public final StackNode parent;

   public StackNode(long timestamp, String label, StackNode parent) {
      this.timestamp = timestamp;
      this.label = label;
      this.parent = parent;
   }
}
