// Stand-in for the obfuscated libGDX name of Disposable.
package com.badlogic.gdx.utils;

public interface i extends Disposable {}
