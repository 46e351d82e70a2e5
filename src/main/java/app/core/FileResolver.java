package app.core;

import java.io.File;

/**
 * resolve reports through the callback, while getFile returns a File directly for the same key.
 */
public interface FileResolver {

    void resolve(CacheKey key, WriteCallback callback);

    File getFile(CacheKey key);
}
