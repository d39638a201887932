package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stands in for the ads SDK's AdView: a view of the banner size that shows a plain grey
 * placeholder banner and reports it received to its listener.
 */
public class AdView extends View implements Ad, Runnable {
    final AdSize size;
    AdListener listener;
    boolean destroyed;

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        this.size = size;
        setBackgroundColor(Color.GRAY);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The answer is posted, so a listener set right after this call receives it. */
    public void loadAd(AdRequest request) {
        post(this);
    }

    @Override
    public void run() {
        if (!destroyed && listener != null) {
            listener.onReceiveAd(this);
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
    }
}
