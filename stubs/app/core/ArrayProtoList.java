// Stands in for the protocol-buffer runtime's array-backed repeated-field list; EMPTY holds
// nothing.
package app.core;

import java.util.Collections;
import java.util.List;

public final class ArrayProtoList implements ProtoList {
    public static final ArrayProtoList EMPTY = new ArrayProtoList(Collections.emptyList());
    public final List items;

    public ArrayProtoList(List items) {
        this.items = items;
    }
}
