package com.prirelio.run.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

/**
 * The stage the game is laid out on, whatever the window's size.
 */
public final class GameStage {
  private float width;
  private float height;
  
  public final void setSize(float width, float height) {
    this.width = width;
    this.height = height;
  }
  
  public final float getWidth() {
    return this.width;
  }
  
  public final float getHeight() {
    return this.height;
  }
  
  /**
   * Maps a window point (pixels, y down) onto the stage (y up).
   */
  public final Vector2 toStage(float windowX, float windowY) {
    return new Vector2(windowX * this.width / Gdx.graphics.getWidth(),
        this.height - windowY * this.height / Gdx.graphics.getHeight());
  }
}
