// Stands in for the play-services safe-parcelable base under another name.
package app.core;

public abstract class SafeParcelableBase extends AbstractParcelable {
}
