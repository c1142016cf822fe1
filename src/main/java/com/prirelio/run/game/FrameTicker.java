package com.prirelio.run.game;

/**
 * Ends the frame's input, so each tap and back press is acted on once.
 */
public final class FrameTicker {
  public static void tick() {
    InputHandler.touch = null;
    InputHandler.backPressed = false;
  }
}
