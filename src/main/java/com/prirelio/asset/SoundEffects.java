/*
 * Fetches the five effects queued by Assets.loadCommon(); get() fails for a file not yet loaded,
 * so this must be built after loading ends, as Assets.createHelpers() does.
 */
package com.prirelio.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public final class SoundEffects
{
  final Assets assets;
  public final Sound jumpSound;
  public final Sound winSound;
  public final Sound gameOverSound;
  public final Sound clickSound;
  public final Sound coinSound;
  
  public SoundEffects(Assets assets, AssetManager manager)
  {
    this.assets = assets;
    this.jumpSound = manager.get("sounds/jump.mp3", Sound.class);
    this.winSound = manager.get("sounds/win.mp3", Sound.class);
    this.gameOverSound = manager.get("sounds/gameover.wav", Sound.class);
    this.clickSound = manager.get("sounds/click.mp3", Sound.class);
    this.coinSound = manager.get("sounds/coin.wav", Sound.class);
  }
}
