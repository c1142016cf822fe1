package com.prirelio.asset;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * Every name here must match a region in gui.pack.
 */
public final class GuiSprites
{
  final Assets assets;
  public final AtlasRegion pauseRegion;
  
  public GuiSprites(Assets assets, TextureAtlas atlas)
  {
    this.assets = assets;
    this.pauseRegion = atlas.findRegion("pause");
  }
}
