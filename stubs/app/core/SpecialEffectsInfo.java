// Stands in for fragment's SpecialEffectsInfo: complete() marks the effect done.
package app.core;

public abstract class SpecialEffectsInfo {
    public abstract void complete();
}
