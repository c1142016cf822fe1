// Stand-in for the obfuscated libGDX name of ApplicationListener: a() create, b() render, c() pause.
package com.badlogic.gdx;

public interface c_2 extends ApplicationListener {
  void a();

  void b();

  void c();

  default void create() {
    g.set();
    a();
  }

  default void render() { b(); }

  default void pause() { c(); }

  default void resize(int width, int height) {}

  default void resume() {}

  default void dispose() {}
}
