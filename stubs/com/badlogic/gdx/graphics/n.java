// Stand-in for the obfuscated libGDX name of Texture: a thin wrapper, since fonts make their own textures.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class n {
  public final Texture texture;

  public n(FileHandle file) { this(new Texture(file)); }

  public n(Texture texture) { this.texture = texture; }

  public void a(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) { texture.setFilter(minFilter, magFilter); }

  public void dispose() { texture.dispose(); }
}
