package com.fenlalor.snappers.screens.textures;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.q;
import com.fenlalor.snappers.screens.actors.ActorParams;
import com.fenlalor.snappers.ui.util.Aligner;
import com.fenlalor.snappers.ui.util.Bounds;
import com.fenlalor.snappers.ui.util.Direction;
import com.fenlalor.snappers.utils.PoolThread;

/**
 * Text sprite whose bitmap is rendered on a background thread and uploaded to
 * its texture during the next draw. The rendered bitmap is shared between the
 * two threads, so access to it is guarded by a lock.
 */
public final class TextLabel extends com.badlogic.gdx.graphics.g2d.f implements BitmapFactory2, Bounds {

  int textWidth = 0;
  private int textureWidth;
  private int textureHeight;
  protected String text;
  Bitmap rendered;
  private Paint textPaint;
  private Paint strokePaint;
  private Paint backgroundPaint;
  private Paint.FontMetrics metrics;
  protected FontStyle style;
  protected ActorParams alignment;
  private boolean dirty;
  private boolean redrawPending;
  // lock guards the rendered bitmap, which renderTask sets and uploadBitmap() consumes
  protected Object lock = new Object();
  // renderTask runs on the pool thread, uploadBitmap() runs while drawing
  private Runnable renderTask = new TextRenderTask(this);

