/*
 * Holds the music track taken from the manager; built only after loading ends, by
 * Assets.createHelpers().
 */
package com.prirelio.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;

public final class BackgroundMusic
{
  final Assets assets;
  public final Music track;
  
  public BackgroundMusic(Assets assets, AssetManager manager)
  {
    this.assets = assets;
    this.track = manager.get("music/music.mp3", Music.class);
  }
}
