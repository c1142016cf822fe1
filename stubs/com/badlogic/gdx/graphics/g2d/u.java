// Stand-in for the obfuscated libGDX name of Sprite.
package com.badlogic.gdx.graphics.g2d;

public class u extends Sprite {
  public u(ad region) { super(region); }

  public void a(float width, float height) { setSize(width, height); }

  public void a(v batch) { draw(batch); }
}
