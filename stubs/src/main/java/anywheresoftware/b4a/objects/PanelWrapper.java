package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A panel: a BALayout that holds views at absolute places. */
public class PanelWrapper extends ViewWrapper<BALayout> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(new BALayout(ba.context));
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
