// Stand-in for the obfuscated libGDX name of Preferences: a thin wrapper, since the backend makes them.
package com.badlogic.gdx;

public class w {
  private final Preferences preferences;

  w(Preferences preferences) { this.preferences = preferences; }

  public boolean getBoolean(String key, boolean defValue) { return preferences.getBoolean(key, defValue); }

  public float getFloat(String key, float defValue) { return preferences.getFloat(key, defValue); }

  public int getInteger(String key, int defValue) { return preferences.getInteger(key, defValue); }

  public void putBoolean(String key, boolean val) { preferences.putBoolean(key, val); }

  public void putFloat(String key, float val) { preferences.putFloat(key, val); }

  public void putInteger(String key, int val) { preferences.putInteger(key, val); }

  public void flush() { preferences.flush(); }
}
