/*
 * Starts the game in an 800x480 window. Its ScreenListener is a stand-in for the phone app that
 * hosts the game: it only logs each call, with its argument.
 */
package com.prirelio.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.prirelio.screen.CrocodileGame;
import com.prirelio.screen.ScreenListener;
import java.lang.reflect.Proxy;

public final class DesktopLauncher {
  public static void main(String[] args) {
    ScreenListener host = (ScreenListener) Proxy.newProxyInstance(ScreenListener.class.getClassLoader(),
        new Class<?>[] {ScreenListener.class}, (proxy, method, arguments) -> {
          Gdx.app.log("ScreenListener", method.getName() + (arguments == null ? "" : " " + arguments[0]));
          return null;
        });
    Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
    config.setTitle("Crocodile Run");
    config.setWindowedMode(800, 480);
    new Lwjgl3Application(new CrocodileGame(host), config);
  }
}
