/*
 * Runs every screen after the splash as one state machine. Each update maps the frame's touch-down
 * from InputHandler onto the stage once. It then gives the input either to the dialog at the head
 * of the event queue or to the current state's screen. Queued events are answered one at a time,
 * and pause and end events also move the state to 3, which freezes the run while render keeps
 * drawing it under the dialog. Tracks are laid out from a seed equal to the level number, and wins
 * raise Settings.maxLevel and keep best scores through reflection on Settings fields.
 */
package com.prirelio.run.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.prirelio.asset.Assets;
import com.prirelio.asset.AudioPlayer;
import com.prirelio.asset.Settings;
import com.prirelio.screen.CrocodileGame;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The game after the splash, laid out on the 800x480 stage. State 0 is the menu, 1 the world
 * select, 4 a world's levels, 2 a run in play and 3 a run stopped under a dialog.
 */
public final class Level {
  public static final int RATE_EVENT = 7971975;
  public static final int MORE_EVENT = 9955715;
  public static final int PAUSE_EVENT = 4852679;
  /** Posted by the Level itself when a run ends, won or lost. */
  private static final int END_EVENT = 0;
  /** The height the crocodile runs at, on the hill. */
  private static final float GROUND = 150.0F;
  public int state;
  private final CrocodileGame game;
  private final Assets assets = Assets.INSTANCE;
  private final Settings settings = Settings.INSTANCE;
  /**
   * Button areas are in stage units, y up from the bottom-left. A tap at window point (400, 260)
   * maps to stage (400, 220), inside playBounds, which spans x 300 to 500 and y 170 to 270.
   */
  private final Rectangle playBounds = new Rectangle(300.0F, 170.0F, 200.0F, 100.0F);
  private final Rectangle moreBounds = new Rectangle(300.0F, 50.0F, 200.0F, 100.0F);
  private final Rectangle soundBounds = new Rectangle(20.0F, 20.0F, 80.0F, 80.0F);
  private final Rectangle musicBounds = new Rectangle(120.0F, 20.0F, 80.0F, 80.0F);
  private final Rectangle stopBounds = new Rectangle(700.0F, 380.0F, 80.0F, 80.0F);
  private final Rectangle world1Bounds = new Rectangle(140.0F, 180.0F, 200.0F, 120.0F);
  private final Rectangle world2Bounds = new Rectangle(460.0F, 180.0F, 200.0F, 120.0F);
  private final Rectangle yesBounds = new Rectangle(200.0F, 150.0F, 120.0F, 80.0F);
  private final Rectangle noBounds = new Rectangle(480.0F, 150.0F, 120.0F, 80.0F);
  private final Rectangle pauseBounds = new Rectangle(720.0F, 400.0F, 64.0F, 64.0F);
  /** Posted events in order. The first one's dialog is open. */
  private final ArrayDeque<Integer> events = new ArrayDeque<>();
  /** The run's rocks, coins and crocodile, placed along the track. */
  private final List<Rectangle> rocks = new ArrayList<>();
  private final List<Rectangle> coins = new ArrayList<>();
  private final Rectangle crocodile = new Rectangle();
  /**
   * world is 1 or 2 and picks the assets and the block of 12 level numbers, so levelNumber runs 1
   * to 24.
   */
  private int world;
  private int levelNumber;
  private int score;
  private float speed;
  private float length;
  private float distance;
  private float velocity;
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
  
  /**
   * Pause and end events stop the run at once, even when another dialog is still ahead of them in
   * the queue. A dialog is readied here only when the queue was empty; otherwise updateDialog
   * readies it when the one before it is answered.
   */
  public final void postEvent(int event) {
    if ((event == PAUSE_EVENT) || (event == END_EVENT)) {
      this.state = 3;
    }
    this.events.add(event);
    if (this.events.size() == 1) {
      open();
    }
  }
  
  /**
   * Readies the dialog at the head of the queue.
   */
  private void open() {
    // peek gives null on an empty queue, which equals handles. Only the more-games panel needs
    // assets loaded; the yes/no dialogs draw from regions already loaded.
    if (Integer.valueOf(MORE_EVENT).equals(this.events.peek())) {
      this.assets.loadAdIcons();
    }
  }
  
