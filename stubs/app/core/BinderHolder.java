// Stands in for a Play service client's step that holds the connection holder it works on.
package app.core;

public abstract class BinderHolder {
    public Object registry;
}
