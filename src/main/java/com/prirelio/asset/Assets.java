package com.prirelio.asset;

import com.badlogic.gdx.a.b;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.b.e;
import com.badlogic.gdx.graphics.g2d.w;
import com.badlogic.gdx.graphics.g2d.y;
import com.badlogic.gdx.utils.i;

/**
 * Single holder of atlases, regions, sounds, music and fonts. Every loader queues on the manager
 * given to loadCommon().
 */
public class Assets
  implements b, i
{
  public static final String CLASS_NAME = Assets.class.getName();
  public static final Assets INSTANCE = new Assets();
  public ItemSprites items;
  public SoundEffects sounds;
  public GuiSprites gui;
  public Fonts fonts;
  public BackgroundMusic music;
  public y skyRegion;
  public y hillRegion;
  public y chicken2Region;
  public y ninjaRegion;
  public y monkeyRun2Region;
  public y bunnyRegion;
  public y crocodileAdventureRegion;
  public y pandaRegion;
  public y zombieRegion;
  public y cavemanRegion;
  public y monkeyRegion;
  public y chickenRegion;
  public y world2SkyRegion;
  public y world2HillRegion;
  public y cloudBackRegion;
  public y titleRegion;
  public y musicOnRegion;
  public y musicOffRegion;
  public y soundOffRegion;
  public y soundOnRegion;
  public y playOnRegion;
  public y playOffRegion;
  public y stopRegion;
  public y yesOnRegion;
  public y yesOffRegion;
  public y noOnRegion;
  public y noOffRegion;
  public y moreOnRegion;
  public y moreOffRegion;
  public y world1OffRegion;
  public y world1OnRegion;
  public y world2OffRegion;
  public y world2OnRegion;
  public y bigLockRegion;
  public y worldSelectRegion;

  w worldOneAtlas;
  
  w worldTwoAtlas;
  w startScreenAtlas;
  w adIconAtlas;
  private f manager;
  
  @Override
  public void dispose()
  {
    // The fonts are built from files directly rather than through the manager, so they are freed
    // here on their own. createHelpers() must have run first.
    this.manager.dispose();
    this.fonts.smallFont.dispose();
    this.fonts.mediumFont.dispose();
    this.fonts.largeFont.dispose();
  }
  
  @Override
  public void error(AssetDescriptor asset, Throwable throwable)
  {
    com.badlogic.gdx.g.a.error(CLASS_NAME, "Couldn't load asset '" + asset.fileName + "'", throwable);
  }
  
  private Assets() {}
  
  /**
   * Only queues files. The sound, music and atlas helpers read these exact paths later.
   */
  public final void loadCommon(f assetManager) {
    this.manager = assetManager;
    this.manager.a(this);
    this.manager.b("images/gui.pack", w.class);
    this.manager.b("images/items.pack", w.class);
    this.manager.b("sounds/jump.mp3", e.class);
    this.manager.b("sounds/win.mp3", e.class);
    this.manager.b("sounds/gameover.wav", e.class);
    this.manager.b("sounds/click.mp3", e.class);
    this.manager.b("sounds/coin.wav", e.class);
    this.manager.b("music/music.mp3", c.class);
  }
  
  /**
   * World one is freed before world two loads, so only one world atlas is held at a time.
   */
  public final void loadWorldTwo()
  {
    unloadWorldOne();
    // An earlier copy is freed too, so the manager never counts it twice.
    unloadWorldTwo();
    this.worldTwoAtlas = new w();
    this.manager.b("images/worldtwo.pack", w.class);
    this.manager.b();
    this.worldTwoAtlas = ((w)this.manager.a("images/worldtwo.pack"));
    // Region names must match entries in the pack file.
    this.world2SkyRegion = this.worldTwoAtlas.a("world2sky");
    this.world2HillRegion = this.worldTwoAtlas.a("world2hill");
  }
  
  public final void unloadWorldTwo() {
    if (this.manager.isLoaded("images/worldtwo.pack")) {
      this.manager.unload("images/worldtwo.pack");
    }
  }
  
  /**
   * Unlike the world loaders, this one frees nothing first.
   */
  public final void loadAdIcons() {
    this.adIconAtlas = new w();
    this.manager.b("images/adicon.pack", w.class);
    this.manager.b();
    this.adIconAtlas = ((w)this.manager.a("images/adicon.pack"));
    this.chicken2Region = this.adIconAtlas.a("chicken2");
    this.ninjaRegion = this.adIconAtlas.a("ninja");
    this.monkeyRun2Region = this.adIconAtlas.a("monkeyrun2");
    this.bunnyRegion = this.adIconAtlas.a("bunny");
    this.crocodileAdventureRegion = this.adIconAtlas.a("crocodileadventure");
    this.pandaRegion = this.adIconAtlas.a("panda");
    this.zombieRegion = this.adIconAtlas.a("zombie");
    this.cavemanRegion = this.adIconAtlas.a("caveman");
    this.monkeyRegion = this.adIconAtlas.a("monkey");
    this.chickenRegion = this.adIconAtlas.a("chicken");
  }
  
  public final void unloadAdIcons() {
    if (this.adIconAtlas != null) {
      this.manager.unload("images/adicon.pack");
      // Nulled after freeing, so a second unload does nothing.
      this.adIconAtlas = null;
    }
  }
  
  /**
   * The mirror of loadWorldTwo(): world two is freed first.
   */
  public final void loadWorldOne() {
	  unloadWorldTwo();
	    unloadWorldOne();
	    this.worldOneAtlas = new w();
	    this.manager.b("images/worldone.pack", w.class);
	    this.manager.b();
	    this.worldOneAtlas = ((w)this.manager.a("images/worldone.pack"));
	    this.skyRegion = this.worldOneAtlas.a("sky");
	    this.hillRegion = this.worldOneAtlas.a("hill");
  }
  
  /**
   * The field keeps its reference after freeing. A second call does nothing.
   */
  public final void unloadWorldOne() {
    if (this.manager.isLoaded("images/worldone.pack")) {
      this.manager.unload("images/worldone.pack");
    }
  }
  
  /**
   * Nothing is freed before loading. The caller pairs this with unloadStartScreen().
   */
  public final void loadStartScreen() {
    this.startScreenAtlas = new w();
    this.manager.b("images/startscreen.pack", w.class);
    this.manager.b();
    this.startScreenAtlas = ((w)this.manager.a("images/startscreen.pack"));
    this.cloudBackRegion = this.startScreenAtlas.a("cloudback");
    this.titleRegion = this.startScreenAtlas.a("title");
    this.musicOnRegion = this.startScreenAtlas.a("musicon");
    this.musicOffRegion = this.startScreenAtlas.a("musicoff");
    this.soundOffRegion = this.startScreenAtlas.a("soundoff");
    this.soundOnRegion = this.startScreenAtlas.a("soundon");
    this.playOffRegion = this.startScreenAtlas.a("playoff");
    this.playOnRegion = this.startScreenAtlas.a("playon");
    this.stopRegion = this.startScreenAtlas.a("stop");
    this.yesOnRegion = this.startScreenAtlas.a("yeson");
    this.yesOffRegion = this.startScreenAtlas.a("yesoff");
    this.noOnRegion = this.startScreenAtlas.a("noon");
    this.noOffRegion = this.startScreenAtlas.a("nooff");
    this.moreOnRegion = this.startScreenAtlas.a("moreon");
    this.moreOffRegion = this.startScreenAtlas.a("moreoff");
    this.world1OffRegion = this.startScreenAtlas.a("world1off");
    this.world1OnRegion = this.startScreenAtlas.a("world1on");
    this.world2OffRegion = this.startScreenAtlas.a("world2off");
    this.world2OnRegion = this.startScreenAtlas.a("world2on");
    this.bigLockRegion = this.startScreenAtlas.a("biglock");
    this.worldSelectRegion = this.startScreenAtlas.a("worldselect");
  }
  
  public final void unloadStartScreen() {
    if (this.manager.isLoaded("images/startscreen.pack")) {
      this.manager.unload("images/startscreen.pack");
    }
  }
  
  public final f getManager() {
    return this.manager;
  }
  
  /**
   * Reads from the manager given to loadCommon(), once its files are loaded.
   */
  public final void createHelpers() {
    w itemsAtlas = (w)this.manager.a("images/items.pack");
    w guiAtlas = (w)this.manager.a("images/gui.pack");
    this.items = new ItemSprites(this, itemsAtlas);
    this.gui = new GuiSprites(this, guiAtlas);
    this.fonts = new Fonts(this);
    this.sounds = new SoundEffects(this, this.manager);
    this.music = new BackgroundMusic(this, this.manager);
  }
}
