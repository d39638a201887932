/*
 * Draws a TextView's text twice, first with a stroked outline paint and then with a fill paint,
 * and can resize the text to fit the space it is measured in. onMeasure caps the size at fixed
 * layout-param sizes and records a size change in layoutDirty. It can also rescale basePadding
 * against the background's intrinsic size and call autoSizeText. Whenever textLayout has been
 * cleared, onDraw rebuilds the StaticLayouts, refreshing the paints first when metricsValid is
 * false. Single-line text is placed by hand from gravity and text bounds, and multi-line text is
 * drawn through the two layouts.
 */
package com.fenlalor.snappers.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlalor.snappers.AttributeIds;

public class OutlinedTextView extends TextView {

	protected int outlineColor = 0;
	protected int outlineWidth = 0;
	private boolean autoSize;
	
	private TextPaint fillPaint = new TextPaint();
	private TextPaint outlinePaint = new TextPaint();
	
	Layout textLayout;
	Layout outlineLayout;
	
	private boolean layoutDirty = true;
	
	public final void setOutlineColor(int aColor) {
		outlineColor = aColor;
		// Setting a colour alone switches the outline on, with a stroke width of 2 pixels.
		outlineWidth = 2;
		// Marks the paints stale and clears the layouts, so the next draw rebuilds them with the new
		// colour.
		metricsValid = false;
		textLayout = null;
		invalidate();
	}
	
	public final void enableAutoSize() {
		autoSize = true;
	}
	
	private boolean shrinkToFit;
	
	public final void enableShrinkToFit() {
		shrinkToFit = true;
	}
	
	public final static int SINGLE_LINE_MODE = 1;
	public final static int MULTILINE_MODE = 0;
	
	float lineSpacingExtra = 0, lineSpacingMultiplier = 1.0f;
	int textMode = MULTILINE_MODE;
	
	/**
	 * Marking the layout dirty makes the next measure run autoSizeText again for the new mode.
	 */
	public final void setTextMode(int mode) {
		textMode = mode;
		layoutDirty = true;
		textLayout = null;
	}
	
