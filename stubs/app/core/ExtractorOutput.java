// Stands in for a media extractor's output: gives the track output for an id and type (q is the
// short name of track).
package app.core;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    default TrackOutput q(int id, int type) {
        return track(id, type);
    }
}
