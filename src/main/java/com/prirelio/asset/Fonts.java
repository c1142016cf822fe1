package com.prirelio.asset;

import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.p;

/**
 * Three instances from the same file, so a setting applied to one does not touch the others.
 */
public final class Fonts
{
  final Assets assets;
  public final e smallFont;
  public final e mediumFont;
  public final e largeFont;
  
  public Fonts(Assets assets)
  {
    // Freed in Assets.dispose(), not by a manager.
    this.assets = assets;
    this.smallFont = new e(com.badlogic.gdx.g.e.internal("images/bitmap.fnt"), false);
    this.mediumFont = new e(com.badlogic.gdx.g.e.internal("images/bitmap.fnt"), false);
    this.largeFont = new e(com.badlogic.gdx.g.e.internal("images/bitmap.fnt"), false);
    this.smallFont.a(0.5F, 0.5F);
    this.mediumFont.a(1.0F);
    this.largeFont.a(1.2F);
    this.smallFont.a().h().a(p.Linear, p.Linear);
    this.mediumFont.a().h().a(p.Linear, p.Linear);
    this.largeFont.a().h().a(p.Linear, p.Linear);
  }
}
