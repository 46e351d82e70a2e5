// Stands in for material's TextDrawableHelper.TextDrawableDelegate.
package app.core;

public interface TextSizeDelegate {
    void onTextSizeChange();
}
