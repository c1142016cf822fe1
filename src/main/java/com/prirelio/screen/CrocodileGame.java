/*
 * Drives start-up and the frame loop as a libGDX ApplicationListener. create() installs input,
 * prepares the splash logo, queues the common assets, loads settings and records the launch.
 * render() advances loading each frame and draws the logo until both loading and the splash delay
 * are done. It then builds the helpers and the Level once and passes later frames to it. pause()
 * and dispose() act only once that Level exists.
 */
package com.prirelio.screen;

import com.prirelio.run.game.FrameTicker;
import com.prirelio.run.game.GameStage;
import com.prirelio.run.game.InputHandler;
import com.prirelio.run.game.Level;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirelio.asset.Assets;
import com.prirelio.asset.Settings;

public final class CrocodileGame implements ApplicationListener {
  public ScreenListener listener;
  Settings settings;
  private TextureRegion logoRegion;
  private Sprite logoSprite;
  private SpriteBatch batch;
  private GameStage stage;
  private OrthographicCamera camera;
  private Texture logoTexture;
  private Level level;
  /**
   * Number of calls to render() the logo stays up, even if loading ends sooner.
   */
  int splashTimer = 75;
  
  public CrocodileGame(ScreenListener listener) {
    this.listener = listener;
  }
  
  @Override
  public final void create() {
    Gdx.input.setInputProcessor(new InputHandler());
    // On Android, back key events go to the input processor instead of closing the app.
    Gdx.input.setCatchBackKey(true);
    this.logoTexture = new Texture(Gdx.files.internal("images/stemlogo.jpg"));
    this.logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    // Takes the 800x480 area at the texture's top-left; the sprite is then stretched to the window
    // size.
    this.logoRegion = new TextureRegion(this.logoTexture, 0, 0, 800, 480);
    this.logoSprite = new Sprite(this.logoRegion);
    this.logoSprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    // Must precede the first render(), which calls update() on this manager.
    Assets.INSTANCE.loadCommon(new AssetManager());
    this.settings = Settings.INSTANCE;
    this.settings.load();
    // Counts launches and is saved at once, so the modulo checks in render() see a new value each
    // start.
    this.settings.launchCount += 1;
    this.settings.save();
    this.stage = new GameStage();
    // Stage and camera share an 800 by 480 world size whatever the window size.
    this.stage.setSize(800.0F, 480.0F);
    this.camera = new OrthographicCamera();
    this.camera.setToOrtho(false, 800.0F, 480.0F);
    this.batch = new SpriteBatch();
  }
  
  @Override
  public final void render() {
    Gdx.graphics.setTitle("Crocodile Run -- FPS: " + Gdx.graphics.getFramesPerSecond());
    // Counts down once per frame and stops at 0: even if loading ends by frame 20, the 75th call
    // is the first with a zero timer, so the level starts then.
    if (this.splashTimer > 0) {
      this.splashTimer -= 1;
    }
    // The logo is shown until the assets are loaded and the splash delay has run out
    if ((!Assets.INSTANCE.getManager().update()) || (this.splashTimer != 0)) {
      Gdx.gl.glClearColor(0.9F, 0.9F, 0.7F, 1.0F);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      this.batch.begin();
      this.logoSprite.draw(this.batch);
      this.batch.end();
    } else {
      // True only on the first frame past the splash; later frames go straight to update and
      // render.
      if (this.level == null) {
        Assets.INSTANCE.createHelpers();
        this.level = new Level(this);
        this.logoTexture.dispose();
        // Worked case: launch 15 divides by 3 and by 5, so both events are posted, the rate one
        // first unless already rated; launch 6 posts only the rate event, launch 10 only the more
        // event.
        if ((!this.settings.rated) && (this.settings.launchCount % 3 == 0)) {
          this.level.postEvent(Level.RATE_EVENT);
        }
        if (this.settings.launchCount % 5 == 0) {
          this.level.postEvent(Level.MORE_EVENT);
        }
      }
      this.level.update(Gdx.graphics.getDeltaTime());
      this.level.render();
    }
    // Called on every frame, during the splash as well.
    FrameTicker.tick();
  }
  
  @Override
  public final void pause() {
    // Before the level exists there is nothing to pause; the event is posted only in state 2.
    if ((this.level != null) && (this.level.state == 2)) {
      this.level.postEvent(Level.PAUSE_EVENT);
    }
  }
  
  @Override
  public final void resize(int width, int height) {}
  
  @Override
  public final void resume() {}
  
  @Override
  public final void dispose() {
    // Assets.dispose() needs createHelpers(), which runs when the level is built.
    if (this.level != null) {
      Assets.INSTANCE.dispose();
    }
  }
  
  public final SpriteBatch getBatch() {
    return this.batch;
  }
  
  public final GameStage getStage() {
    return this.stage;
  }
  
  public final OrthographicCamera getCamera() {
    return this.camera;
  }
}
