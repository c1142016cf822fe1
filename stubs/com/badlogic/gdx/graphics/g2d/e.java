// Stand-in for the obfuscated libGDX name of BitmapFont.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class e extends BitmapFont {
  public e(FileHandle fontFile, boolean flip) { super(fontFile, flip); }

  public void a(float scaleX, float scaleY) { getData().setScale(scaleX, scaleY); }

  public void a(float scaleXY) { getData().setScale(scaleXY); }

  public ad a() { return new ad(getRegion()); }
}
