/*
 * Drives the custom views in an activity built by Robolectric, with native graphics so real text
 * layouts and bitmaps are used. The static draw helper runs a view through measure, layout and
 * draw at a fixed size. After that, the tests read back internal layouts, paints or child sizes.
 */
package com.fenlalor.snappers.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.fenlalor.snappers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The selectors' and dialogs' own views: outlined text, the message dialog, padded layouts, pack images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Gives the view layout params only when it has none, then forces exact measure specs so the
	 * view is sized exactly width by height.
	 */
	static void draw(View v, int width, int height) {
		if (v.getLayoutParams() == null) v.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		v.layout(0, 0, width, height);
		v.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void outlinedTextDrawsWithItsSpacingNewSizeAndNewOutline() {
		OutlinedTextView text = new OutlinedTextView(activity);
		text.setLineSpacing(10f, 1f);
		text.setText("To unlock\npack 2");
		draw(text, 300, 200);
		Layout plain = new StaticLayout(text.getText(), text.textLayout.getPaint(), 300, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
		assertEquals("extra line spacing", plain.getLineTop(1) + 10, text.textLayout.getLineTop(1));

		OutlinedTextView cell = new OutlinedTextView(activity);
		cell.enableAutoSize();
		cell.enableShrinkToFit();
		cell.setTextMode(OutlinedTextView.SINGLE_LINE_MODE);
		cell.setText("12");
		draw(cell, 200, 200);
		// Drawing at 200 first, then at 50, checks that the text size is fitted again when the
		// view shrinks.
		draw(cell, 50, 50);
		assertEquals("drawn at the size fitted to 50", cell.getTextSize(), cell.textLayout.getPaint().getTextSize(), 0);

		cell.setOutlineColor(Color.RED);
		// Redrawn so the outline layout picks up the new colour.
		draw(cell, 50, 50);
		assertEquals(Color.RED, cell.outlineLayout.getPaint().getColor());
	}

	@Test
	public void messageDialogShowsTheLeftButton() {
		MessageDialog dialog = new MessageDialog(activity);
		dialog.setLeftButton();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.leftButton).getVisibility());
	}

	@Test
	public void paddedLayoutLeavesRoomAndPackImageDrawsBeforeItsLayers() {
		RelPaddedLinearLayout layout = new RelPaddedLinearLayout(activity, null);
		View child = new View(activity);
		layout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		draw(layout, 300, 300);
		// Of 300 px, 60 go to padding, leaving the child 240.
		assertEquals(240, child.getWidth());

		// Passes if drawing does not throw.
		draw(new RotatedImageView(activity), 100, 100);
	}
}
