/*
 * Stacks bitmap resource layers into one picture, tilted by a random angle and shifted by a small
 * random offset, and caches it in a bitmap on the first draw. onMeasure reads each layer's pixel
 * size and works out the bounding box of that size rotated. It then picks one scale that fits
 * every layer in the given space and sets the jitter offsets. onDraw loads each layer, maps it
 * centred at that scale, rotates it about the view centre and shifts it, all into cachedBitmap.
 * setLayers clears the sizes and the cache so that both are redone.
 */
package com.fenlalor.snappers.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenlalor.snappers.model.ImageLayerSpec;

import java.io.IOException;
import java.io.InputStream;

public class RotatedImageView extends View {
	
	protected boolean useDefaultAngle = true;

	protected Context context;
	
	public RotatedImageView(Context context) {
		super(context);
		this.context = context;
		// The tilt is uniform in degrees, from -5 up to but not including 5.
		tilt = (float)Math.random() * 2.0f * 5.0f - 5.0f;
	}
	
	public RotatedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		tilt = (float)Math.random() * 2.0f * 5.0f - 5.0f;
	}
	
	public RotatedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		tilt = (float)Math.random() * 2.0f * 5.0f - 5.0f;
	}	
	
	public final void setLayers(ImageLayerSpec[] layers) {
		this.layers = layers;
		// Clearing layerSizes makes the next measure recompute the sizes, scale and jitter.
		layerSizes = null;
		if (cachedBitmap != null) {
			cachedBitmap.recycle();
			cachedBitmap = null;
			invalidate();
		}
	}

	ImageLayerSpec[] layers;

	Bitmap cachedBitmap;
	float tilt;
	int jitterRange, offsetX, offsetY;
	float scale;
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (cachedBitmap == null && layers != null) {
			int width = getMeasuredWidth();
			int height = getMeasuredHeight();
			
			cachedBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
			final Canvas c = new Canvas(cachedBitmap);
			Paint paint = new Paint();
			paint.setFilterBitmap(true);
			if (layers.length == 1) {
				paint.setAntiAlias(true);
			}

			for (ImageLayerSpec layer : layers) {
				final float s = scale;
				if (layer == null)
					continue;
				
				// The decode format follows the layer: trueColor gives ARGB_8888, otherwise
				// hasAlpha gives ARGB_4444, and an opaque layer gets RGB_565.
				Bitmap layerBitmap = loadLayerBitmap(layer.resId, layer.trueColor ? Config.ARGB_8888 : 
					(layer.hasAlpha ? Config.ARGB_4444 : Config.RGB_565));
				if (layerBitmap == null)
					continue;
				
				Matrix matrix = new Matrix();
				// The bitmap is mapped to a box of scale times its size, centred in the view; the
				// rotation about the view centre and then the jitter shift follow, in that order.
				matrix.setRectToRect(new RectF(0, 0, layerBitmap.getWidth(), layerBitmap.getHeight()),
						new RectF((width - s*layerBitmap.getWidth()) / 2, (height - s*layerBitmap.getHeight()) / 2, 
						(width + s*layerBitmap.getWidth()) / 2, (height + s*layerBitmap.getHeight()) / 2),
						Matrix.ScaleToFit.CENTER);
				matrix.postRotate(tilt, width / 2, height / 2);
				matrix.postTranslate(offsetX, offsetY);

				c.drawBitmap(layerBitmap, matrix, paint);
			}
		}
		
		if (cachedBitmap != null) {
			canvas.drawBitmap(cachedBitmap, 0, 0, null);
		}
	}
	
	int[][] layerSizes;
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		
		if (layerSizes == null) {
			if (layers != null) {
				// Sizes are worked out once per layer set, and a layer with resource id 0 gets a
				// null entry that the scale and extent loops skip.
				layerSizes = new int[layers.length][];
				for (int i = 0; i < layers.length; i++) {
					int[] size = null;
					int layerID = layers[i].resId;
					if (layerID != 0) {
						BitmapFactory.Options bfo = new BitmapFactory.Options();
						bfo.inJustDecodeBounds = true;
						BitmapFactory.decodeResource(context.getResources(), layerID, bfo);

						int w = bfo.outWidth;
						int h = bfo.outHeight;
						
						// Measuring uses a fixed 5 degrees while useDefaultAngle is true, and the
						// drawn tilt otherwise.
						float angle = (float)((useDefaultAngle ? 5.0f : tilt) / 180.0f * Math.PI);
						float sinA = (float) Math.sin(angle);
						float cosA = (float) Math.cos(angle);
						
						// Bounding box of the rotated image
						int newWidth = Math.round(Math.abs(w * cosA) + Math.abs(h * sinA));
						// Example: 100 by 50 at 5 degrees (cos 0.996, sin 0.087) gives a box of
						// 104 by 59.
						int newHeight = Math.round(Math.abs(w * sinA) + Math.abs(h * cosA));
						size = new int[] { newWidth, newHeight };
					}
					layerSizes[i] = size;
					
				}
			}
			
			// With no layers, the view takes its exact spec size or its suggested minimum.
			if (layerSizes == null) {
				final int measuredWidth = widthMode == MeasureSpec.EXACTLY ? width : getSuggestedMinimumWidth();
				final int measuredHeight = heightMode == MeasureSpec.EXACTLY ? height : getSuggestedMinimumHeight();
				setMeasuredDimension(measuredWidth, measuredHeight);
				return;
			}
			
			if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
				// scale is set before layersWidth and layersHeight, because both multiply by it.
				scale = 1.0f;
				jitterRange = Math.min(layersWidth(), layersHeight()) / 50;
			} else {
				// The jitter range is a fiftieth of the smaller side: 300 by 200 gives 4.
				jitterRange = Math.min(width, height) / 50;
			}
			offsetX = (int) Math.round(Math.random() * jitterRange * 2 - jitterRange);
			offsetY = (int) Math.round(Math.random() * jitterRange * 2 - jitterRange);
			
		}
		
		// The scale is recomputed on every measure, while the jitter stays fixed until setLayers
		// is called.
		scale = computeScale(widthMeasureSpec, heightMeasureSpec);
		
		// EXACTLY takes the spec size, AT_MOST the smaller of the spec and the scaled layer
		// extent, and UNSPECIFIED the extent alone.
		final int measuredWidth = widthMode == MeasureSpec.EXACTLY ? width : 
			(widthMode == MeasureSpec.AT_MOST ? Math.min(layersWidth(), width) : layersWidth());
		final int measuredHeight = heightMode == MeasureSpec.EXACTLY ? height : 
			(heightMode == MeasureSpec.AT_MOST ? Math.min(layersHeight(), height) : layersHeight());

		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	private float computeScale(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
			return 1.0f;
		}
		
		// Padding and the jitter range are reserved, but the room never drops below the suggested
		// minimum, and an unspecified side is unbounded.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : 
			Math.max(width - getPaddingLeft() - getPaddingRight() - jitterRange, getSuggestedMinimumWidth());
		int maxHeight = heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : 
			Math.max(height - getPaddingTop() - getPaddingBottom() - jitterRange, getSuggestedMinimumHeight());

		float scale = Float.MAX_VALUE;
		for (int[] size : layerSizes) {
			if (size != null) {
				// Example: room of 296 by 196 and a 104 by 59 box give min(2.85, 3.32) = 2.85;
				// keeping the smallest such ratio over all layers makes every layer fit.
				float s = Math.min((float)maxWidth / (float)size[0], (float)maxHeight / (float)size[1]);
				if (s < scale)
					scale = s;
			}
		}
		return scale;
	}
	
	private int layersWidth() {
		int width = 0;
		// Returns the largest scaled width of any sized layer, or 0 when no layer has a size.
		for (int[] size : layerSizes) {
			if (size != null) {
				int newWidth = Math.round(size[0] * scale); 
				if (width < newWidth)
					width = newWidth;
			}
			
		}
		return width;
	}
	
	private int layersHeight() {
		int height = 0;
		for (int[] size : layerSizes) {
			if (size != null) {
				int newHeight = Math.round(size[1] * scale);
				if (height < newHeight)
					height = newHeight;
			}
		}
		return height;
	}

	private Bitmap loadLayerBitmap(int layerID, Config config) {
		Resources res = context.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = config;
		
		Bitmap b = null;
		
		InputStream ins = null;
		try {
			TypedValue val = new TypedValue();
			ins = res.openRawResource(layerID, val);
			val.density = TypedValue.DENSITY_NONE; // Prevent decodeResourceStream from scaling the image
			b = BitmapFactory.decodeResourceStream(res, val, ins, null, options);
		} catch (Exception e) {
			// The system couldn't load the bitmap
		} finally {
			if (ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					// Can't do anything
				}
			}
		}
		
		// Any failure while opening or decoding leaves b null, and onDraw skips that layer.
		return b;
	}
}
