// Stands in for a media extractor's elementary stream reader.
package app.core;

public interface StreamReader {
    void seek();

    void createTracks(ExtractorOutput output, TrackIdGenerator idGenerator);

    void packetStarted(int flags, long timeUs);

    void consume(ParsableBytes data);

    void packetFinished(boolean endOfInput);
}
