/*
 * Checks an ad response according to the kind code chosen at construction and, when the check
 * passes, hands back the stored fallback future.
 */
package app.core;

public final class ResponseValidator implements ResultTransform {
    public final int kind;
    public final FutureContext fallback;

    public ResponseValidator(FutureContext fallback, int kind) {
        this.kind = kind;
        this.fallback = fallback;
    }

    @Override
    public final FutureContext validate(Object response) throws AdResponseException {
        // Kinds 0 and 2 throw on a bad response, kind 1 returns a FailedFuture instead, and any
        // other kind skips checking.
        switch (this.kind) {
            case 0:
                AdWebView res0 = (AdWebView) response;
                if (res0 == null) {
                    throw new AdResponseException("Retrieve Web View from image ad response failed.", 1);
                }
                break;
            case 1:
                if (response == null) {
                    return new FailedFuture(new AdResponseException("Retrieve required value in native ad response failed.", 1));
                }
                break;
            case 2:
                AdWebView res1 = (AdWebView) response;
                // Kind 2 also needs the web view to carry a video view.
                if (res1 == null || res1.getVideoView() == null) {
                    throw new AdResponseException("Retrieve video view in html5 ad response failed.", 1);
                }
                break;
        }
        return this.fallback;
    }
}
