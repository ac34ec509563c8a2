/*
 * Robolectric tests that start main through Start.launch before every test and then run the game
 * by moving the main looper's clock forward with ticks. They read the activity's fields and views
 * to check the layout, balloon motion and animation, a pop by tap, key handling, and pausing and
 * resuming. The tick counts assume the game's timer fires once every 40 ms, and the seedTick
 * checks hold the tests to that.
 */
package rainbow.balloon.pop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private ActivityController<main> controller;
	private main game;

	/**
	 * One game tick is 40 ms of looper time, so ticks(3) lets three more timer events run.
	 */
	private static void ticks(int n) {
		Start.idle(40L * n);
	}

	@Before
	public void launch() {
		controller = Start.launch();
		game = controller.get();
	}

	@Test
	public void launchLaysOutPanelBalloonsFireworksAndBanner() {
		BALayout panel = game._game.pnl.getObject();
		assertEquals(320, panel.getWidth());
		assertEquals(420, panel.getHeight());
		assertTrue(panel.getBackground() instanceof BitmapDrawable);
		assertEquals(60, panel.getChildCount());
		assertTrue(panel.getChildAt(59) instanceof ImageView);
		View ad = game._adview1.getObject();
		assertEquals(0, ad.getLeft());
		assertEquals(420, ad.getTop());
		assertEquals(320, ad.getWidth());
		assertEquals(50, ad.getHeight());
		assertTrue(ad.isShown());
		assertSame(ad, game.layout.getChildAt(game.layout.getChildCount() - 1));
		// Start.launch has already idled 5 ms, less than one interval, so the first tick lands
		// inside this 40 ms and seedTick reads 1.
		ticks(1);
		assertEquals(1, game._game.seedTick);
	}

	private static android.graphics.Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void balloonsRiseAnimateAndLeaveAtTheTop() {
		// Nine ticks launch nothing; the tenth launches balloon 0 and no other.
		ticks(9);
		assertFalse(game._balloon[0].active);
		ticks(1);
		main._balloontype b = game._balloon[0];
		assertTrue(b.active);
		assertFalse(game._balloon[1].active);
		assertEquals(420, b.imv.getTop());
		assertTrue(b.width >= 40 && b.width <= 70 && b.height >= 80 && b.height <= 110);
		assertTrue(b.imv.getLeft() >= 0 && b.imv.getLeft() + b.width <= 320);
		assertTrue(b.yOffset >= 5 && b.yOffset <= 14);
		assertSame(game._bmpballoon[b.color][0].getObject(), shown(b.imv.getObject()));
		int frame = b.frame;
		ticks(1);
		// One tick moves the balloon up by yOffset cut to an int, so a yOffset of 7.6 gives top
		// 413. The second check reads the view's laid-out top, so it also shows that a layout pass
		// ran after the move.
		assertEquals(420 - (int) b.yOffset, b.imv.getTop());
		assertEquals(420 - (int) b.yOffset, b.imv.getObject().getTop());
		ticks(3);
		// Four ticks after launch the animation has moved on by one frame; the modulo lets frame 6
		// wrap to 0.
		assertEquals((frame + 1) % 7, b.frame);
		assertSame(game._bmpballoon[b.color][b.frame].getObject(), shown(b.imv.getObject()));
		game._game.seedTickMax = 1000; // launch no more, so that balloon 0 stays idle once gone
		// Since launch the balloon has moved 1 + 3 + 103 = 107 times. That is one more than the
		// 106 moves the tallest, slowest balloon needs.
		ticks(103); // at 5 px a tick the tallest balloon is gone after 106 moves
		assertFalse(b.active);
		assertTrue(b.imv.getTop() <= -b.height);
		android.graphics.drawable.Drawable background = game._game.pnl.getObject().getBackground();
		// So far 10 + 1 + 3 + 103 = 117 ticks have run; 32 more end on tick 149, which still has
		// the old background.
		ticks(32);
		assertSame(background, game._game.pnl.getObject().getBackground());
		ticks(1); // tick 150
		assertNotSame(background, game._game.pnl.getObject().getBackground());
	}

	@Test
	public void tapPopsTheBalloonWithSoundAndFirework() throws Exception {
		ticks(10);
		main._balloontype b = game._balloon[0];
		int left = b.imv.getLeft(), top = b.imv.getTop(), width = b.imv.getWidth();
		// performClick returns true only when a click listener ran, so this also shows that the
		// balloon's click handler was attached.
		assertTrue(b.imv.getObject().performClick());
		assertFalse(b.active);
		assertEquals(320, b.imv.getLeft());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
		main._fwtype fw = game._fw[0];
		assertTrue(fw.active);
		// The firework takes the popped balloon's color and place, and is a square as wide as the
		// balloon.
		assertSame(game._bmpfw[b.color].getObject(), shown(fw.imv.getObject()));
		assertEquals(left, fw.imv.getLeft());
		assertEquals(top, fw.imv.getTop());
		assertEquals(width, fw.imv.getWidth());
		assertEquals(width, fw.imv.getObject().getLayoutParams().height);
		ticks(2);
		assertTrue(fw.active);
		ticks(1);
		assertFalse(fw.active);
		assertEquals(320, fw.imv.getLeft());
	}

	/**
	 * Reads the private mp field of the static main._mdppop by reflection, because the wrapper has
	 * no getter; if that field is renamed, this throws NoSuchFieldException.
	 */
	private static MediaPlayer player() throws Exception {
		java.lang.reflect.Field f = MediaPlayerWrapper.class.getDeclaredField("mp");
		f.setAccessible(true);
		return (MediaPlayer) f.get(main._mdppop);
	}

	private boolean press(int keyCode) {
		boolean down = game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		Start.idle(1);
		return down;
	}

	@Test
	public void backIsSwallowedAndVolumeKeysStepTheMusicVolume() {
		AudioManager audio = game.getSystemService(AudioManager.class);
		assertTrue(press(KeyEvent.KEYCODE_BACK));
		assertFalse(game.isFinishing());
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// At volume 0, volume-down is not consumed and the level stays at 0; at 1, it is consumed
		// and steps the level down.
		assertFalse(press(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(press(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void leavingReleasesTheSoundAndEndsTheProcess() throws Exception {
		MediaPlayer player = player();
		// Pausing must release the player, which leaves it in END, and call killProcess.
		// ShadowProcess only records that call, so the test keeps running.
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		int seedTick = game._game.seedTick;
		// While the activity is paused, no tick raises an event, so seedTick holds; after resume,
		// three ticks add three.
		ticks(3);
		assertEquals(seedTick, game._game.seedTick);
		controller.resume();
		ticks(3);
		assertEquals(seedTick + 3, game._game.seedTick);
	}
}
