/*
 * Callbacks for screen and flow changes, kept by CrocodileGame in its public listener field.
 */
package com.prirelio.screen;

public interface ScreenListener {
	public void onStart();

	public void onLevelSelected(int level);

	public void onRetry();

	public void onLevelComplete();

	public void onMenu();

	public void onResume();

	public void onQuit();
}
