/*
 * Drives whole user journeys through CrocodileGame: a headless backend supplies the app and
 * preferences, while GL, graphics and input are mocks, so render runs without a window. Each test
 * launches with a chosen launch count, renders past the splash, then feeds touch-downs and back
 * presses through the captured input processor, one render per input. Results are checked through
 * the mocked ScreenListener, saved preferences, Settings and Assets fields, and private Level
 * fields read by reflection. The preferences are shared by all tests, so launch clears them first.
 */
package com.prirelio;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.*;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.prirelio.asset.Assets;
import com.prirelio.asset.AudioPlayer;
import com.prirelio.asset.Settings;
import com.prirelio.run.game.Level;
import com.prirelio.screen.CrocodileGame;
import com.prirelio.screen.ScreenListener;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.stubbing.Answer;

/** Drives CrocodileGame frame by frame on the headless backend, with GL mocked. */
class GameTest {
  static Preferences preferences;
  /**
   * A fresh mock for each test, since JUnit makes a new test instance per method.
   */
  ScreenListener listener = mock(ScreenListener.class);

  @BeforeAll
  static void startBackend() {
    HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
    config.updatesPerSecond = -1; // the tests render the frames
    config.preferencesDirectory = ".prefs-test/";
    new HeadlessApplication(new ApplicationAdapter() {}, config);
    // GL is a mock whose shader and program calls report id 1 and a success status, enough for the
    // sprite batch to build its shader.
    GL20 gl = mock(GL20.class);
    when(gl.glCreateShader(anyInt())).thenReturn(1);
    when(gl.glCreateProgram()).thenReturn(1);
    Answer<Void> success = call -> {
      // Writes 1 into the status buffer, the third argument of glGetShaderiv and glGetProgramiv.
      call.getArgument(2, IntBuffer.class).put(0, 1);
      return null;
    };
    doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
    doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
    Gdx.gl = Gdx.gl20 = gl;
    Gdx.graphics = mock(Graphics.class);
    // With the window the same 800x480 as the stage, toStage keeps a window x and turns a window y
    // into 480 minus it, which the tap points below rely on.
    when(Gdx.graphics.getWidth()).thenReturn(800);
    when(Gdx.graphics.getHeight()).thenReturn(480);
    when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60F);
    // isTouched stays false on the mock, so held never shows a pressed image; setInputProcessor
    // calls are recorded for menu.
    Gdx.input = mock(Input.class);
    preferences = Gdx.app.getPreferences("crocodilerun.prefs");
  }

  /** A launch after the given number of them, with its assets loaded. */
  CrocodileGame launch(int launches) {
    // notime holds the launch count, and create counts this launch, so launch(2) acts as the third
    // launch.
    preferences.clear();
    preferences.putInteger("notime", launches);
    CrocodileGame game = new CrocodileGame(listener);
    game.create();
    Assets.INSTANCE.getManager().finishLoading();
    return game;
  }

  /** Renders past the splash; gives the input processor that the game set. */
  InputProcessor menu(CrocodileGame game) {
    // The Level is built on the 75th frame.
    for (int i = 0; i < 75; i++) {
      game.render();
    }
    ArgumentCaptor<InputProcessor> input = ArgumentCaptor.forClass(InputProcessor.class);
    verify(Gdx.input, atLeastOnce()).setInputProcessor(input.capture());
    return input.getValue();
  }

  void tap(CrocodileGame game, InputProcessor input, int x, int y) {
    input.touchDown(x, y, 0, 0);
    game.render();
  }

  void back(CrocodileGame game, InputProcessor input) {
    input.keyDown(Input.Keys.BACK);
    game.render();
  }

  static Object field(Object owner, String name) throws Exception {
    // getDeclaredField looks only at the runtime class, which holds the private fields read here.
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  /** Picks the level of world one by its index there, from the menu. */
  Level start(CrocodileGame game, InputProcessor input, int index) throws Exception {
    tap(game, input, 400, 260); // play
    tap(game, input, 240, 240); // world one
    // Mirrors Level's cell layout in window pixels: index 11 taps (670, 365), stage (670, 115),
    // inside that cell's 610 to 730 by 70 to 160.
    tap(game, input, 130 + index % 4 * 180, 145 + index / 4 * 110);
    return (Level) field(game, "level");
  }

  /** Plays on until the run stops, jumping each rock when asked to, as a player would. */
  @SuppressWarnings("unchecked")
  void run(CrocodileGame game, InputProcessor input, Level level, boolean jump) throws Exception {
    Rectangle crocodile = (Rectangle) field(level, "crocodile");
    List<Rectangle> rocks = (List<Rectangle>) field(level, "rocks");
    while (level.state == 2) {
      float ahead = crocodile.x + crocodile.width;
      // A tap at the window's centre is clear of the pause button, and Level ignores it unless the
      // crocodile is on the ground.
      if (jump && rocks.stream().anyMatch(rock -> rock.x > ahead + 30 && rock.x < ahead + 60)) {
        input.touchDown(400, 240, 0, 0);
      }
      game.render();
    }
  }

  /**
   * cloudBackRegion is cleared first, so only the Level built on frame 75 can set it again.
   */
  @Test
  void splashHolds75FramesThenBuildsTheLevelAndCountsTheLaunch() {
    CrocodileGame game = launch(0);
    Assets.INSTANCE.cloudBackRegion = null;
    for (int i = 0; i < 74; i++) {
      game.render();
    }
    assertNull(Assets.INSTANCE.cloudBackRegion);
    game.render();
    assertNotNull(Assets.INSTANCE.cloudBackRegion);
    assertEquals(1, preferences.getInteger("notime"));
  }

  @Test
  void settingsStartWithFirstRunDefaultsAndSurviveASaveAndLoad() throws Exception {
    launch(0);
    Settings settings = Settings.INSTANCE;
    assertTrue(settings.soundEnabled && settings.musicEnabled && !settings.rated);
    assertEquals(0.5F, settings.soundVolume);
    assertEquals(0.5F, settings.musicVolume);
    int value = 1;
    // Each int field gets a distinct value, so a load that mixed up two keys would show as a
    // mismatch.
    for (Field field : Settings.class.getFields()) {
      if (field.getType() == int.class) {
        boolean one = field.getName().equals("maxLevel") || field.getName().equals("launchCount");
        assertEquals(one ? 1 : 0, field.getInt(settings), field.getName());
        field.setInt(settings, value++);
      }
    }
    settings.soundEnabled = false;
    settings.rated = true;
    settings.musicVolume = 0.25F;
    settings.save();
    settings.load();
    value = 1;
    for (Field field : Settings.class.getFields()) {
      if (field.getType() == int.class) {
        assertEquals(value++, field.getInt(settings), field.getName());
      }
    }
    assertFalse(settings.soundEnabled);
    assertTrue(settings.rated);
    assertEquals(0.25F, settings.musicVolume);
  }

  @Test
  void soundOffPlaysNothingAndMusicOffKeepsTheTrackPausedOnResume() {
    launch(0);
    Settings.INSTANCE.soundEnabled = false;
    Settings.INSTANCE.musicEnabled = false;
    Sound sound = mock(Sound.class);
    Music music = mock(Music.class);
    AudioPlayer.playSound(sound);
    AudioPlayer.INSTANCE.play(music);
    verify(sound, never()).play(anyFloat(), anyFloat(), anyFloat());
    verify(music, never()).play();
    // With music off, resume pauses the track; turned back on, resume plays it.
    AudioPlayer.INSTANCE.resume();
    verify(music).pause();
    Settings.INSTANCE.musicEnabled = true;
    AudioPlayer.INSTANCE.resume();
    verify(music).play();
  }

  @Test
  void worldLoadersKeepOneWorldOnTheManagerThatDisposeFrees() {
    CrocodileGame game = launch(0);
    AssetManager manager = Assets.INSTANCE.getManager();
    menu(game);
    Assets.INSTANCE.loadWorldOne();
    Assets.INSTANCE.loadWorldOne();
    assertEquals(800, Assets.INSTANCE.skyRegion.getRegionWidth());
    assertEquals(200, Assets.INSTANCE.hillRegion.getRegionHeight());
    Assets.INSTANCE.loadWorldTwo();
    assertFalse(manager.isLoaded("images/worldone.pack"));
    game.dispose();
    assertEquals(0, manager.getLoadedAssets());
  }

  @Test
  void soundButtonFlipsAndSavesTheSettingOncePerTap() {
    CrocodileGame game = launch(0);
    InputProcessor input = menu(game);
    input.touchDown(60, 420, 0, 0); // window point of the sound button
    game.render();
    // The second render has no new touch, so the setting flips only once.
    game.render();
    assertFalse(Settings.INSTANCE.soundEnabled);
    assertFalse(preferences.getBoolean("sound"));
  }

  @Test
  void backKeyOnTheMenuQuits() {
    CrocodileGame game = launch(0);
    back(game, menu(game));
    verify(listener).onQuit();
  }

  @Test
  void thirdLaunchAsksForARatingAndYesKeepsItRated() {
    CrocodileGame game = launch(2);
    InputProcessor input = menu(game);
    // The rating dialog queued on the third launch takes this tap, so the sound setting stays on.
    tap(game, input, 60, 420); // the sound button, under the dialog
    assertTrue(Settings.INSTANCE.soundEnabled);
    tap(game, input, 260, 290); // yes
    assertTrue(preferences.getBoolean("rated"));
    tap(game, input, 400, 260); // play
    verify(listener).onStart();
  }

  @Test
  void fifthLaunchShowsTheMoreGamesPanelUntilATap() {
    Assets.INSTANCE.chickenRegion = null;
    CrocodileGame game = launch(4);
    InputProcessor input = menu(game);
    assertNotNull(Assets.INSTANCE.chickenRegion);
    // Any tap closes the panel without reaching the play button under it.
    tap(game, input, 400, 260);
    verify(listener, never()).onStart();
    tap(game, input, 400, 260);
    verify(listener).onStart();
  }

  @Test
  void fifteenthLaunchOpensTheRatingThenThePanel() {
    Assets.INSTANCE.chickenRegion = null;
    CrocodileGame game = launch(14);
    InputProcessor input = menu(game);
    // The panel's icons load only when it reaches the head of the queue, after the rating.
    assertNull(Assets.INSTANCE.chickenRegion);
    // Back answers no to the rating, leaving rated false, and opens the panel.
    back(game, input);
    assertFalse(Settings.INSTANCE.rated);
    assertNotNull(Assets.INSTANCE.chickenRegion);
    back(game, input);
    tap(game, input, 400, 260);
    verify(listener).onStart();
  }

  @Test
  void aLevelWonKeepsItsBestScoreAndOpensTheNext() throws Exception {
    CrocodileGame game = launch(0);
    InputProcessor input = menu(game);
    // Jumping every rock finishes level 1; the win saves a positive best and raises maxlevel to 2.
    run(game, input, start(game, input, 0), true);
    verify(listener).onLevelSelected(1);
    verify(listener).onLevelComplete();
    assertTrue(preferences.getInteger("level1") > 0);
    assertEquals(2, preferences.getInteger("maxlevel"));
  }

  @Test
  void aRockEndsTheRunLostAndYesPlaysItAgain() throws Exception {
    CrocodileGame game = launch(0);
    InputProcessor input = menu(game);
    Level level = start(game, input, 0);
    run(game, input, level, false);
    assertEquals(3, level.state);
    verify(listener, never()).onLevelComplete();
    tap(game, input, 260, 290); // yes
    verify(listener).onRetry();
    assertEquals(2, level.state);
  }

  @Test
  void worldTwoStaysLockedUntilLevel12IsWon() throws Exception {
    CrocodileGame game = launch(0);
    InputProcessor input = menu(game);
    // maxLevel 12 keeps world two locked, so its tap leaves the world select in state 1.
    Settings.INSTANCE.maxLevel = 12;
    tap(game, input, 400, 260);
    tap(game, input, 560, 240); // world two
    Level level = (Level) field(game, "level");
    assertEquals(1, level.state);
    back(game, input);
    // Winning level 12 raises maxLevel to 13, and no on the end dialog returns to the menu.
    run(game, input, start(game, input, 11), true);
    tap(game, input, 540, 290); // no
    verify(listener).onMenu();
    tap(game, input, 400, 260);
    tap(game, input, 560, 240);
    assertEquals(4, level.state);
  }

  @Test
  void pauseEventStopsTheRunUntilNoAndYesLeaves() throws Exception {
    CrocodileGame game = launch(0);
    InputProcessor input = menu(game);
    Level level = start(game, input, 0);
    game.render();
    // After pause, a further render leaves the crocodile where it was.
    game.pause();
    Rectangle crocodile = (Rectangle) field(level, "crocodile");
    float x = crocodile.x;
    game.render();
    assertEquals(x, crocodile.x);
    back(game, input);
    verify(listener).onResume();
    assertEquals(2, level.state);
    // Window (752, 48) is stage (752, 432), inside the pause button.
    tap(game, input, 752, 48); // the pause button
    tap(game, input, 260, 290); // yes
    verify(listener).onMenu();
    assertEquals(0, level.state);
  }
}
