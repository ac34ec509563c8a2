package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** A menu item that raises <eventName>_click. */
public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
