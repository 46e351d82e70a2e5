/*
 * Named constants for output prefix types, where toString returns the stored name. RAW stores the
 * name NO_PREFIX, so printing RAW shows NO_PREFIX, not RAW.
 */
package app.core;

public final class OutputPrefixType {
   public static final OutputPrefixType TINK = new OutputPrefixType("TINK");
   public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");
   public static final OutputPrefixType RAW = new OutputPrefixType("NO_PREFIX");
   public final String name;

   public OutputPrefixType(String name) {
      this.name = name;
   }

   public final String toString() {
      return this.name;
   }
}
