/*
 * Texture data that loads a file into a pixmap in c. When needed, it redraws the pixmap into a new
 * one whose sides are powers of two from 4 to 4096, in the requested format. A requested side of 0
 * is derived from the other side and the loaded pixmap's a() and c() ratio; if both are 0, both
 * come from the pixmap. The prepared pixmap is then either handed out once by d or uploaded by f.
 * g and h report the padded target size, not width and height.
 */
package com.fenlalor.snappers.screens.textures;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.u;
import com.badlogic.gdx.graphics.v;

/**
 * Provides a {@link com.badlogic.gdx.graphics.u} that loads a pixmap from a file, optionally
 * scaled, into a pixmap with power-of-two dimensions.
 */
public final class PixmapTextureData implements u {
    int width = 0;
    int height = 0;
    final com.badlogic.gdx.c.a file;
    k pixmap;
    n format;
    protected boolean prepared;
    int targetWidth;
    int targetHeight;

    public PixmapTextureData(com.badlogic.gdx.c.a file, n format) {
        this.file = file;
        this.format = format;
    }

    public PixmapTextureData(com.badlogic.gdx.c.a file, n format, int width, int height) {
        this.file = file;
        this.format = format;
        this.width = width;
        this.height = height;
    }

    @Override
    public v a() {
        return v.Pixmap;
    }

    @Override
    public boolean b() {
        return prepared;
    }

    @Override
    public void c() {
        // Repeated calls do nothing until d or f clears prepared.
        if (prepared)
            return;

        pixmap = new k(file);
        if (width == 0 && height == 0) {
            width = pixmap.a();
            height = pixmap.c();
        } else if (width == 0) {
            // Example: with a() 200, c() 100 and requested height 50, width becomes round(200 * 50
            // / 100) = 100.
            width = Math.round((float) pixmap.a() * height / pixmap.c());
        } else if (height == 0) {
            height = Math.round((float) pixmap.c() * width / pixmap.a());
        }

        // Example: width 100 and height 50 give a 128 x 64 target.
        targetWidth = roundUpPowerOfTwo(width);
        targetHeight = roundUpPowerOfTwo(height);

        // If no format was given, it is taken from the loaded pixmap, so the format test below
        // cannot force a copy by itself.
        if (format == null) format = pixmap.h();
        // A copy is made whenever padding, scaling or a format change is needed; otherwise the
        // loaded pixmap is used as it is.
        if ((targetHeight != height) || (targetWidth != width) || width != pixmap.a() || height != pixmap.c()
                || !pixmap.h().equals(format)) {
            k tmp = new k(targetWidth, targetHeight, format);
            // The setting read into previousBlending is replaced with l.None and filtering is set
            // to BiLinear for the copy; the old setting is put back afterwards.
            l previousBlending = k.i();
            k.a(l.None);
            k.a(m.BiLinear);
            // The source is drawn into the width x height area of the larger target, so any
            // padding beyond it stays as the new pixmap was created.
            tmp.a(pixmap, pixmap.a(), pixmap.c(), width, height);
            pixmap.b();
            pixmap = tmp;
            k.a(previousBlending);
        }
        prepared = true;
    }

    @Override
    public k d() {
        if (!prepared)
            throw new com.badlogic.gdx.utils.e("Call prepare() before calling getPixmap()");
        // The caller takes the pixmap: the field is cleared, and another c is needed before d or f
        // can run again.
        prepared = false;
        k pixmap = this.pixmap;
        this.pixmap = null;
        return pixmap;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public void f() {
        if (!prepared)
            throw new com.badlogic.gdx.utils.e("Call prepare() before calling consumeCompressedData()");

        // An unpack alignment of 1 lets rows of any byte width be read without row padding.
        com.badlogic.gdx.g.f.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        com.badlogic.gdx.g.f.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, pixmap.e(), pixmap.a(), pixmap.c(), 0,
                pixmap.d(), pixmap.f(), pixmap.g());

        pixmap.b();
        // Clearing prepared means the same data cannot be uploaded twice without a new c.
        prepared = false;
    }

    @Override
    public int g() {
        return targetWidth;
    }

    @Override
    public int h() {
        return targetHeight;
    }

    @Override
    public n i() {
        return format;
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public boolean k() {
        return true;
    }

    /**
     * Rounds up to a power of two, at least 4 and at most 4096; for example, 100 gives 128, 3
     * gives 4 and 5000 gives 4096.
     */
    private static int roundUpPowerOfTwo(int n) {
        if (n > 4) {
            if (n <= 8) {
                return 8;
            } else if (n <= 16) return 16;
            else if (n <= 32) return 32;
            else if (n <= 64) return 64;
            else if (n <= 128) return 128;
            else if (n <= 256) return 256;
            else if (n <= 512) return 512;
            else if (n <= 1024) return 1024;
            else if (n <= 2048) return 2048;
            else return 4096;
        }

        return 4;
    }
}
