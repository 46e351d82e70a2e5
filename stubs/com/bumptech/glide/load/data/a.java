// Stands in for the image loader's stream / file-descriptor rewinder under its short name: holds
// the data it rewinds.
package com.bumptech.glide.load.data;

import app.core.Rewinder;

public final class a implements Rewinder {
    public final Object data;

    public a(Object data) {
        this.data = data;
    }
}
