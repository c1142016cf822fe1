// Stand-in for the obfuscated libGDX name of TextureAtlas: a thin wrapper, since the asset manager makes atlases.
package com.badlogic.gdx.graphics.g2d;

public class w {
  private final TextureAtlas atlas;

  public w() { this(new TextureAtlas()); }

  public w(TextureAtlas atlas) { this.atlas = atlas; }

  public y a(String name) { return new y(atlas.findRegion(name)); }
}
