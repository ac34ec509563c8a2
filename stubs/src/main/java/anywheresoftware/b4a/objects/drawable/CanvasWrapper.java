package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;

public class CanvasWrapper {
	/** A bitmap decoded from a file of the assets folder, the only folder that File names. */
	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void Initialize(String dir, String fileName) throws IOException {
			// dir is ignored, unlike B4A.
			InputStream in = BA.applicationContext.getAssets().open(fileName);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}
}
