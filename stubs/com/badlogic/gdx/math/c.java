// Stand-in for the obfuscated libGDX name of MathUtils: c(float) clamps a volume to 0..1.
package com.badlogic.gdx.math;

public final class c {
  public static float c(float value) { return MathUtils.clamp(value, 0f, 1f); }
}
