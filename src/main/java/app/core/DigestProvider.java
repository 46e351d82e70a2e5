/*
 * Lazily obtains a MessageDigest and caches it in a static field that every instance shares, while
 * each instance synchronizes on its own lock object. Subclasses supply hashString.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestProvider {
   public static MessageDigest digest;
   public final Object lock = new Object();

   public abstract byte[] hashString(String value);

   public final MessageDigest getDigest() {
      synchronized (this.lock) {
         MessageDigest current = digest;
         // Once a digest is cached it is returned at once; until then each call retries the
         // lookup, and null comes back if every attempt threw.
         if (current != null) {
            return current;
         }

         // the lookup is attempted twice
         for (int attempt = 0; attempt < 2; attempt++) {
            try {
               digest = MessageDigest.getInstance("");
            } catch (NoSuchAlgorithmException e) {
            }
         }

         return digest;
      }
   }
}
