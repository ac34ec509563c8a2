package rainbow.balloon.pop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game under Robolectric, the device here, and lets it run; only the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** Launches main as the device does, until its first layout has run. */
	static ActivityController<main> launch() {
		// Zero frame delay lets frames run as soon as the looper idles.
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		// ShadowMediaPlayer rejects a data source it has no MediaInfo for; this gives every source
		// an empty one.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// Five milliseconds lets the first layout run; MainTest counts its ticks from here.
		idle(5);
		return controller;
	}

	/** Lets the device's clock run on. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		launch();
		idle(10000);
	}
}