  public final void update(float delta) {
    this.touch = InputHandler.touch == null ? null
        : this.game.getStage().toStage(InputHandler.touch.x, InputHandler.touch.y);
    boolean back = InputHandler.backPressed;
    Integer event = this.events.peek();
    if (event != null) {
      updateDialog(event, back);
    } else if (this.state == 0) {
      if (back || pressed(this.stopBounds)) {
        AudioPlayer.INSTANCE.stop();
        this.game.listener.onQuit();
        Gdx.app.exit();
      } else if (pressed(this.soundBounds)) {
        this.settings.soundEnabled = !this.settings.soundEnabled;
        this.settings.save();
      } else if (pressed(this.musicBounds)) {
        this.settings.musicEnabled = !this.settings.musicEnabled;
        this.settings.save();
        // resume applies the new music setting at once, playing the track when on and pausing it
        // when off.
        AudioPlayer.INSTANCE.resume();
      } else if (pressed(this.playBounds)) {
        this.game.listener.onStart();
        this.state = 1;
      } else if (pressed(this.moreBounds)) {
        postEvent(MORE_EVENT);
      }
    } else if (this.state == 1) {
      if (back) {
        this.state = 0;
      } else if (pressed(this.world1Bounds) || (pressed(this.world2Bounds) && (this.settings.maxLevel > 12))) {
        this.world = this.touch.x < this.world2Bounds.x ? 1 : 2;
        this.state = 4;
      }
    } else if (this.state == 4) {
      if (back) {
        this.state = 1;
      }
      // In world 2, index 0 is level 13. Back skips the loop, so no level starts on the frame that
      // leaves; levels numbered above maxLevel are not started.
      for (int i = 0; (i < 12) && !back; i++) {
        int number = (this.world - 1) * 12 + i + 1;
        if (pressed(cell(i)) && (number <= this.settings.maxLevel)) {
          this.levelNumber = number;
          this.game.listener.onLevelSelected(number);
          if (this.world == 1) {
            // The world's sky and hill must be loaded before render draws the run.
            this.assets.loadWorldOne();
          } else {
            this.assets.loadWorldTwo();
          }
          startRun();
        }
      }
    } else if (this.state == 2) {
      updateRun(delta);
    }
  }
  
  /**
   * The open dialog takes the frame's input; the screen under it takes none.
   */
  private void updateDialog(int event, boolean back) {
    // The more-games panel has no buttons: any tap or back closes it, frees its icons and readies
    // the next queued dialog.
    if (event == MORE_EVENT) {
      if (back || (this.touch != null)) {
        this.events.poll();
        this.assets.unloadAdIcons();
        open();
      }
      return;
    }
    // The dialog stays open until yes, no or back, and back counts as no. pressed plays the click,
    // so each button is tested at most once a frame.
    boolean yes = pressed(this.yesBounds);
    if (!yes && !back && !pressed(this.noBounds)) {
      return;
    }
    this.events.poll();
    open();
    if ((event == RATE_EVENT) && yes) {
      this.settings.rated = true;
      this.settings.save();
    } else if ((event == PAUSE_EVENT) && !yes) {
      this.state = 2;
      this.game.listener.onResume();
    } else if ((event == END_EVENT) && yes) {
      this.game.listener.onRetry();
      startRun();
    } else if (event != RATE_EVENT) {
      // Yes when paused, or no at the end of a run, leaves to the menu.
      this.state = 0;
      this.game.listener.onMenu();
    }
  }
  
  /**
   * Lays out the level's track from its number alone, so each run of a level is the same, and
   * starts it.
   */
  private void startRun() {
    // Seeding with the level number gives the same track on every run. Level 1 runs at 260 units
    // per second over 3500 units, so steps of 390 up to 650 place 5 to 7 items from x 800.
    Random random = new Random(this.levelNumber);
    this.speed = 250.0F + 10.0F * this.levelNumber;
    this.length = 3000.0F + 500.0F * this.levelNumber;
    this.rocks.clear();
    this.coins.clear();
    // Items are spaced so that a jump over a rock lands before the next one.
    for (float x = 800.0F; x < this.length; x += this.speed * (1.5F + random.nextFloat())) {
      if (random.nextBoolean()) {
        this.rocks.add(new Rectangle(x, GROUND, 60.0F, 50.0F));
      } else {
        this.coins.add(new Rectangle(x, GROUND + random.nextInt(2) * 120.0F, 40.0F, 40.0F));
      }
    }
    // The crocodile starts 100 units into the track; updateRun keeps it 100 ahead of distance, so
    // it stays at screen x 100.
    this.crocodile.set(100.0F, GROUND, 120.0F, 80.0F);
    this.distance = 0.0F;
    this.velocity = 0.0F;
    this.score = 0;
    this.state = 2;
  }
  
