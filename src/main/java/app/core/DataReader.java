/*
 * Read contract over a byte source: ints, shorts, skips and bulk reads into a buffer, each able to
 * throw IOException.
 */
package app.core;

import java.io.IOException;

public interface DataReader {
    int readInt() throws IOException;

    long skip(long count) throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    short readShort() throws IOException;
}
