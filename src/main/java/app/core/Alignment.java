/*
 * Layout alignment options: none, four edges, baseline and three centre variants.
 */
package app.core;

public enum Alignment {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    BASELINE,
    CENTER,
    CENTER_X,
    CENTER_Y
}
