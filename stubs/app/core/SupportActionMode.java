// Stands in for appcompat's support ActionMode.
package app.core;

public abstract class SupportActionMode extends androidx.appcompat.view.ActionMode {
}
