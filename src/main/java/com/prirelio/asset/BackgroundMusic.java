package com.prirelio.asset;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.c;

/**
 * The path must match the one queued in loadCommon().
 */
public final class BackgroundMusic
{
  final Assets assets;
  public final c track;
  
  public BackgroundMusic(Assets assets, f manager)
  {
    this.assets = assets;
    this.track = ((c)manager.a("music/music.mp3", c.class));
  }
}
