package app.core;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * put writes the key's entry through the writer; get returns the cached File for that key.
 */
public interface FileResolver {

    void put(Key key, DiskCache.Writer writer);

    File get(Key key);
}
