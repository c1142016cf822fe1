package com.prirelio;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.*;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.b.e;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.prirelio.asset.Assets;
import com.prirelio.asset.AudioPlayer;
import com.prirelio.asset.Settings;
import com.prirelio.screen.CrocodileGame;
import com.prirelio.screen.ScreenListener;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.stubbing.Answer;

/** Drives CrocodileGame frame by frame on the headless backend, with GL mocked. */
class GameTest {
  static Preferences preferences;
  ScreenListener listener = mock(ScreenListener.class);

  @BeforeAll
  static void startBackend() {
    HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
    config.updatesPerSecond = -1; // the tests render the frames
    config.preferencesDirectory = ".prefs-test/";
    new HeadlessApplication(new ApplicationAdapter() {}, config);
    GL20 gl = mock(GL20.class);
    when(gl.glCreateShader(anyInt())).thenReturn(1);
    when(gl.glCreateProgram()).thenReturn(1);
    Answer<Void> success = call -> {
      call.getArgument(2, IntBuffer.class).put(0, 1);
      return null;
    };
    doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
    doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
    Gdx.gl = Gdx.gl20 = gl;
    Gdx.graphics = mock(Graphics.class);
    when(Gdx.graphics.getWidth()).thenReturn(800);
    when(Gdx.graphics.getHeight()).thenReturn(480);
    Gdx.input = mock(Input.class);
    preferences = Gdx.app.getPreferences("crocodilerun.prefs");
  }

  /** A first launch, with its assets loaded. */
  CrocodileGame launch() {
    preferences.clear();
    CrocodileGame game = new CrocodileGame(listener);
    game.create();
    Assets.INSTANCE.getManager().b();
    return game;
  }

  /** Renders past the splash; gives the input processor that the game set. */
  InputProcessor menu(CrocodileGame game) {
    for (int i = 0; i < 75; i++) {
      game.render();
    }
    ArgumentCaptor<InputProcessor> input = ArgumentCaptor.forClass(InputProcessor.class);
    verify(Gdx.input, atLeastOnce()).setInputProcessor(input.capture());
    return input.getValue();
  }

  @Test
  void splashHolds75FramesThenBuildsTheLevelAndCountsTheLaunch() {
    CrocodileGame game = launch();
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
    launch();
    Settings settings = Settings.INSTANCE;
    assertTrue(settings.soundEnabled && settings.musicEnabled && !settings.rated);
    assertEquals(0.5F, settings.soundVolume);
    assertEquals(0.5F, settings.musicVolume);
    int value = 1;
    for (Field field : Settings.class.getFields()) {
      if (field.getType() == int.class) {
        boolean one = field.getName().equals("maxLevel") || field.getName().equals("noTimeCount");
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
    launch();
    Settings.INSTANCE.soundEnabled = false;
    Settings.INSTANCE.musicEnabled = false;
    e sound = mock(e.class);
    c music = mock(c.class);
    AudioPlayer.playSound(sound);
    AudioPlayer.INSTANCE.play(music);
    verify(sound, never()).play(anyFloat(), anyFloat(), anyFloat());
    verify(music, never()).play();
    AudioPlayer.INSTANCE.resume();
    verify(music).pause();
    Settings.INSTANCE.musicEnabled = true;
    AudioPlayer.INSTANCE.resume();
    verify(music).play();
  }

  @Test
  void worldLoaderFindsItsRegions() {
    Assets.INSTANCE.loadWorldOne();
    assertEquals(800, Assets.INSTANCE.skyRegion.getRegionWidth());
    assertEquals(200, Assets.INSTANCE.hillRegion.getRegionHeight());
  }

  @Test
  void soundButtonFlipsAndSavesTheSettingOncePerTap() {
    CrocodileGame game = launch();
    InputProcessor input = menu(game);
    input.touchDown(60, 420, 0, 0); // window point of the sound button
    game.render();
    game.render();
    assertFalse(Settings.INSTANCE.soundEnabled);
    assertFalse(preferences.getBoolean("sound"));
  }

  @Test
  void backKeyOnTheMenuQuits() {
    CrocodileGame game = launch();
    menu(game).keyDown(Input.Keys.BACK);
    game.render();
    verify(listener).onQuit();
  }
}
