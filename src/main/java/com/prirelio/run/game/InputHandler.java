package com.prirelio.run.game;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;

/**
 * Records the frame's touch-down and back press for the Level. FrameTicker clears both.
 */
public final class InputHandler extends InputAdapter {
  /** The window point of the touch-down, or null. */
  public static Vector2 touch;
  public static boolean backPressed;
  
  @Override
  public boolean touchDown(int screenX, int screenY, int pointer, int button) {
    touch = new Vector2(screenX, screenY);
    return true;
  }
  
  @Override
  public boolean keyDown(int keycode) {
    // Escape stands for the back key on the desktop.
    if ((keycode == Keys.BACK) || (keycode == Keys.ESCAPE)) {
      backPressed = true;
    }
    return backPressed;
  }
}
