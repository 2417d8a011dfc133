// Stand-in for the Google Mobile Ads SDK (not served here): a banner, shown once loaded as a solid block.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import d1.f_2;
import d1.g_2;

public class AdView extends View {
    private String adUnitId;
    private g_2 adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void b(f_2 request) {
        request.load(getContext(), () -> setBackgroundColor(Color.rgb(0x9E, 0x9E, 0x9E)), error -> { });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : Math.round(adSize.width * density),
                adSize == null ? 0 : Math.round(adSize.height * density));
    }
}