  private void updateRun(float delta) {
    // update does not hand back to updateRun, so it is read here. Once paused, the state is 3 and
    // update stops calling updateRun.
    if (InputHandler.backPressed || pressed(this.pauseBounds)) {
      postEvent(PAUSE_EVENT);
      return;
    }
    // The clamp below sets y to exactly GROUND on landing, so this test allows a jump only from
    // the ground. Launched at 800 against 1500 of gravity, a jump peaks about 213 units up and
    // lasts about 1.07 seconds.
    if ((this.touch != null) && (this.crocodile.y == GROUND)) {
      this.velocity = 800.0F;
      AudioPlayer.playSound(this.assets.sounds.jumpSound);
    }
    this.distance += this.speed * delta;
    // Gravity keeps lowering velocity on the ground too; the clamp holds y, and the next jump
    // resets velocity to 800.
    this.velocity -= 1500.0F * delta;
    this.crocodile.setPosition(this.distance + 100.0F, Math.max(GROUND, this.crocodile.y + this.velocity * delta));
    for (Iterator<Rectangle> coins = this.coins.iterator(); coins.hasNext();) {
      if (this.crocodile.overlaps(coins.next())) {
        coins.remove();
        this.score += 1;
        AudioPlayer.playSound(this.assets.sounds.coinSound);
      }
    }
    // A rock hit is checked before the finish, so touching a rock on the last frame still loses.
    if (this.rocks.stream().anyMatch(this.crocodile::overlaps)) {
      AudioPlayer.playSound(this.assets.sounds.gameOverSound);
      postEvent(END_EVENT);
    } else if (this.distance >= this.length) {
      AudioPlayer.playSound(this.assets.sounds.winSound);
      // Only a win records the score, and maxLevel only rises, to one past the level won.
      bestScore(this.levelNumber, this.score);
      this.settings.maxLevel = Math.max(this.settings.maxLevel, this.levelNumber + 1);
      this.settings.save();
      this.game.listener.onLevelComplete();
      postEvent(END_EVENT);
    }
  }
  
  /**
   * Keeps the level's best score in its Settings field, and gives it.
   */
  private int bestScore(int number, int score) {
    try {
      // Level 5 maps to level5Score and level 14 to world2Level2Score. With a score of 0 the
      // stored best is unchanged and returned, which render uses to read it. A name that is not a
      // public field of Settings raises IllegalStateException.
      Field field = Settings.class.getField(number > 12 ? "world2Level" + (number - 12) + "Score" : "level" + number + "Score");
      field.setInt(this.settings, Math.max(score, field.getInt(this.settings)));
      return field.getInt(this.settings);
    } catch (ReflectiveOperationException exception) {
      throw new IllegalStateException(exception);
    }
  }
  
  /**
   * The button of a world's level, by its index in the world.
   */
  private Rectangle cell(int index) {
    // Four columns 180 apart by three rows 110 apart, top row first: index 5 is column 1, row 1,
    // at x 250, y 180.
    return new Rectangle(70.0F + index % 4 * 180.0F, 290.0F - index / 4 * 110.0F, 120.0F, 90.0F);
  }
  
