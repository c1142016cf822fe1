// Stand-in for the obfuscated libGDX name of SpriteBatch: a() begins, b() ends.
package com.badlogic.gdx.graphics.g2d;

public class v extends SpriteBatch {
  public void a() { begin(); }

  public void b() { end(); }
}
