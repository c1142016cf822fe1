// Stand-in for the obfuscated libGDX name of Gdx: c_2 sets its fields from Gdx before the game's a().
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class g {
  public static App a;
  public static Graphics b;
  public static Input d;
  public static Files e;
  public static GL20 g;

  static void set() {
    a = new App();
    b = Gdx.graphics;
    d = Gdx.input;
    e = Gdx.files;
    g = Gdx.gl;
  }

  /** The members of Application that the project calls. */
  public static final class App {
    public w getPreferences(String name) { return new w(Gdx.app.getPreferences(name)); }

    public void error(String tag, String message, Throwable exception) { Gdx.app.error(tag, message, exception); }

    public void exit() { Gdx.app.exit(); }
  }
}
