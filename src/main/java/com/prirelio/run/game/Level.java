package com.prirelio.run.game;

import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.g2d.y;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.prirelio.asset.Assets;
import com.prirelio.asset.AudioPlayer;
import com.prirelio.asset.Settings;
import com.prirelio.screen.CrocodileGame;

/**
 * The game after the splash, laid out on the 800x480 stage. State 0 is the menu; 2 means a run is
 * in play.
 */
public final class Level {
  public int state;
  private final CrocodileGame game;
  private final Assets assets = Assets.INSTANCE;
  private final Settings settings = Settings.INSTANCE;
  private final Rectangle playBounds = new Rectangle(300.0F, 170.0F, 200.0F, 100.0F);
  private final Rectangle moreBounds = new Rectangle(300.0F, 50.0F, 200.0F, 100.0F);
  private final Rectangle soundBounds = new Rectangle(20.0F, 20.0F, 80.0F, 80.0F);
  private final Rectangle musicBounds = new Rectangle(120.0F, 20.0F, 80.0F, 80.0F);
  private final Rectangle stopBounds = new Rectangle(700.0F, 380.0F, 80.0F, 80.0F);
  /**
   * This frame's touch-down on the stage, or null.
   */
  private Vector2 touch;
  
  public Level(CrocodileGame game) {
    this.game = game;
    // Stays loaded while the Level runs.
    this.assets.loadStartScreen();
    AudioPlayer.INSTANCE.play(this.assets.music.track);
  }
  
  public final void postEvent(int event) {
    // The dialogs that these events open are not joined yet.
  }
  
  public final void update(float delta) {
    this.touch = InputHandler.touch == null ? null
        : this.game.getStage().toStage(InputHandler.touch.x, InputHandler.touch.y);
    if (InputHandler.backPressed || pressed(this.stopBounds)) {
      AudioPlayer.INSTANCE.stop();
      this.game.listener.onQuit();
      com.badlogic.gdx.g.a.exit();
    } else if (pressed(this.soundBounds)) {
      this.settings.soundEnabled = !this.settings.soundEnabled;
      this.settings.save();
    } else if (pressed(this.musicBounds)) {
      this.settings.musicEnabled = !this.settings.musicEnabled;
      this.settings.save();
      AudioPlayer.INSTANCE.resume();
    } else {
      // Play and more only click until the screens they open are joined.
      pressed(this.playBounds);
      pressed(this.moreBounds);
    }
  }
  
  public final void render() {
    v batch = this.game.getBatch();
    batch.setProjectionMatrix(this.game.getCamera().combined);
    batch.a();
    batch.draw(this.assets.cloudBackRegion, 0.0F, 0.0F, this.game.getStage().getWidth(), this.game.getStage().getHeight());
    batch.draw(this.assets.titleRegion, 150.0F, 300.0F);
    draw(held(this.playBounds) ? this.assets.playOnRegion : this.assets.playOffRegion, this.playBounds);
    draw(held(this.moreBounds) ? this.assets.moreOnRegion : this.assets.moreOffRegion, this.moreBounds);
    draw(this.settings.soundEnabled ? this.assets.soundOnRegion : this.assets.soundOffRegion, this.soundBounds);
    draw(this.settings.musicEnabled ? this.assets.musicOnRegion : this.assets.musicOffRegion, this.musicBounds);
    draw(this.assets.stopRegion, this.stopBounds);
    batch.b();
  }
  
  /**
   * True, with the click sound, when this frame's touch-down is on the button.
   */
  private boolean pressed(Rectangle bounds) {
    if ((this.touch == null) || !bounds.contains(this.touch)) {
      return false;
    }
    AudioPlayer.playSound(this.assets.sounds.clickSound);
    return true;
  }
  
  /**
   * True while a finger is down on the button.
   */
  private boolean held(Rectangle bounds) {
    return com.badlogic.gdx.g.d.isTouched()
        && bounds.contains(this.game.getStage().toStage(com.badlogic.gdx.g.d.getX(), com.badlogic.gdx.g.d.getY()));
  }
  
  private void draw(y region, Rectangle bounds) {
    this.game.getBatch().draw(region, bounds.x, bounds.y, bounds.width, bounds.height);
  }
}
