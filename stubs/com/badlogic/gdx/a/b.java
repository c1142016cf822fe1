// Stand-in for the obfuscated libGDX name of AssetErrorListener.
package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.AssetErrorListener;

public interface b extends AssetErrorListener {}
