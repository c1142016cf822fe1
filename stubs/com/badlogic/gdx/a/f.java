// Stand-in for the obfuscated libGDX name of AssetManager: hands back w, e and c wrappers for those types.
package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.b.e;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.w;

public class f extends AssetManager {
  public void a(b listener) { setErrorListener(listener); }

  public void b(String fileName, Class<?> type) {
    Class<?> real = type == w.class ? TextureAtlas.class : type == e.class ? Sound.class : Music.class;
    load(fileName, real);
  }

  public void b() { finishLoading(); }

  public boolean a() { return update(); }

  public Object a(String fileName) {
    Object asset = get(fileName);
    if (asset instanceof TextureAtlas) {
      return new w((TextureAtlas) asset);
    }
    return asset instanceof Sound ? new e((Sound) asset) : new c((Music) asset);
  }

  public Object a(String fileName, Class<?> type) { return a(fileName); }
}
