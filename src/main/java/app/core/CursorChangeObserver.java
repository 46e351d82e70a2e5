/*
 * Observes content changes and routes them by mode. Mode 0 targets a CursorListAdapter: it asks
 * for its own notifications too and, when the adapter auto-requeries, requeries the adapter's
 * cursor and stores whether that worked. Mode 1 targets a ContentWatcher and is served only by the
 * onChange form that carries a URI. The one constructor shown sets mode 0.
 */
package app.core;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

public final class CursorChangeObserver extends ContentObserver {
   public final int mode;
   public final Object target;

   public CursorChangeObserver(CursorListAdapter adapter) {
      // A Handler made with no arguments binds to the calling thread's Looper, so change callbacks
      // are posted to that thread.
      super(new Handler());
      this.mode = 0;
      this.target = adapter;
   }

   public final boolean deliverSelfNotifications() {
      switch(this.mode) {
      case 0:
         return true;
      default:
         return super.deliverSelfNotifications();
      }
   }

   public final void onChange(boolean selfChange) {
      switch(this.mode) {
      case 0:
         CursorListAdapter adapter = (CursorListAdapter)this.target;
         // Nothing happens unless the adapter asks for auto requery; a null or closed cursor is
         // skipped and dataValid keeps its previous value.
         if (adapter.autoRequery) {
            Cursor cursor = adapter.cursor;
            if (cursor == null || cursor.isClosed()) {
               return;
            }

            // dataValid takes requery's result, so it becomes false when requery fails.
            adapter.dataValid = adapter.cursor.requery();
         }

         return;
      default:
         super.onChange(selfChange);
      }
   }

   public final void onChange(boolean selfChange, Uri uri) {
      switch(this.mode) {
      case 1:
         ((ContentWatcher)this.target).handleChange();
         return;
      default:
         super.onChange(selfChange, uri);
      }
   }
}
