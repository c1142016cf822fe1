package com.prirelio.screen;

import com.prirelio.run.game.FrameTicker;
import com.prirelio.run.game.GameStage;
import com.prirelio.run.game.InputHandler;
import com.prirelio.run.game.Level;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.p;
import com.prirelio.asset.Assets;
import com.prirelio.asset.Settings;

/**
 * Shows a logo until loading ends, then hands each frame to a Level.
 */
public final class CrocodileGame implements c_2 {
  public ScreenListener listener;
  Settings settings;
  private ad logoRegion;
  private u viewport;
  private v batch;
  private GameStage stage;
  private h camera;
  private n logoTexture;
  private Level level;
  /**
   * Number of calls to b() the logo stays up, even if loading ends sooner.
   */
  int splashTimer = 75;
  
  public CrocodileGame(ScreenListener listener) {
    this.listener = listener;
  }
  
  @Override
  public final void a() {
    com.badlogic.gdx.g.d.setInputProcessor(new InputHandler());
    // The back key is caught so it does not close the app.
    com.badlogic.gdx.g.d.setCatchBackKey(true);
    this.logoTexture = new n(com.badlogic.gdx.g.e.internal("images/stemlogo.jpg"));
    this.logoTexture.a(p.Linear, p.Linear);
    // 800x480 matches the stage and camera size set below.
    this.logoRegion = new ad(this.logoTexture, 0, 0, 800, 480);
    this.viewport = new u(this.logoRegion);
    this.viewport.a(com.badlogic.gdx.g.b.getWidth(), com.badlogic.gdx.g.b.getHeight());
    // Must run before createHelpers(), which reads these files from the same manager.
    Assets.INSTANCE.loadCommon(new f());
    this.settings = Settings.INSTANCE;
    this.settings.load();
    // Counts launches and is saved at once, so the modulo checks in b() see a new value each
    // start.
    this.settings.noTimeCount += 1;
    this.settings.save();
    this.stage = new GameStage();
    this.stage.setSize(800.0F, 480.0F);
    this.camera = new h();
    this.camera.a(800.0F, 480.0F);
    this.batch = new v();
  }
  
  @Override
  public final void b() {
    com.badlogic.gdx.g.b.setTitle("Crocodile Run -- FPS: " + com.badlogic.gdx.g.b.getFramesPerSecond());
    // Stops at zero and never goes back up, so zero means the delay is over.
    if (this.splashTimer > 0) {
      this.splashTimer -= 1;
    }
    // The logo is shown until the assets are loaded and the splash delay has run out
    if ((!Assets.INSTANCE.getManager().a()) || (this.splashTimer != 0)) {
      com.badlogic.gdx.g.g.glClearColor(0.9F, 0.9F, 0.7F, 1.0F);
      com.badlogic.gdx.g.g.glClear(16384);
      this.batch.a();
      this.viewport.a(this.batch);
      this.batch.b();
    } else {
      // The level is built once, on the first frame after the splash ends.
      if (this.level == null) {
        Assets.INSTANCE.createHelpers();
        this.level = new Level(this);
        // The logo texture is freed here, so the logo branch must not run again once a level
        // exists.
        this.logoTexture.dispose();
        // With a count of 3, 6, 9 … and not rated, this event is posted. At 15 both events are
        // posted.
        if ((!this.settings.rated) && (this.settings.noTimeCount % 3 == 0)) {
          this.level.postEvent(7971975);
        }
        if (this.settings.noTimeCount % 5 == 0) {
          this.level.postEvent(9955715);
        }
      }
      this.level.update(com.badlogic.gdx.g.b.getDeltaTime());
      this.level.render();
    }
    FrameTicker.tick();
  }
  
  @Override
  public final void c() {
    // Only posted when a level exists and its state is 2. Before the splash ends nothing happens.
    if ((this.level != null) && (this.level.state == 2)) {
      this.level.postEvent(4852679);
    }
  }
  
  @Override
  public final void dispose() {
    // Assets.dispose() needs createHelpers(), which runs when the level is built.
    if (this.level != null) {
      Assets.INSTANCE.dispose();
    }
  }
  
  public final v getBatch() {
    return this.batch;
  }
  
  public final GameStage getStage() {
    return this.stage;
  }
  
  public final h getCamera() {
    return this.camera;
  }
}
