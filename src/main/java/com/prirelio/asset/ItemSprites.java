package com.prirelio.asset;

import com.badlogic.gdx.graphics.g2d.w;
import com.badlogic.gdx.graphics.g2d.y;

/**
 * Every name here must match a region in items.pack.
 */
public final class ItemSprites
{
  final Assets assets;
  public final y crocodileRegion;
  public final y coinRegion;
  public final y rockRegion;
  
  public ItemSprites(Assets assets, w atlas)
  {
    this.assets = assets;
    this.crocodileRegion = atlas.a("crocodile");
    this.coinRegion = atlas.a("coin");
    this.rockRegion = atlas.a("rock");
  }
}
