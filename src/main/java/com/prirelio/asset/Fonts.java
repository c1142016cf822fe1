/*
 * Builds three BitmapFonts from one font file, each with its own texture, differing only in scale;
 * they are created outside the AssetManager, so Assets.dispose() frees them one by one.
 */
package com.prirelio.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class Fonts
{
  final Assets assets;
  public final BitmapFont smallFont;
  public final BitmapFont mediumFont;
  public final BitmapFont largeFont;
  
  public Fonts(Assets assets)
  {
    this.assets = assets;
    this.smallFont = new BitmapFont(Gdx.files.internal("images/bitmap.fnt"), false);
    this.mediumFont = new BitmapFont(Gdx.files.internal("images/bitmap.fnt"), false);
    this.largeFont = new BitmapFont(Gdx.files.internal("images/bitmap.fnt"), false);
    // Scales 0.5, 1.0 and 1.2 apply to every glyph these fonts draw.
    this.smallFont.getData().setScale(0.5F, 0.5F);
    this.mediumFont.getData().setScale(1.0F);
    this.largeFont.getData().setScale(1.2F);
    // Linear filtering smooths glyphs drawn at a scale other than 1.
    this.smallFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    this.mediumFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    this.largeFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
  }
}
