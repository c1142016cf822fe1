// Stand-in for the obfuscated libGDX name of Music: a thin wrapper, since the backend makes music.
package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Music;

public class c {
  private final Music music;

  public c(Music music) { this.music = music; }

  public void setLooping(boolean isLooping) { music.setLooping(isLooping); }

  public void setVolume(float volume) { music.setVolume(volume); }

  public boolean isPlaying() { return music.isPlaying(); }

  public void play() { music.play(); }

  public void pause() { music.pause(); }

  public void stop() { music.stop(); }
}