  /**
   * Metrics come from the stroke paint, so sizes include the outline.
   */
  private TextLabel(String text, FontStyle style) {
    this.text = text;
    this.style = style;
    textPaint = new Paint();
    textPaint.setColor(this.style.fillColor);
    textPaint.setTypeface(this.style.typeface);
    textPaint.setTextSize(this.style.textSize);
    textPaint.setAntiAlias(true);
    textPaint.setFilterBitmap(true);

    // this stroke paint setup is for outlining the text before drawing the fill color "on top" of it.
    strokePaint = new Paint();
    strokePaint.setColor(this.style.strokeColor);
    strokePaint.setTypeface(this.style.typeface);
    strokePaint.setTextSize(this.style.textSize);
    strokePaint.setAntiAlias(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(this.style.strokeWidth);
    strokePaint.setFilterBitmap(true);

    backgroundPaint = new Paint();
    backgroundPaint.setColor(this.style.backgroundColor);
    backgroundPaint.setStyle(Paint.Style.FILL);

    // metrics
    metrics = strokePaint.getFontMetrics();
    textWidth = measureWidth();
    a(textWidth, measureHeight());
    initTexture();
  }

  public TextLabel(String text, int fontSize, Typeface typeface) {
    this(text, new FontStyle(fontSize, typeface));
  }


  private void initTexture() {
    // On the first call this label becomes the bitmap source of a new texture. Later calls queue a
    // background re-render instead.
    if (f() == null) {
      initRegion(new q(new BitmapTextureData(this, n.RGBA4444)), measureWidth(), measureHeight());
    } else {
      scheduleRender();
    }
  }


  @Override
  public void a(com.badlogic.gdx.graphics.g2d.g batch) {
    // create the texture if there is none
    if (f() == null)
      initTexture();
    if (f() != null) {

      // see if a new bitmap is available, and if so, upload it.
      if (dirty) {
        synchronized (lock) {
          if (rendered != null) {
            uploadBitmap();
          }
        }
      }
      super.a(batch);
    }
  }

  @Override
  public void a(com.badlogic.gdx.graphics.g2d.g batch, float parentAlpha) {
    // create the texture if there is none
    if (f() == null)
      initTexture();
    if (f() != null) {

      // see if a new bitmap is available, and if so, upload it.
      if (dirty) {
        // Holding the lock keeps renderTask from replacing the bitmap during the upload.
        synchronized (lock) {
          if (rendered != null) {
            uploadBitmap();
          }
        }
      }
      super.a(batch, parentAlpha);
    }
  }

  /**
   * Renders the label. A width of 0 picks power-of-two sizes from the measured text.
   *
   * @return the rendered label as a bitmap
   */
  @Override
  public Bitmap createBitmap(int width, int height) {
    if (width == 0) {
      // Width 0 means the first prepare. For example, 100px text plus 4 of stroke is 104 and
      // rounds to 128. A height of 30 rounds to 32.
      width = PowerOfTwo.nextPowerOfTwo(Math.max(measureWidth(), textWidth));
      textureWidth = width;
      height = PowerOfTwo.nextPowerOfTwo(measureHeight());
      textureHeight = height;
    }
    return renderBitmap(width, height);
  }


  protected Bitmap renderBitmap(int width, int height) {

    // ARGB_4444 matches the RGBA4444 format given to BitmapTextureData.
    Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
    Canvas c = new Canvas(image);
    c.drawRect(0, 0, d(),
        e(), backgroundPaint);
    // baseline sits below the ascent plus the stroke
    float y = Math.abs(metrics.ascent) + style.strokeWidth * 2;
    // Stroke is drawn before fill. Swapping them would put the outline over the letters.
    c.drawText(text, style.strokeWidth, y, strokePaint);
    c.drawText(text, style.strokeWidth, y, textPaint);

    return image;
  }

  private int measureHeight() {
    // For example, ascent 20, descent 5 and leading 0 give 25, plus 4 of stroke gives 29.
    return (int) Math.ceil(
        Math.abs(metrics.ascent) + Math.abs(metrics.descent) + Math.abs(metrics.leading))
        + style.strokeWidth * 2;
  }

  private int measureWidth() {
    // Null text measures 0 wide.
    return text == null
        ? 0
        : (int) Math.ceil(strokePaint.measureText(text) + style.strokeWidth * 2);
  }


  /**
   * Sets up the texture region so drawing occurs correctly.
   */
  private void initRegion(q texture, int width, int height) {
    a(texture);
    a(0, 0, width, height);
    a();
    a(Math.abs(width), Math.abs(height));
    c(width / 2, height / 2);
  }

  /**
   * Aligns the label to a target and keeps the alignment so it is reapplied after each upload.
   */
  public void setAlignment(Bounds target, Direction direction) {
    // Aligns immediately and stores the settings, because each upload resizes the region.
    Aligner.alignTo(this, target, direction, 2);
    if (alignment == null) {
      alignment = new ActorParams();
    }
    alignment.target = target;
    alignment.direction = direction;
    alignment.padding = 2;
  }

  /**
   * At most one render task is in flight. Extra requests during it collapse into one redraw.
   */
  private void scheduleRender() {
    // while a render is in progress, only remember that another one is needed
    if (dirty) {
      redrawPending = true;
    } else {
      dirty = true;
      PoolThread.getInstance().execute(renderTask);
    }
  }

  /**
   * Re-upload the bitmap to the GPU and reset the texture's dimensions.
   * The rendered bitmap is only ever recycled here.
   */
  private void uploadBitmap() {
    f().a();
    // Writes into the existing texture storage from 0,0 without reallocating it.
    GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, rendered);
    rendered.recycle();
    // Cleared so the next draw waits for a new bitmap instead of uploading a recycled one.
    rendered = null;
    // The region follows the current measurement, so changed text shows at its new size.
    initRegion(f(), measureWidth(), measureHeight());
    if (redrawPending) {
      redrawPending = false;
      // dirty must be false before scheduleRender. Otherwise it would only set redrawPending and
      // start no task.
      dirty = false;
      scheduleRender();
    } else {
      dirty = false;
    }

    // reapply the stored alignment, either to a target or to a fixed position
    if (alignment != null)
      if (alignment.target != null) {
        Aligner.alignTo(this, alignment.target,
            alignment.direction, alignment.padding);
      } else {
        Aligner.alignAt(alignment.x, alignment.y, this,
            alignment.direction, alignment.padding);
      }
  }
}
