/*
 * Owns the bar of seven top buttons and switches which of them are visible. The constructor
 * inflates the bar, wires every button to one shared TopButtonClickListener and adds the bar at
 * the top right of the parent. Each visibility task calls hideAll and then shows a subset. The
 * tasks are posted as Runnables because the views must be changed on the UI thread. resetLayout
 * and attachBelow swap the bar between its default top position and a position under another view.
 */
package com.fenlalor.snappers;

import android.view.View;
import android.widget.RelativeLayout;

import com.fenlalor.snappers.view.ImageView;

public final class TopButtonsPanel {
	final GameActivity activity;
	private RelativeLayout panel;
	/**
	 * Kept so that resetLayout can restore the top-aligned position after attachBelow.
	 */
	private RelativeLayout.LayoutParams defaultParams;
	/**
	 * Created by the first attachBelow call and reused after that.
	 */
	private RelativeLayout.LayoutParams attachedParams;

	ImageView pauseButton, hintButton, shopButton;
	ImageView nextButton, restartButton, menuButton, helpButton;
	
	Runnable showPauseHintTask;
	Runnable showNavTask;
	Runnable showRestartMenuHelpTask;
	
	View.OnClickListener buttonClickListener;
	
	public TopButtonsPanel(GameActivity gameActivity, RelativeLayout parent) {
		activity = gameActivity;
		showPauseHintTask = new ShowPauseHintTask(this);
		showNavTask = new ShowNavTask(this);
		showRestartMenuHelpTask = new ShowRestartMenuHelpTask(this);
		buttonClickListener = new TopButtonClickListener(this); 
		
		panel = (RelativeLayout)gameActivity.getLayoutInflater().inflate(R.layout.partial_topbuttons, null);
		pauseButton = (ImageView)panel.findViewById(R.id.pauseBtn);
		hintButton = (ImageView)panel.findViewById(R.id.hintBtn);
		shopButton = (ImageView)panel.findViewById(R.id.shopBtn);
		
		nextButton = (ImageView)panel.findViewById(R.id.nextBtn);
		restartButton = (ImageView)panel.findViewById(R.id.restartBtn);
		menuButton = (ImageView)panel.findViewById(R.id.menuBtn);
		helpButton = (ImageView)panel.findViewById(R.id.helpBtn);
		
		pauseButton.setOnClickListener(buttonClickListener);
		hintButton.setOnClickListener(buttonClickListener);
		shopButton.setOnClickListener(buttonClickListener);
		
		nextButton.setOnClickListener(buttonClickListener);
		restartButton.setOnClickListener(buttonClickListener);
		menuButton.setOnClickListener(buttonClickListener);
		helpButton.setOnClickListener(buttonClickListener);
		
		// set default layout
		defaultParams = new RelativeLayout.LayoutParams(
    			RelativeLayout.LayoutParams.MATCH_PARENT, 
    			Math.round(ScreenConfig.tileSize * ScreenConfig.densityScale));
		// The height is one tile scaled by densityScale and rounded to the nearest pixel, while
		// attachBelow truncates instead. A product of 47.6 gives 48 here and 47 there.
		defaultParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		defaultParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		defaultParams.setMargins(ScreenConfig.gridGap, ScreenConfig.gridGap, ScreenConfig.gridGap, 0);
    	parent.addView(panel, defaultParams);
	}
	
	public final void resetLayout() {
		panel.setLayoutParams(defaultParams);
	}
	
	public final void attachBelow(View v) {
		if (attachedParams == null) {
			attachedParams = new RelativeLayout.LayoutParams(
	    			RelativeLayout.LayoutParams.MATCH_PARENT, 
	    			(int)(ScreenConfig.tileSize * ScreenConfig.densityScale));
			attachedParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			attachedParams.setMargins(ScreenConfig.gridGap, ScreenConfig.gridGap, ScreenConfig.gridGap, 0);
		}
    	
		// On later calls only the BELOW anchor changes; addRule overwrites the previous anchor id
		// with the new view's id.
		attachedParams.addRule(RelativeLayout.BELOW, v.getId());
    	panel.setLayoutParams(attachedParams);
	}
	
	public final void showPauseAndHint() {
		activity.runOnUiThread(showPauseHintTask);
	}
	
	/**
	 * Uses GONE rather than INVISIBLE, so hidden buttons give up their space to the visible ones.
	 */
	final void hideAll() {
		pauseButton.setVisibility(View.GONE);
		hintButton.setVisibility(View.GONE);
		shopButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);
		restartButton.setVisibility(View.GONE);
		menuButton.setVisibility(View.GONE);
		helpButton.setVisibility(View.GONE);
	}
}
