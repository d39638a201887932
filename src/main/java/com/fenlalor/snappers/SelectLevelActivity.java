/*
 * Shows the levels of one pack as pages of level-grid fragments with a circle indicator. Selecting
 * a level launches the game activity, and a background font load is started on resume.
 */
package com.fenlalor.snappers;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.fenlalor.snappers.database.LevelFactory;
import com.fenlalor.snappers.model.LevelPack;
import com.fenlalor.snappers.view.FixedRatioPager;
import com.fenlalor.snappers.view.LevelSelectListener;
import com.viewpagerindicator.CirclePageIndicator;

public class SelectLevelActivity extends PaginatedSelectorActivity implements LevelSelectListener {
    LevelPack levelPack;
	AsyncTask loadTask;
	
    private LevelPagerAdapter pagerAdapter;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (!intent.hasExtra("Level pack")) {
        	finish();
        }
        levelPack = (LevelPack)intent.getSerializableExtra("Level pack");
        // Must run before the adapter is created, because getCount derives the number of 25-level
        // pages from this count.
        levelPack.levelCount = LevelFactory.loadLevels(this, levelPack.number);

        pagerAdapter = new LevelPagerAdapter(getSupportFragmentManager(), levelPack, this);
        FixedRatioPager pager = (FixedRatioPager)findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pager.setExtraStart(20);
        pager.wrapHeightWithoutWeight();

        // Example: a display 480 pixels wide gives 12-pixel insets and 12-pixel side padding.
        int padding = (getWindowManager().getDefaultDisplay().getWidth())/40;
        pager.setInsets(padding, padding);

        // Paddings reach only fragments built by later getItem calls; fragments that already exist
        // keep theirs.
        pagerAdapter.paddingLeft = padding;
        pagerAdapter.paddingTop = 0;
        pagerAdapter.paddingRight = padding;
        pagerAdapter.paddingBottom = 0;
        
        CirclePageIndicator indicator = (CirclePageIndicator)findViewById(R.id.indicator);
        indicator.setViewPager(pager);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
		// loadTask is non-null while a load runs, so returning to the screen mid-load does not
		// start a second task. Before each new task, both indicators are reset to their starting
		// colour.
		if (loadTask == null) {
			//Kick off our resource init task
	        findViewById(R.id.resLoadIndicator).setBackgroundColor(0x80800000);
	        findViewById(R.id.bgLoadIndicator).setBackgroundColor(0x80800000);
			loadTask = new ResourceLoadTask(this);
			loadTask.execute(new Integer[0]);
		}
    }

    @Override
    public final void onLevelSelected(int index) {
        ClickFeedback.get(this).playClick();
        ((SnappersApplication)getApplication()).onGameStarted();

        // The level is built here from the index and the pack and sent as an intent extra; the
        // result comes back in onActivityResult.
        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra("Level", LevelFactory.createLevel(this, index, levelPack));
        startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A result code of 1 from the game closes this screen as well.
		if (resultCode == 1) {
			finish();
		}
	}
}
