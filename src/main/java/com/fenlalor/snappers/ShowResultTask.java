/*
 * Builds and shows the level result banner on the UI thread from the won and touches values stored
 * in its panel. The layout is inflated and styled only when resultLayout is still null, and the
 * panel keeps it for reuse. Each run then chooses the title and message text and attaches the
 * layout to the root again.
 */
package com.fenlalor.snappers;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenlalor.snappers.screens.FontLoader;
import com.fenlalor.snappers.view.OutlinedTextView;

final class ShowResultTask
	implements Runnable
{	
	final LevelResultPanel panel;
	
	ShowResultTask(LevelResultPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		if (panel.resultLayout == null) {
			panel.resultLayout = (LinearLayout)panel.activity.getLayoutInflater().inflate(R.layout.partial_level_result, null);
			panel.titleView = (OutlinedTextView)panel.resultLayout.findViewById(R.id.title);
			panel.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenConfig.largeTextSize);
			panel.titleView.setTypeface(FontLoader.getTypeface(panel.activity));
			
			panel.messageView = (OutlinedTextView)panel.resultLayout.findViewById(R.id.message);
			panel.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenConfig.smallTextSize);
			panel.messageView.setTypeface(FontLoader.getTypeface(panel.activity));
			
			LinearLayout.LayoutParams p = 
					(LinearLayout.LayoutParams)panel.titleView.getLayoutParams();
			// A negative margin of a third of the large text size pulls the message up under the
			// title; a 60 px size gives -20.
			p.bottomMargin = -ScreenConfig.largeTextSize / 3;
			panel.titleView.setLayoutParams(p);
		}
		
		int resId;
		// Math.random()*7 lies in [0, 7), the cast gives 0 to 6 and the +1 gives 1 to 7, so a win
		// picks one of seven game_won_N strings by name.
		if (panel.won)
			resId = panel.activity.getResources().getIdentifier(String.format("game_won_%d", (int)(Math.random() * 7) + 1), "string", panel.activity.getPackageName());
		else
			resId = R.string.game_lost_1;
		
		panel.titleView.setDisplayTextResource(resId);
		String message;
		// A loss with exactly one touch uses the singular string; any other count goes into the
		// plural format.
		if (panel.won)
			message = panel.activity.getResources().getString(R.string.score, 
					panel.touches);
		else if (panel.touches == 1)
			message = panel.activity.getResources().getString(R.string.possible_in_1_touch);
		else
			message = panel.activity.getResources().getString(R.string.possible_in_touches, panel.touches);
		panel.messageView.setDisplayText(message);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, //width
				RelativeLayout.LayoutParams.WRAP_CONTENT); // height
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_LEFT);
		// Puts the bottom edge half a screen above the parent's bottom, for example 400 px on an
		// 800 px tall screen.
		params.bottomMargin = ScreenConfig.screenHeight / 2;
		
		// A view that still has a parent cannot be added again, so a repeated show removes the
		// layout before adding it with the new params.
		if (panel.activity.rootLayout.indexOfChild(panel.resultLayout) >= 0)
			panel.activity.rootLayout.removeView(panel.resultLayout);
		panel.activity.rootLayout.addView(panel.resultLayout, params);
	}
}
