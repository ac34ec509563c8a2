package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

/** An ImageView whose click raises <eventName>_click. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void Initialize(final BA ba, String eventName) {
		innerInitialize(new ImageView(ba.context));
		final String click = eventName.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(click)) {
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, click);
				}
			});
		}
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	public void setGravity(int gravity) {
		getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
	}
}
