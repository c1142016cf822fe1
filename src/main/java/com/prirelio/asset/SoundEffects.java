package com.prirelio.asset;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.e;

/**
 * Every path here must match one queued in loadCommon(). Otherwise lookup from the manager has
 * nothing to return.
 */
public final class SoundEffects
{
  final Assets assets;
  public final e jumpSound;
  public final e winSound;
  public final e gameOverSound;
  public final e clickSound;
  public final e coinSound;
  
  public SoundEffects(Assets assets, f manager)
  {
    this.assets = assets;
    this.jumpSound = ((e)manager.a("sounds/jump.mp3", e.class));
    this.winSound = ((e)manager.a("sounds/win.mp3", e.class));
    this.gameOverSound = ((e)manager.a("sounds/gameover.wav", e.class));
    this.clickSound = ((e)manager.a("sounds/click.mp3", e.class));
    this.coinSound = ((e)manager.a("sounds/coin.wav", e.class));
  }
}
