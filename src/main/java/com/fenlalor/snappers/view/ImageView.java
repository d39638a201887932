package com.fenlalor.snappers.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Keeps its own copies of adjustViewBounds and the max sizes so onMeasure can measure again with
 * them after the platform measurement.
 */
public class ImageView extends android.widget.ImageView {
	/**
	 * Integer.MAX_VALUE means no cap until setMaxWidth or setMaxHeight is called.
	 */
	private int maxWidthValue = Integer.MAX_VALUE;
	private int maxHeightValue = Integer.MAX_VALUE;
	private boolean adjustBounds;
	
	public ImageView(Context context) {
		super(context);
	}

	public ImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    
	@Override
	public void setAdjustViewBounds(boolean adjustViewBounds) {
		super.setAdjustViewBounds(adjustViewBounds);
		adjustBounds = adjustViewBounds;
	}
	
	@Override
	public void setMaxWidth(int maxWidth) {
		super.setMaxWidth(maxWidth);
		maxWidthValue = maxWidth;
	}
    
	@Override
    public void setMaxHeight(int maxHeight) {
		super.setMaxHeight(maxHeight);
		maxHeightValue = maxHeight;
	}
    
	private int drawableWidth;
    private int drawableHeight;
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	
		// The size from this call is always replaced by the setMeasuredDimension call at the end.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Measure again using the max sizes tracked by the setters above
		drawableHeight = 0;
		drawableWidth = 0;
		if (getDrawable() != null) {
			drawableWidth = getDrawable().getIntrinsicWidth();
			drawableHeight = getDrawable().getIntrinsicHeight();
		}
		
        int w;
        int h;

        // Desired aspect ratio of the view's contents (not including padding)
        float desiredAspect = 0.0f;

        // We are allowed to change the view's width
        boolean resizeWidth = false;

        // We are allowed to change the view's height
        boolean resizeHeight = false;

        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only the width is checked here. A drawable with a positive width but no height still
        // goes to the else branch, where h is forced to 1.
        if (drawableWidth <= 0) {
            // If no drawable, its intrinsic size is 0.
            w = h = 0;
        } else {
            w = drawableWidth;
            h = drawableHeight;
            // Clamping to 1 keeps desiredAspect below from dividing by zero.
            if (w <= 0) w = 1;
            if (h <= 0) h = 1;

            // We are supposed to adjust view bounds to match the aspect
            // ratio of our drawable. See if that is possible.
            if (adjustBounds) {
                // Only a dimension that the parent has not fixed with EXACTLY may be changed.
                resizeWidth = widthSpecMode != MeasureSpec.EXACTLY;
                resizeHeight = heightSpecMode != MeasureSpec.EXACTLY;
                desiredAspect = (float) w / (float) h;
            }
        }

        int pleft = getPaddingLeft();
        int pright = getPaddingRight();
        int ptop = getPaddingTop();
        int pbottom = getPaddingBottom();

        int widthSize;
        int heightSize;

        if (resizeWidth || resizeHeight) {
            /* If we get here, it means we want to resize to match the
                drawables aspect ratio, and we have the freedom to change at
                least one dimension.
            */

            // Get the max possible width given our constraints
            widthSize = resolveDimension(w + pleft + pright, maxWidthValue, widthMeasureSpec);

            // Get the max possible height given our constraints
            heightSize = resolveDimension(h + ptop + pbottom, maxHeightValue, heightMeasureSpec);

            if (desiredAspect != 0.0f) {
                // See what our actual aspect ratio is
                float actualAspect = (float)(widthSize - pleft - pright) /
                                        (heightSize - ptop - pbottom);

                // The small tolerance avoids resizing over float rounding alone.
                if (Math.abs(actualAspect - desiredAspect) > 0.0000001) {

                    boolean done = false;

                    // Try adjusting width to be proportional to height
                    if (resizeWidth) {
                        int newWidth = (int)(desiredAspect * (heightSize - ptop - pbottom)) +
                                pleft + pright;

                        // Width can only shrink here. If the proportional width does not fit,
                        // height is adjusted instead. Example: aspect 2, content height 100, no
                        // padding gives 200. If widthSize is 150, the height becomes 75.
                        if (newWidth <= widthSize) {
                            widthSize = newWidth;
                            done = true;
                        }
                    }

                    // Try adjusting height to be proportional to width
                    if (!done && resizeHeight) {
                        int newHeight = (int)((widthSize - pleft - pright) / desiredAspect) +
                                ptop + pbottom;

                        // This height is set without being compared to heightSize or the max
                        // height.
                        heightSize = newHeight;
                    }
                }
            }
        } else {

            /* We are either don't want to preserve the drawables aspect ratio,
               or we are not allowed to change view dimensions. Just measure in
               the normal way.
            */
            w += pleft + pright;
            h += ptop + pbottom;

            w = Math.max(w, getSuggestedMinimumWidth());
            h = Math.max(h, getSuggestedMinimumHeight());

            widthSize = resolveSize(w, widthMeasureSpec);
            heightSize = resolveSize(h, heightMeasureSpec);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Caps the desired size by our own max and by the parent spec. EXACTLY ignores both.
     */
    private static int resolveDimension(int desired, int maxValue, int measureSpec) {
        int result;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
        case MeasureSpec.UNSPECIFIED:
            /* Parent says we can be as big as we want. Just don't be larger
               than max size imposed on ourselves
             */
            result = Math.min(desired, maxValue);
            break;

        case MeasureSpec.AT_MOST:
            // Parent says we can be as big as we want, up to specSize.
            // Don't be larger than specSize, and don't be larger than our max.
            result = Math.min(Math.min(desired, specSize), maxValue);
            break;

        case MeasureSpec.EXACTLY:
            // No choice. Do what we are told.
            result = specSize;
            break;

        default:
            result = desired;
        }

        return result;
    }
    
	@Override
	public void setBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
	}
}
