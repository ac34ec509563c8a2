package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.BA;

/** Plays a sound file through Android's MediaPlayer. */
public class MediaPlayerWrapper {
	private MediaPlayer mp;

	public void Initialize2(BA ba, String eventName) {
		mp = new MediaPlayer();
	}

	/** Loads a file of the assets folder, the only folder that File names. */
	public void Load(String dir, String fileName) throws IOException {
		// Unlike B4A, dir is ignored; only assets load.
		AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
		mp.reset();
		mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		fd.close();
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}

	public void Release() {
		mp.release();
	}
}
