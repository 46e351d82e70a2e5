// Stands in for a media extractor's elementary stream reader under its short names: g creates
// the tracks, f starts a packet, e consumes data, d finishes a packet.
package app.core;

public interface ElementaryStreamReader {
    void seek();

    void g(ExtractorOutput output, TrackIdGenerator idGenerator);

    void f(int flags, long timeUs);

    void e(ParsableByteArray data);

    void d(boolean endOfInput);
}
