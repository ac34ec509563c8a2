package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Stand-in for the AdMob ad service: a plain, empty view where the banner goes; there is no ad network. */
public class AdViewWrapper extends ViewWrapper<View> {
	private String unitId;

	public void Initialize(BA ba, String eventName, String unitId) {
		innerInitialize(new View(ba.context));
		this.unitId = unitId;
	}

	public void LoadAd() {
		BA.LogInfo("Ad requested for " + unitId + " (stand-in: no ad network)");
	}
}
