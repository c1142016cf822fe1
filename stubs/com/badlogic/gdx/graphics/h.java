// Stand-in for the obfuscated libGDX name of OrthographicCamera: a(width, height) sets a y-up view of that size.
package com.badlogic.gdx.graphics;

public class h extends OrthographicCamera {
  public void a(float viewportWidth, float viewportHeight) { setToOrtho(false, viewportWidth, viewportHeight); }
}
