// Stands in for fragment's SpecialEffectsController (not public in the served fragment).
package app.core;

public abstract class SpecialEffectsController {
}