  public final void render() {
    SpriteBatch batch = this.game.getBatch();
    batch.setProjectionMatrix(this.game.getCamera().combined);
    batch.begin();
    if ((this.state == 2) || (this.state == 3)) {
      batch.draw(this.world == 1 ? this.assets.skyRegion : this.assets.world2SkyRegion, 0.0F, 0.0F);
      AtlasRegion hill = this.world == 1 ? this.assets.hillRegion : this.assets.world2HillRegion;
      // Two hill copies 800 apart scroll by distance modulo 800: at distance 1000 they sit at x
      // -200 and 600, covering the stage.
      batch.draw(hill, -(this.distance % 800.0F), 0.0F);
      batch.draw(hill, 800.0F - (this.distance % 800.0F), 0.0F);
      this.rocks.forEach(rock -> drawOnTrack(this.assets.items.rockRegion, rock));
      this.coins.forEach(coin -> drawOnTrack(this.assets.items.coinRegion, coin));
      drawOnTrack(this.assets.items.crocodileRegion, this.crocodile);
      draw(this.assets.gui.pauseRegion, this.pauseBounds);
      this.assets.fonts.largeFont.draw(batch, String.valueOf(this.score), 20.0F, 460.0F);
    } else {
      batch.draw(this.assets.cloudBackRegion, 0.0F, 0.0F, this.game.getStage().getWidth(), this.game.getStage().getHeight());
    }
    if (this.state == 0) {
      batch.draw(this.assets.titleRegion, 150.0F, 300.0F);
      draw(held(this.playBounds) ? this.assets.playOnRegion : this.assets.playOffRegion, this.playBounds);
      draw(held(this.moreBounds) ? this.assets.moreOnRegion : this.assets.moreOffRegion, this.moreBounds);
      draw(this.settings.soundEnabled ? this.assets.soundOnRegion : this.assets.soundOffRegion, this.soundBounds);
      draw(this.settings.musicEnabled ? this.assets.musicOnRegion : this.assets.musicOffRegion, this.musicBounds);
      draw(this.assets.stopRegion, this.stopBounds);
    } else if (this.state == 1) {
      batch.draw(this.assets.worldSelectRegion, 200.0F, 400.0F);
      draw(held(this.world1Bounds) ? this.assets.world1OnRegion : this.assets.world1OffRegion, this.world1Bounds);
      draw(held(this.world2Bounds) ? this.assets.world2OnRegion : this.assets.world2OffRegion, this.world2Bounds);
      if (this.settings.maxLevel <= 12) {
        batch.draw(this.assets.bigLockRegion, 510.0F, 190.0F);
      }
    } else if (this.state == 4) {
      for (int i = 0; i < 12; i++) {
        Rectangle cell = cell(i);
        int number = (this.world - 1) * 12 + i + 1;
        this.assets.fonts.mediumFont.draw(batch, String.valueOf(number), cell.x + 40.0F, cell.y + 80.0F);
        this.assets.fonts.smallFont.draw(batch, String.valueOf(bestScore(number, 0)), cell.x + 40.0F, cell.y + 30.0F);
        if (number > this.settings.maxLevel) {
          draw(this.assets.bigLockRegion, cell);
        }
      }
    }
    Integer event = this.events.peek();
    if (Integer.valueOf(MORE_EVENT).equals(event)) {
      // Ten icons in two rows of five, 150 apart across and 170 down: index 7 lands at x 340, y
      // 80.
      AtlasRegion[] icons = {this.assets.chicken2Region, this.assets.ninjaRegion, this.assets.monkeyRun2Region,
          this.assets.bunnyRegion, this.assets.crocodileAdventureRegion, this.assets.pandaRegion,
          this.assets.zombieRegion, this.assets.cavemanRegion, this.assets.monkeyRegion, this.assets.chickenRegion};
      for (int i = 0; i < icons.length; i++) {
        batch.draw(icons[i], 40.0F + i % 5 * 150.0F, 250.0F - i / 5 * 170.0F);
      }
    } else if (event != null) {
      draw(held(this.yesBounds) ? this.assets.yesOnRegion : this.assets.yesOffRegion, this.yesBounds);
      draw(held(this.noBounds) ? this.assets.noOnRegion : this.assets.noOffRegion, this.noBounds);
      if (event == END_EVENT) {
        this.assets.fonts.largeFont.draw(batch, String.valueOf(this.score), 390.0F, 320.0F);
      }
    }
    batch.end();
  }
  
  /**
   * True, with the click sound, when this frame's touch-down is on the button.
   */
  private boolean pressed(Rectangle bounds) {
    // touch holds only this frame's touch-down, so a tap acts on one frame; each hit plays the
    // click.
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
    // Uses the live pointer rather than the frame's touch-down, so a button shows its pressed
    // image for as long as a finger rests on it.
    return Gdx.input.isTouched()
        && bounds.contains(this.game.getStage().toStage(Gdx.input.getX(), Gdx.input.getY()));
  }
  
  private void draw(AtlasRegion region, Rectangle bounds) {
    this.game.getBatch().draw(region, bounds.x, bounds.y, bounds.width, bounds.height);
  }
  
  private void drawOnTrack(AtlasRegion region, Rectangle bounds) {
    // Track x minus distance gives screen x, so items scroll left as the run goes on.
    this.game.getBatch().draw(region, bounds.x - this.distance, bounds.y, bounds.width, bounds.height);
  }
}
