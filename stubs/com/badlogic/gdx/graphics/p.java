// Stand-in for the obfuscated libGDX name of Texture.TextureFilter.
package com.badlogic.gdx.graphics;

public final class p {
  public static final Texture.TextureFilter Linear = Texture.TextureFilter.Linear;
}
