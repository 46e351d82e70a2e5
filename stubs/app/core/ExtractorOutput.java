// Stands in for a media extractor's output: gives the track output for an id and type.
package app.core;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);
}
