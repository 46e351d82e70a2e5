package app.core;

/**
 * One row of a vault table. name is the first column (a file's original path, a contact's name, a
 * note's title) and value the second (the file inside the vault, the number, the description).
 * path is the row's key, the same as value: the file to delete and the value deleteRow takes.
 */
public final class VaultEntry {
    public final String name;
    public final String value;
    public final String path;

    public VaultEntry(String name, String value) {
        this.name = name;
        this.value = value;
        this.path = value;
    }
}