	public OutlinedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				AttributeIds.circlePageIndicatorAttrs);
		// Indexes 0, 1 and 2 of the styled attribute set give auto-sizing, the outline colour
		// (transparent by default) and the outline width in pixels.
		autoSize = a.getBoolean(0, false);
		outlineColor = a.getColor(1, android.graphics.Color.TRANSPARENT);
		outlineWidth = a.getDimensionPixelSize(2, 0);
		
		a.recycle();
	}

	public OutlinedTextView(Context context) {
		super(context);
	}
	
	/**
	 * lineEnds holds an end offset into the text for each line, and a 0 entry ends the list early.
	 */
	int[] lineEnds;
	int[] basePadding;
	
	private void autoSizeText(int parentWidth, int parentHeight) {
		CharSequence text = getText();
		if (text.length() <= 0)
			return;
		// The paints must be current, because the measuring below and getLineHeight read
		// outlinePaint and its font metrics.
		if (!metricsValid)
			updatePaints();
		
		if (textMode == SINGLE_LINE_MODE) {
			int width = parentWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
			int height = parentHeight - getCompoundPaddingTop() - getCompoundPaddingBottom();
			
			final float textSize = getTextSize();
			final float textWidth = outlinePaint.measureText(text, 0, text.length()) + 2*outlineWidth;
			final float textHeight = getLineHeight();
			
			final float scaledSize;
			if (shrinkToFit) {
				// Example: width 200, size 40, text width 100 and line height 50 give
				// ceil(200*40/100) = 80, and the available height plays no part here.
				scaledSize = (float)Math.ceil(width * textSize / Math.max(textWidth, textHeight));
			} else {
				// Otherwise the tighter of the two fits wins: width 200 and height 60 with text
				// 100 by 50 at size 40 give min(2, 1.2)*40 = 48.
				final float widthScale = width / textWidth;
				final float heightScale = height / textHeight;
				scaledSize = (float)Math.ceil(Math.min(widthScale, heightScale) * textSize);
			}
			setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);
			// The two-argument setTextSize is not overridden, so the layouts are cleared here and
			// the next draw rebuilds the paints at the new size.
			textLayout = null;
		} else {	
			if (lineEnds == null)
				return;
			final int widthLimit = parentWidth - getCompoundPaddingLeft() - getCompoundPaddingRight() - outlineWidth*2;
			
			float maxWidth = 0;
			
			// lineStart takes the previous end, so each entry closes one line, and the loop keeps
			// the widest line.
			for (int lineStart = 0, lineEnd = 0, i=0; i<lineEnds.length && lineEnds[i] != 0; i++) {
				lineStart = lineEnd;
				lineEnd = lineEnds[i];
				float textWidth = outlinePaint.measureText(text, lineStart, lineEnd);
				maxWidth = Math.max(maxWidth, textWidth);
			}
			
			final float textSize = getTextSize();
			// Example: a 300-pixel limit and a widest line of 150 at size 20 give size 40.
			final float scaledSize = textSize * widthLimit / maxWidth;
			
			setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);
			// The two-argument setTextSize leaves metricsValid as it is, so the paints are sized
			// directly before the layouts are built.
			outlinePaint.setTextSize(scaledSize);
			fillPaint.setTextSize(scaledSize);
			layoutDirty = false;
			
			buildLayouts(parentWidth);
		}
	}
	
	public final void setLineEnds(int[] values) {
		lineEnds = values;
	}
	
	
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	int width = MeasureSpec.getSize(widthMeasureSpec);
    	int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		
		ViewGroup.LayoutParams lp = getLayoutParams();
		// Only positive fixed layout-param sizes cap the spec sizes; MATCH_PARENT and WRAP_CONTENT
		// are negative and skip this.
		if (lp.width > 0)
			width = Math.min(width, lp.width);
    	if (lp.height > 0)
    		height = Math.min(height, lp.height);
		// When either dimension is unspecified, plain TextView measuring is used, and no padding
		// scaling, auto-sizing or outline room applies.
		if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		// A change from the last measured size forces sizing and padding to be worked out again.
		layoutDirty |= (getMeasuredWidth() != width || getMeasuredHeight() != height);
		
		if (layoutDirty && basePadding != null) {
			float scale = 0;
			// An exact height wins over an exact width: a background 100 high in a height of 200
			// gives scale 2, so a base padding of 5 becomes 10.
			if (heightMode == MeasureSpec.EXACTLY) {
				scale = (float)height / (float)getBackground().getIntrinsicHeight();
			} else if (widthMode == MeasureSpec.EXACTLY) {
				scale = (float)width / (float)getBackground().getIntrinsicWidth();
			}
			if (scale != 0) {
				setPadding((int)(scale * basePadding[0]), (int)(scale * basePadding[1]), 
						(int)(scale * basePadding[2]), (int)(scale * basePadding[3]));
			}
		}
		
		// In this mode the view is measured as a square, width by width.
		if (layoutDirty && shrinkToFit && textMode == SINGLE_LINE_MODE && autoSize) {
			autoSizeText(width, height);
			setMeasuredDimension(width, width);
			return;
		}
		
		if (layoutDirty && autoSize)
			autoSizeText(width, height);
		
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Room for the outline on both sides is added only where it still fits in the available
        // size.
        if (2*outlineWidth+measuredWidth <= width) {
        	measuredWidth += 2*outlineWidth;
        }
        if (2*outlineWidth+measuredHeight <= height) {
        	measuredHeight += 2*outlineWidth;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
		layoutDirty = false;
    }
	
	private void buildLayouts(int parentWidth) {
		int gravity = getGravity();
        int maxWidth = parentWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        Layout.Alignment alignment;
        // Horizontal gravity maps to a layout alignment: RIGHT gives ALIGN_OPPOSITE, and every
        // value other than centre or right is left-aligned.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case Gravity.RIGHT:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case Gravity.LEFT:
            default:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;			
        }
		if (!metricsValid || fillPaint == null || outlinePaint == null) {
			updatePaints();
		}
        CharSequence text = getText();
		// Both layouts are built from the same text, width, alignment and spacing, and differ only
		// in their paint.
		textLayout = new StaticLayout(text, fillPaint, maxWidth, alignment,
				lineSpacingMultiplier,
				lineSpacingExtra, true);    
		
		outlineLayout = new StaticLayout(text, outlinePaint, maxWidth, alignment,
				lineSpacingMultiplier,
				lineSpacingExtra, true);			
	}
	
	@Override
	public void setTextSize(float size) {
		super.setTextSize(size);
		layoutDirty = true;
		textLayout = null;
		invalidate();
	}
	
	@Override
	public void setTypeface(Typeface tf) {
		super.setTypeface(tf);

		metricsValid = false;
		textLayout = null;
	}
	
	@Override
	public void setTypeface(Typeface tf, int style) {
		super.setTypeface(tf, style);

		metricsValid = false;
		textLayout = null;
	}
	
	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);

		metricsValid = false;
		textLayout = null;
	}
	
	@Override
	public void setTextColor(ColorStateList colors) {
		super.setTextColor(colors);
		
		metricsValid = false;
		textLayout = null;
	}
	
	public final void setDisplayText(CharSequence aText) {
		setText(aText);
		// Clearing the layout makes onDraw rebuild it for the new text.
		textLayout = null;
	}
	
	public final void setDisplayTextResource(int resID) {
		setText(resID);
		textLayout = null;
	}
	
	private Paint.FontMetrics fontMetrics;
	boolean metricsValid;
	
	private void updatePaints() {
		Typeface typeface = this.getTypeface();
		ColorStateList textColors = getTextColors();
		fillPaint.setColor(textColors.getDefaultColor());
		fillPaint.setTypeface(typeface);
		fillPaint.setTextSize(getTextSize());
		fillPaint.setAntiAlias(true);
		outlinePaint.setColor(outlineColor);
		outlinePaint.setTypeface(typeface);
		outlinePaint.setTextSize(getTextSize());
		outlinePaint.setAntiAlias(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(outlineWidth);
		// These font metrics come from the outline paint and feed getLineHeight and the placement
		// of top-gravity text.
		fontMetrics = outlinePaint.getFontMetrics();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (textLayout == null) {
			buildLayouts(getMeasuredWidth());
		}
		
        // Text that lays out to one line takes the hand-placed path, even in MULTILINE_MODE.
        if (textLayout.getLineCount() == 1 || textMode == SINGLE_LINE_MODE) {
       	
    	 
    	 Drawable drawable = getBackground();
    	 if (drawable != null && drawable instanceof BitmapDrawable) {
    		 ((BitmapDrawable)drawable).setAntiAlias(true);
    	 }
    	 if (getBackground() != null) {
    		 getBackground().draw(canvas);
    	 }
        
         CharSequence text = getText();
         if (text.length() == 0)
        	 return;

         int gravity = getGravity();
         Rect textBounds = new Rect();
         int width = getWidth() - getPaddingLeft() - getPaddingRight();
         int height = getHeight() - getPaddingBottom() - getPaddingTop();
         
         fillPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
         int x = 0, y = 0;
         // TOP and BOTTOM are tested before CENTER_VERTICAL because the centre bits are contained
         // in both, and the same holds for LEFT, RIGHT and CENTER_HORIZONTAL below.
         if ((gravity & Gravity.TOP) == Gravity.TOP) {
        	 // ascent is negative, so subtracting it moves the baseline down past the outline by
        	 // the text's height above the baseline.
        	 y = getPaddingTop()+outlineWidth - Math.round(fontMetrics.ascent);
         } else if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
        	 y = getHeight() - outlineWidth - getPaddingBottom();
         } else if ((gravity & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL) {
        	 // The bounds are treated as resting on the baseline: height 100 and bounds 40 high
        	 // put the baseline 70 below the top padding.
        	 y = (height + textBounds.height()) / 2 + getPaddingTop();
         }
         
         if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
        	 x = getPaddingLeft() + outlineWidth;
         } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
        	 x = getWidth() - textBounds.right - outlineWidth - getPaddingRight();
         } else if ((gravity & Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL) {
        	 // Subtracting bounds.left removes the glyph's leading offset: width 200 and bounds
        	 // 100 wide starting at 4 give x = 46 plus the left padding.
        	 x = (width - textBounds.width()) / 2 - textBounds.left + getPaddingLeft();
         }
         
         canvas.save();
         canvas.translate(x, y);
         // The outline is drawn first, so the fill covers the inner half of the stroke.
         canvas.drawText(text, 0, text.length(), 0, 0, outlinePaint);
         canvas.drawText(text, 0, text.length(), 0, 0, fillPaint);
         canvas.restore();
        } else {
	         canvas.save();
	         canvas.translate(getPaddingLeft(), getCompoundPaddingTop());
	         
	         outlineLayout.draw(canvas);
	
	         textLayout.draw(canvas);
	         canvas.restore();
         }
     }
    
    @Override
    public int getLineHeight() {
    	// Example: ascent -30, descent 8, leading 0 and outline 2 give ceil(30 + 8 + 0 + 4) = 42.
    	return (int)Math.ceil(Math.abs(fontMetrics.ascent) + 
    			Math.abs(fontMetrics.descent) + 
    			Math.abs(fontMetrics.leading) + 2*outlineWidth);
    }
    
    @Override
    public void setLineSpacing(float add, float mult) {
    	super.setLineSpacing(add, mult);
    	
    	// These values are kept here because buildLayouts passes them to its StaticLayouts.
    	this.lineSpacingExtra = add;
    	this.lineSpacingMultiplier = mult;
    }
}
