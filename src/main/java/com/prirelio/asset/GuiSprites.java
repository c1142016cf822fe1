package com.prirelio.asset;

import com.badlogic.gdx.graphics.g2d.w;
import com.badlogic.gdx.graphics.g2d.y;

/**
 * Every name here must match a region in gui.pack.
 */
public final class GuiSprites
{
  final Assets assets;
  public final y pauseRegion;
  
  public GuiSprites(Assets assets, w atlas)
  {
    this.assets = assets;
    this.pauseRegion = atlas.a("pause");
  }
}
