// Stand-in for the obfuscated libGDX name of TextureRegion.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.n;

public class ad extends TextureRegion {
  public ad(n texture, int x, int y, int width, int height) { super(texture.texture, x, y, width, height); }

  public ad(TextureRegion region) { super(region); }

  public n h() { return new n(getTexture()); }
}
