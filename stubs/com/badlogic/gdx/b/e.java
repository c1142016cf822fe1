// Stand-in for the obfuscated libGDX name of Sound: a thin wrapper, since the backend makes sounds.
package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Sound;

public class e {
  private final Sound sound;

  public e(Sound sound) { this.sound = sound; }

  public long play(float volume, float pitch, float pan) { return sound.play(volume, pitch, pan); }
}
