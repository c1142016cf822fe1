/*
 * Mirrors one libGDX Preferences store in public fields. load() copies each key and falls back to
 * a default when the key is absent. Callers change the fields directly, and save() writes them all
 * back and flushes. The instance is built on first use of the class, and its constructor asks
 * Gdx.app for the store, so Settings must not be touched before the application has started.
 */
package com.prirelio.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;

public class Settings {
  public static final String CLASS_NAME = Settings.class.getName();
  public static final Settings INSTANCE = new Settings();
  /**
   * Read by AudioPlayer on every play; defaults to true when the key is absent.
   */
  public boolean soundEnabled;
  public boolean musicEnabled;
  /**
   * Once true, CrocodileGame stops posting the launch-count rate event.
   */
  public boolean rated;
  public int world2Level7Score;
  public int world2Level8Score;
  public int world2Level9Score;
  public int world2Level10Score;
  public int world2Level11Score;
  public int world2Level12Score;
  /**
   * Raised by one and saved at once in CrocodileGame.create(); stored under the key notime.
   */
  public int launchCount;
  /**
   * Kept within 0 to 1 by load(); AudioPlayer passes it straight to Sound.play as the volume.
   */
  public float soundVolume;
  public float musicVolume;
  /**
   * Defaults to 1 on a first run, unlike the scores, which default to 0.
   */
  public int maxLevel;
  /**
   * Obtained once in the constructor and reused by load() and save().
   */
  private Preferences preferences;
  /**
   * World-one scores for levels 1 to 12, under keys level1 to level12.
   */
  public int level1Score;
  public int level2Score;
  public int level3Score;
  public int level4Score;
  public int level5Score;
  public int level6Score;
  public int level7Score;
  public int level8Score;
  public int level9Score;
  public int level10Score;
  public int level11Score;
  public int level12Score;
  /**
   * World-two scores under keys w2level1 to w2level12; levels 7 to 12 are declared above.
   */
  public int world2Level1Score;
  public int world2Level2Score;
  public int world2Level3Score;
  public int world2Level4Score;
  public int world2Level5Score;
  public int world2Level6Score;
  
  private Settings() {
    this.preferences = Gdx.app.getPreferences("crocodilerun.prefs");
  }
  
  public final void load() {
    this.soundEnabled = this.preferences.getBoolean("sound", true);
    this.musicEnabled = this.preferences.getBoolean("music", true);
    this.rated = this.preferences.getBoolean("rated", false);
    // Clamped on read only: a stored 1.7 loads as 1.0 and -0.2 as 0.0, while save() writes
    // whatever the field holds.
    this.soundVolume = MathUtils.clamp(this.preferences.getFloat("volSound", 0.5F), 0.0F, 1.0F);
    this.musicVolume = MathUtils.clamp(this.preferences.getFloat("volMusic", 0.5F), 0.0F, 1.0F);
    this.launchCount = this.preferences.getInteger("notime", 0);
    this.maxLevel = this.preferences.getInteger("maxlevel", 1);
    this.level1Score = this.preferences.getInteger("level1", 0);
    this.level2Score = this.preferences.getInteger("level2", 0);
    this.level3Score = this.preferences.getInteger("level3", 0);
    this.level4Score = this.preferences.getInteger("level4", 0);
    this.level5Score = this.preferences.getInteger("level5", 0);
    this.level6Score = this.preferences.getInteger("level6", 0);
    this.level7Score = this.preferences.getInteger("level7", 0);
    this.level8Score = this.preferences.getInteger("level8", 0);
    this.level9Score = this.preferences.getInteger("level9", 0);
    this.level10Score = this.preferences.getInteger("level10", 0);
    this.level11Score = this.preferences.getInteger("level11", 0);
    this.level12Score = this.preferences.getInteger("level12", 0);
    this.world2Level1Score = this.preferences.getInteger("w2level1", 0);
    this.world2Level2Score = this.preferences.getInteger("w2level2", 0);
    this.world2Level3Score = this.preferences.getInteger("w2level3", 0);
    this.world2Level4Score = this.preferences.getInteger("w2level4", 0);
    this.world2Level5Score = this.preferences.getInteger("w2level5", 0);
    this.world2Level6Score = this.preferences.getInteger("w2level6", 0);
    this.world2Level7Score = this.preferences.getInteger("w2level7", 0);
    this.world2Level8Score = this.preferences.getInteger("w2level8", 0);
    this.world2Level9Score = this.preferences.getInteger("w2level9", 0);
    this.world2Level10Score = this.preferences.getInteger("w2level10", 0);
    this.world2Level11Score = this.preferences.getInteger("w2level11", 0);
    this.world2Level12Score = this.preferences.getInteger("w2level12", 0);
  }
  
  /**
   * Writes every field, so calling it before load() would store the Java defaults, such as sound
   * off and maxlevel 0.
   */
  public final void save() {
    this.preferences.putBoolean("sound", this.soundEnabled);
    this.preferences.putBoolean("music", this.musicEnabled);
    this.preferences.putFloat("volSound", this.soundVolume);
    this.preferences.putFloat("volMusic", this.musicVolume);
    this.preferences.putInteger("maxlevel", this.maxLevel);
    this.preferences.putInteger("notime", this.launchCount);
    this.preferences.putInteger("level1", this.level1Score);
    this.preferences.putInteger("level2", this.level2Score);
    this.preferences.putInteger("level3", this.level3Score);
    this.preferences.putInteger("level4", this.level4Score);
    this.preferences.putInteger("level5", this.level5Score);
    this.preferences.putInteger("level6", this.level6Score);
    this.preferences.putInteger("level7", this.level7Score);
    this.preferences.putInteger("level8", this.level8Score);
    this.preferences.putInteger("level9", this.level9Score);
    this.preferences.putInteger("level10", this.level10Score);
    this.preferences.putInteger("level11", this.level11Score);
    this.preferences.putInteger("level12", this.level12Score);
    this.preferences.putInteger("w2level1", this.world2Level1Score);
    this.preferences.putInteger("w2level2", this.world2Level2Score);
    this.preferences.putInteger("w2level3", this.world2Level3Score);
    this.preferences.putInteger("w2level4", this.world2Level4Score);
    this.preferences.putInteger("w2level5", this.world2Level5Score);
    this.preferences.putInteger("w2level6", this.world2Level6Score);
    this.preferences.putInteger("w2level7", this.world2Level7Score);
    this.preferences.putInteger("w2level8", this.world2Level8Score);
    this.preferences.putInteger("w2level9", this.world2Level9Score);
    this.preferences.putInteger("w2level10", this.world2Level10Score);
    this.preferences.putInteger("w2level11", this.world2Level11Score);
    this.preferences.putInteger("w2level12", this.world2Level12Score);
    this.preferences.putBoolean("rated", this.rated);
    // The put calls only change the in-memory store; flush() commits them to storage.
    this.preferences.flush();
  }
}
