// Stand-in for the obfuscated libGDX name of TextureAtlas.AtlasRegion.
package com.badlogic.gdx.graphics.g2d;

public class y extends TextureAtlas.AtlasRegion {
  public y(TextureAtlas.AtlasRegion region) { super(region); }
}
