// Stands in for a media extractor's track id generator.
package app.core;

/**
 * Steps track ids from a first id; unlike ExoPlayer's, takes no program number, so format ids
 * carry no prefix.
 */
public final class TrackIdGenerator {
    private static final int UNSET = Integer.MIN_VALUE;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId = UNSET;
    public String formatId;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        trackId = trackId == UNSET ? firstTrackId : trackId + trackIdIncrement;
        formatId = Integer.toString(trackId);
    }

    public void maybeThrowUninitializedError() {
        if (trackId == UNSET) throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }
}
