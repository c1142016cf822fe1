/*
 * Plays short sounds and one looping music track, checking the on/off flags and volumes in
 * Settings on every call.
 */
package com.prirelio.asset;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public final class AudioPlayer {
  public static final AudioPlayer INSTANCE = new AudioPlayer();
  private Music currentMusic;
  
  public static void playSound(Sound sound) {
    if (Settings.INSTANCE.soundEnabled) {
      // Volume is the saved sound volume; pitch 1 is normal speed and pan 0 is centred.
      sound.play(1.0F * Settings.INSTANCE.soundVolume, 1.0F, 0.0F);
    }
  }
  
  public final void stop() {
    if (this.currentMusic != null) {
      this.currentMusic.stop();
    }
  }
  
  private AudioPlayer() {}
  
  public final void play(Music music) {
    // Kept even when music is off, so resume() can start it once enabled; stop() leaves it set
    // too.
    this.currentMusic = music;
    if (Settings.INSTANCE.musicEnabled) {
      music.setLooping(true);
      music.setVolume(Settings.INSTANCE.musicVolume);
      if (!music.isPlaying()) {
        music.play();
      }
    }
  }
  
  public final void resume() {
    if (this.currentMusic != null) {
      this.currentMusic.setVolume(Settings.INSTANCE.musicVolume);
      if (Settings.INSTANCE.musicEnabled) {
        if (!this.currentMusic.isPlaying()) {
          this.currentMusic.play();
        }
      } else {
        this.currentMusic.pause();
      }
    }
  }
}
