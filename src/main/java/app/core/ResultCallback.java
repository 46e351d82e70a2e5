package app.core;

public interface ResultCallback {
    /**
     * Called on success with the request and its outputs.
     */
    void onResult(Request request, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);

    /**
     * Called on failure instead of onResult.
     */
    void onError(ParsableByteArray byteArray);

    /**
     * Called with a remote call's result; RemoteCallRequest passes null when the call fails.
     */
    void onResult(Object result);
}
