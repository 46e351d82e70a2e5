// Stands in for the Google Mobile Ads SDK's banner view (no ad server here): a view of a banner's
// 50dp height that keeps its ad unit and the request it was asked to load; it has no content.
package app.core;

import android.content.Context;
import android.view.View;

public final class BannerView extends View {
    public String adUnitId;
    public AdRequest request;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
