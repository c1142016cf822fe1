/*
 * Keeps one shared AssetManager and copies named atlas regions, sounds, music and fonts into
 * public fields. loadCommon() must run first, because every other method uses the manager it
 * stores. It only queues files; the caller advances loading until it is done, and then
 * createHelpers() wraps the loaded files. Screen atlases load on demand and block with
 * finishLoading(). Loading either world atlas first unloads both worlds.
 */
package com.prirelio.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Disposable;

/**
 * Single holder of atlases, regions, sounds, music and fonts. Every loader queues on the manager
 * given to loadCommon().
 */
public class Assets
  implements AssetErrorListener, Disposable
{
  /**
   * Log tag used by error().
   */
  public static final String CLASS_NAME = Assets.class.getName();
  /**
   * Built eagerly; the private constructor does no work, so nothing loads until loadCommon() is
   * given a manager.
   */
  public static final Assets INSTANCE = new Assets();
  /**
   * Helper objects set by createHelpers(); null until then.
   */
  public ItemSprites items;
  public SoundEffects sounds;
  public GuiSprites gui;
  public Fonts fonts;
  public BackgroundMusic music;
  /**
   * Copied out of the screen atlases by the load methods; each stays null until its atlas loads,
   * and findRegion() also yields null for a name missing from the atlas.
   */
  public AtlasRegion skyRegion;
  public AtlasRegion hillRegion;
  public AtlasRegion chicken2Region;
  public AtlasRegion ninjaRegion;
  public AtlasRegion monkeyRun2Region;
  public AtlasRegion bunnyRegion;
  public AtlasRegion crocodileAdventureRegion;
  public AtlasRegion pandaRegion;
  public AtlasRegion zombieRegion;
  public AtlasRegion cavemanRegion;
  public AtlasRegion monkeyRegion;
  public AtlasRegion chickenRegion;
  public AtlasRegion world2SkyRegion;
  public AtlasRegion world2HillRegion;
  public AtlasRegion cloudBackRegion;
  public AtlasRegion titleRegion;
  public AtlasRegion musicOnRegion;
  public AtlasRegion musicOffRegion;
  public AtlasRegion soundOffRegion;
  public AtlasRegion soundOnRegion;
  public AtlasRegion playOnRegion;
  public AtlasRegion playOffRegion;
  public AtlasRegion stopRegion;
  public AtlasRegion yesOnRegion;
  public AtlasRegion yesOffRegion;
  public AtlasRegion noOnRegion;
  public AtlasRegion noOffRegion;
  public AtlasRegion moreOnRegion;
  public AtlasRegion moreOffRegion;
  public AtlasRegion world1OffRegion;
  public AtlasRegion world1OnRegion;
  public AtlasRegion world2OffRegion;
  public AtlasRegion world2OnRegion;
  public AtlasRegion bigLockRegion;
  public AtlasRegion worldSelectRegion;

  /**
   * Fetched from the manager after finishLoading(); unloading clears only adIconAtlas, the others
   * keep their reference.
   */
  TextureAtlas worldOneAtlas;
  
  TextureAtlas worldTwoAtlas;
  TextureAtlas startScreenAtlas;
  TextureAtlas adIconAtlas;
  /**
   * Set only by loadCommon(); any other method called before it fails on null.
   */
  private AssetManager manager;
  
  @Override
  public void dispose()
  {
    // Frees every asset the manager holds, including atlases, sounds and music. The fonts were
    // read straight from a file, so each one is freed by hand, and the fonts exist only after
    // createHelpers().
    this.manager.dispose();
    this.fonts.smallFont.dispose();
    this.fonts.mediumFont.dispose();
    this.fonts.largeFont.dispose();
  }
  
  @Override
  public void error(AssetDescriptor asset, Throwable throwable)
  {
    // Registered in loadCommon(), so a failed load is logged here with its file name and cause.
    Gdx.app.error(CLASS_NAME, "Couldn't load asset '" + asset.fileName + "'", throwable);
  }
  
  private Assets() {}
  
  public final void loadCommon(AssetManager assetManager) {
    this.manager = assetManager;
    // Set before any load() so failures of the files queued below reach error().
    this.manager.setErrorListener(this);
    // Queued only; nothing can be fetched until update() calls or a finishLoading() have processed
    // the queue.
    this.manager.load("images/gui.pack", TextureAtlas.class);
    this.manager.load("images/items.pack", TextureAtlas.class);
    this.manager.load("sounds/jump.mp3", Sound.class);
    this.manager.load("sounds/win.mp3", Sound.class);
    this.manager.load("sounds/gameover.wav", Sound.class);
    this.manager.load("sounds/click.mp3", Sound.class);
    this.manager.load("sounds/coin.wav", Sound.class);
    this.manager.load("music/music.mp3", Music.class);
  }
  
  public final void loadWorldTwo()
  {
    // The current world is freed before the other is queued, so the two are never held together.
    unloadWorldOne();
    // An earlier copy is freed too, so the manager never counts it twice.
    unloadWorldTwo();
    this.manager.load("images/worldtwo.pack", TextureAtlas.class);
    // Blocks until the whole queue is done, including anything still pending from loadCommon(), so
    // get() below finds the atlas.
    this.manager.finishLoading();
    this.worldTwoAtlas = this.manager.get("images/worldtwo.pack");
    this.world2SkyRegion = this.worldTwoAtlas.findRegion("world2sky");
    this.world2HillRegion = this.worldTwoAtlas.findRegion("world2hill");
  }
  
  public final void unloadWorldTwo() {
    if (this.manager.isLoaded("images/worldtwo.pack")) {
      this.manager.unload("images/worldtwo.pack");
    }
  }
  
  public final void loadAdIcons() {
    // Unlike the world loaders, nothing is unloaded first; unloadAdIcons() relies on the atlas
    // field set below.
    this.manager.load("images/adicon.pack", TextureAtlas.class);
    this.manager.finishLoading();
    this.adIconAtlas = this.manager.get("images/adicon.pack");
    this.chicken2Region = this.adIconAtlas.findRegion("chicken2");
    this.ninjaRegion = this.adIconAtlas.findRegion("ninja");
    this.monkeyRun2Region = this.adIconAtlas.findRegion("monkeyrun2");
    this.bunnyRegion = this.adIconAtlas.findRegion("bunny");
    this.crocodileAdventureRegion = this.adIconAtlas.findRegion("crocodileadventure");
    this.pandaRegion = this.adIconAtlas.findRegion("panda");
    this.zombieRegion = this.adIconAtlas.findRegion("zombie");
    this.cavemanRegion = this.adIconAtlas.findRegion("caveman");
    this.monkeyRegion = this.adIconAtlas.findRegion("monkey");
    this.chickenRegion = this.adIconAtlas.findRegion("chicken");
  }
  
  public final void unloadAdIcons() {
    // Tests the field rather than the manager and nulls it, so a second call unloads nothing more.
    if (this.adIconAtlas != null) {
      this.manager.unload("images/adicon.pack");
      this.adIconAtlas = null;
    }
  }
  
  public final void loadWorldOne() {
    // Both worlds are freed first, so reloading world one while it is loaded replaces it rather
    // than holding it twice.
    unloadWorldTwo();
    unloadWorldOne();
    this.manager.load("images/worldone.pack", TextureAtlas.class);
    this.manager.finishLoading();
    this.worldOneAtlas = this.manager.get("images/worldone.pack");
    this.skyRegion = this.worldOneAtlas.findRegion("sky");
    this.hillRegion = this.worldOneAtlas.findRegion("hill");
  }
  
  /**
   * The field keeps its reference after freeing. A second call does nothing.
   */
  public final void unloadWorldOne() {
    if (this.manager.isLoaded("images/worldone.pack")) {
      this.manager.unload("images/worldone.pack");
    }
  }
  
  public final void loadStartScreen() {
    // Loaded synchronously; unloadStartScreen() frees the atlas but leaves these region fields
    // set.
    this.manager.load("images/startscreen.pack", TextureAtlas.class);
    this.manager.finishLoading();
    this.startScreenAtlas = this.manager.get("images/startscreen.pack");
    this.cloudBackRegion = this.startScreenAtlas.findRegion("cloudback");
    this.titleRegion = this.startScreenAtlas.findRegion("title");
    this.musicOnRegion = this.startScreenAtlas.findRegion("musicon");
    this.musicOffRegion = this.startScreenAtlas.findRegion("musicoff");
    this.soundOffRegion = this.startScreenAtlas.findRegion("soundoff");
    this.soundOnRegion = this.startScreenAtlas.findRegion("soundon");
    this.playOffRegion = this.startScreenAtlas.findRegion("playoff");
    this.playOnRegion = this.startScreenAtlas.findRegion("playon");
    this.stopRegion = this.startScreenAtlas.findRegion("stop");
    this.yesOnRegion = this.startScreenAtlas.findRegion("yeson");
    this.yesOffRegion = this.startScreenAtlas.findRegion("yesoff");
    this.noOnRegion = this.startScreenAtlas.findRegion("noon");
    this.noOffRegion = this.startScreenAtlas.findRegion("nooff");
    this.moreOnRegion = this.startScreenAtlas.findRegion("moreon");
    this.moreOffRegion = this.startScreenAtlas.findRegion("moreoff");
    this.world1OffRegion = this.startScreenAtlas.findRegion("world1off");
    this.world1OnRegion = this.startScreenAtlas.findRegion("world1on");
    this.world2OffRegion = this.startScreenAtlas.findRegion("world2off");
    this.world2OnRegion = this.startScreenAtlas.findRegion("world2on");
    this.bigLockRegion = this.startScreenAtlas.findRegion("biglock");
    this.worldSelectRegion = this.startScreenAtlas.findRegion("worldselect");
  }
  
  public final void unloadStartScreen() {
    // Guarded by isLoaded(), so calling it when the atlas was never loaded does nothing.
    if (this.manager.isLoaded("images/startscreen.pack")) {
      this.manager.unload("images/startscreen.pack");
    }
  }
  
  public final AssetManager getManager() {
    return this.manager;
  }
  
  /**
   * Reads from the manager given to loadCommon(), once its files are loaded.
   */
  public final void createHelpers() {
    // get() needs the files already loaded; called before update() has returned true, it fails
    // rather than waiting.
    TextureAtlas itemsAtlas = this.manager.get("images/items.pack");
    TextureAtlas guiAtlas = this.manager.get("images/gui.pack");
    this.items = new ItemSprites(this, itemsAtlas);
    this.gui = new GuiSprites(this, guiAtlas);
    // Fonts load from their own file here, outside the manager, which is why dispose() frees them
    // separately.
    this.fonts = new Fonts(this);
    this.sounds = new SoundEffects(this, this.manager);
    this.music = new BackgroundMusic(this, this.manager);
  }
}
