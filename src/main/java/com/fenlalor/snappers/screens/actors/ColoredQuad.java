/*
 * Draws a rectangle of one color from a four-vertex mesh. setSize rebuilds the vertices anchored
 * at the origin and resets x and y to 0. reset sets black at half alpha. draw sets the color with
 * alpha scaled by parentAlpha, then draws the four vertices as a triangle strip.
 */
package com.fenlalor.snappers.screens.actors;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.w;

/**
 * Solid colored quad
 */
public final class ColoredQuad {

  com.badlogic.gdx.graphics.h mesh;
  float width;
  float height;
  float x;
  float y;
  float red;
  float green;
  float blue;
  float alpha;

  public ColoredQuad() {
    mesh = new com.badlogic.gdx.graphics.h(new w(0, 3, "a_position"));
    // Indices run 0, 1, 2, 3 in vertex order; slot 0 keeps its default of zero.
    short[] indices = new short[4];
    indices[1] = 1;
    indices[2] = 2;
    indices[3] = 3;
    mesh.a(indices);
    setSize(0, 0);
  }


  public void setSize(float width, float height) {
    y = x = 0;
    this.width = width;
    this.height = height;
    // Three floats (x, y, z) for each of four vertices, matching the three-component attribute
    // given to the mesh.
    float verts[] = new float[12];

    // lower left
    verts[0] = 0;
    verts[1] = 0;
    verts[2] = 0;

    // lower right
    verts[3] = width;
    verts[4] = 0;
    verts[5] = 0;

    // upper left
    verts[6] = 0;
    verts[7] = height;
    verts[8] = 0;

    // upper right
    verts[9] = width;
    verts[10] = height;
    verts[11] = 0;

    mesh.a(verts);
  }

  public void reset() {
    red = 0;
    green = 0;
    blue = 0;
    alpha = 0.5f;
  }


  public void draw(float parentAlpha) {
    // Blending is enabled when either alpha is below one, so a translucent quad mixes with what is
    // behind it.
    if (alpha < 1 || parentAlpha < 1)
      com.badlogic.gdx.g.f.glEnable(GLES20.GL_BLEND);
    // Example: alpha 0.5 under parentAlpha 0.8 draws with 0.4.
    com.badlogic.gdx.g.g.a(red, green, blue, alpha * parentAlpha);
    // Vertex order lower-left, lower-right, upper-left, upper-right gives two triangles that cover
    // the rectangle.
    mesh.a(GLES20.GL_TRIANGLE_STRIP, 4);
  }

  public void dispose() {
    mesh.b();
  }

}
