// Stands in for a media extractor's elementary stream reader.
package app.core;

public interface ElementaryStreamReader {
    void seek();

    void createTracks(ExtractorOutput output, TrackIdGenerator idGenerator);

    void packetStarted(int flags, long timeUs);

    void consume(ParsableByteArray data);

    void packetFinished(boolean endOfInput);
}
