package com.fenlalor.snappers.view;

/**
 * Interface definition for a listener for the <code>LevelGridFragment</code> class.
 */
public interface LevelSelectListener {
	
	/**
	 * Called when a level is selected.
	 * @param level Number of the selected level
	 */
	void onLevelSelected(int level);
	
}
