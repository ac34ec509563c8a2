package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** The activity as a panel: the BALayout that is its content. */
public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
	}
}
