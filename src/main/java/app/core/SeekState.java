/*
 * Holds mutable seek progress: an index that starts at -1, a count, a step, flags and a payload;
 * advance moves the index by n and updates active.
 */
package app.core;

public final class SeekState {
   public boolean active;
   public int index;
   public int count;
   public boolean finished;
   public int step;
   public Object payload;
   public boolean ready;

   public final void advance(int n) {
      // OR then compare with 1: n of 1 sets active true, n of 0 keeps it, and n of 2 gives 3 or 2,
      // so active becomes false even if set.
      this.active = ((this.active ? 1 : 0) | n) == 1;
      this.index = this.index + n;
   }

   public SeekState() {
      this.active = false;
      this.index = -1;
      this.count = 0;
      this.finished = false;
      this.step = 1;
      this.ready = false;
   }

   public SeekState(SeekState other) {
      this.active = other.active;
      this.index = other.index;
      this.count = other.count;
      this.finished = other.finished;
      this.step = other.step;
      // The cast throws unless other's payload is null or a Snapshot.
      this.payload = (Snapshot) other.payload;
      this.ready = other.ready;
   }

   /**
    * The other fields keep Java defaults, so index starts at 0 here rather than -1 and step starts
    * at 0 rather than 1.
    */
   public SeekState(Source src) {
      this.payload = src;
   }

}
