package app.core;

/** A document on the device: its path and the line of information shown under its name. */
public final class DocItem {
    public final String path;
    public final String info;

    public DocItem(String path, String info) {
        this.path = path;
        this.info = info;
    }
}
