/*
 * Looks up the crocodile, coin and rock regions of the items atlas once, at construction, and
 * holds them with the Assets that built it; Level draws all three on the run's track.
 */
package com.prirelio.asset;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * Every name here must match a region in items.pack.
 */
public final class ItemSprites
{
  final Assets assets;
  public final AtlasRegion crocodileRegion;
  public final AtlasRegion coinRegion;
  public final AtlasRegion rockRegion;
  
  public ItemSprites(Assets assets, TextureAtlas atlas)
  {
    this.assets = assets;
    this.crocodileRegion = atlas.findRegion("crocodile");
    this.coinRegion = atlas.findRegion("coin");
    this.rockRegion = atlas.findRegion("rock");
  }
}
