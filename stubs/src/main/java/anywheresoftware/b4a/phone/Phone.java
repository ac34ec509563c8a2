package anywheresoftware.b4a.phone;

import android.content.Context;
import android.media.AudioManager;

import anywheresoftware.b4a.BA;

/** The device's volume through AudioManager. */
public class Phone {
	public static final int STREAM_MUSIC = AudioManager.STREAM_MUSIC;

	private static AudioManager audio() {
		return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public int GetVolume(int stream) {
		return audio().getStreamVolume(stream);
	}

	public int GetMaxVolume(int stream) {
		return audio().getStreamMaxVolume(stream);
	}

	public void SetVolume(int stream, int volume, boolean showUI) {
		audio().setStreamVolume(stream, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
	}
}
