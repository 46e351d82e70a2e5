// Stands in for a library's base tag type; its users call none of its members.
package app.core;

public abstract class TagBase {
}
