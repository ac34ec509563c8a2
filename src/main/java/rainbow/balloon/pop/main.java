/*
 * Runs a full-screen balloon-popping game as a single B4A activity, with an ad banner along the
 * bottom edge. The Android lifecycle callbacks wait for the first layout, then raise named events
 * ("globals", "activity_create", "activity_resume", "activity_pause") that the runtime dispatches
 * to the static underscore subs below. Activity create calls _initapp, which builds the screen,
 * the game data, the bitmaps and the balloon views, and finally starts the game timer. Each timer
 * tick runs _tmrgame_tick, which moves and animates balloons, launches new ones and rotates
 * backgrounds. A click on a balloon view pops it into a short fireworks animation. All game state
 * hangs off mostCurrent, so the subs only work while an activity instance is current.
 */
package rainbow.balloon.pop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	/**
	 * Reset to false on every onCreate and set by WaitForLayout once the layout has a real size,
	 * so a stale polling runnable stops itself.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Guards _process_globals so the media player and phone objects are created once per process,
     * not once per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing, so that a later onCreate can finish that
     * lingering instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static MediaPlayerWrapper _mdppop = null;
public static Phone _phonedata = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public rainbow.balloon.pop.main._screendata _screen = null;
public rainbow.balloon.pop.main._balloontype[] _balloon = null;
public rainbow.balloon.pop.main._fwtype[] _fw = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] _bmpballoon = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpfw = null;
public rainbow.balloon.pop.main._gametype _game = null;

 /**
  * Runs _process_globals at most once, wrapping any checked exception in a RuntimeException so a
  * failure aborts creation instead of being lost.
  */
 public static void initializeProcessGlobals() {
    		  if (processGlobalsRun == false) {
    		      processGlobalsRun = true;
		try {
		        _process_globals();
    		  } catch (Exception e) {
			throw new RuntimeException(e);
		}}
    }
		
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      	// Only the first instance in the process creates processBA and loads the event subs; later
      	// instances reuse them and instead finish a previous instance that is still alive.
      	if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "rainbow.balloon.pop", "rainbow.balloon.pop.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Both window features must be requested before setContentView below, or Android rejects
        // the title request.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Clears the old activity BA so nothing dispatches to a dead activity until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// Setup that needs real view sizes is deferred to WaitForLayout, because the layout still
		// measures zero at this point.
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
	 * the measured size and continues creation in afterFirstLayout.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of zero means the first layout pass has not happened yet, so the check is
			// posted again instead of blocking the UI thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known: it builds the activity BA and wrapper, raises
	 * "globals" and "activity_create", then resume. Returning early when another instance became
	 * current prevents a replaced activity from running game setup.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "rainbow.balloon.pop", "rainbow.balloon.pop.main");

        // Held weakly so the process BA does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "rainbow.balloon.pop.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first activity created in this process; it is cleared right
        // after the event so later instances report false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity or started another, so resume is raised
		// only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection; this
        // rebuilds the menu from items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items, usually during activity_create; onCreateOptionsMenu turns them into
	 * real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returning false when no items were added tells Android to show no menu at all.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The 1 passed here is MenuItem.SHOW_AS_ACTION_IF_ROOM; reflection is used
				        // because the method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased so that "Save" raises the sub named "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when the sub exists, which avoids dispatching a call that
       // nothing handles.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached lookups of the key subs; null means the lookup has not run yet, so subExists runs
     * once per activity.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is handled in a posted runnable and always reported as
			// consumed, so the event sub can run after onKeyDown has returned.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress either directly or from the handler queue; kc carries the key code
	 * for the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value returned) or true consumes the key; false on back finishes
			// the activity, and false on any other key passes it to Android.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same rule as keypress: a true or null result from activity_keyup consumes the key.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    /**
     * _activity is null if the activity pauses before its first layout completed, so no pause
     * event is raised in that case.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes isAnyActivityVisible report false and makes queued
        // ResumeMessage and WaitForLayout runnables exit early.
        mostCurrent = null;

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed activity must not be finished again by the next onCreate.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume comes from afterFirstLayout instead; this path covers later returns to
        // an existing activity.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume after onResume has returned, but only if the activity it was built
     * for is still the current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * The "globals" event runs _globals, which allocates this activity's per-instance game
	 * objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * True only while an instance is between onResume (or onCreate) and onPause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * The firsttime flag is ignored; the whole game is rebuilt on every create.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initapp();
return "";
}
/**
 * Back returns true and is swallowed, so the game cannot be left with it. Volume keys step the
 * music stream by one and show the system volume UI. At either end of the range nothing matches,
 * false is returned and Android handles the key itself.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// back is swallowed; volume keys adjust the music stream directly
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (true) return Common.True;
 }else 
{
if (_keycode==Common.KeyCodes.KEYCODE_VOLUME_DOWN) { 
// Lowers the volume only above 0; at 0 the key falls through to the final false.
if (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)>((double)(0))) { 
_phonedata.SetVolume(_phonedata.STREAM_MUSIC,(int) (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)-1),Common.True);
if (true) return Common.True;
 };
 }else 
{
if (_keycode==Common.KeyCodes.KEYCODE_VOLUME_UP) { 
// Raises the volume only below the stream maximum; at the maximum the key falls through to the
// final false.
if (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)<_phonedata.GetMaxVolume(_phonedata.STREAM_MUSIC)) { 
_phonedata.SetVolume(_phonedata.STREAM_MUSIC,(int) (_phonedata.GetVolume(_phonedata.STREAM_MUSIC)+1),Common.True);
if (true) return Common.True;
 };
 }}}
;
return Common.False;
}
/**
 * Any pause, including switching apps, frees the pop sound and ends the whole process, so there is
 * no resume path for game state.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_mdppop.Release();
Common.ExitApplication();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Showing loads a new ad and brings the banner above the game panel; hiding only turns visibility
 * and input off.
 */
public static String  _displayad(boolean _yesno) throws Exception{
mostCurrent._adview1.setVisible(_yesno);
mostCurrent._adview1.setEnabled(_yesno);
if (_yesno) { 
mostCurrent._adview1.LoadAd();
mostCurrent._adview1.BringToFront();
 };
return "";
}
/**
 * Array sizes here are upper bounds for the loop limits set in _initgamedata: maxBalloons (30)
 * indexes _balloon and _fw, maxColors × maxBitmaps (7 × 7) fits inside _bmpballoon, and colors
 * index _bmpfw. Raising those limits past these sizes overflows the arrays.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._screen = new rainbow.balloon.pop.main._screendata();
// Every slot is filled with an uninitialized object so later code can call Initialize on it
// without null checks.
mostCurrent._balloon = new rainbow.balloon.pop.main._balloontype[(int) (30)];
{
int d0 = mostCurrent._balloon.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._balloon[i0] = new rainbow.balloon.pop.main._balloontype();
}
}
;
mostCurrent._fw = new rainbow.balloon.pop.main._fwtype[(int) (30)];
{
int d0 = mostCurrent._fw.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._fw[i0] = new rainbow.balloon.pop.main._fwtype();
}
}
;
mostCurrent._bmpballoon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (8)] [(int) (7)];
{
int d0 = mostCurrent._bmpballoon.length;
int d1 = (int) (7);
for (int i0 = 0;i0 < d0;i0++) {
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._bmpballoon[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
}
;
mostCurrent._bmpfw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (30)];
{
int d0 = mostCurrent._bmpfw.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpfw[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._game = new rainbow.balloon.pop.main._gametype();
return "";
}
/**
 * The sender's tag is its slot index, so the balloon and its fireworks share the same index in
 * _balloon and _fw. Marking the balloon inactive first stops _moveballoons from moving it.
 */
public static String  _imvballoon_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
_imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imv.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
// the view tag holds the balloon index
mostCurrent._balloon[(int) (BA.ObjectToNumber(_imv.getTag()))].active = Common.False;
_mdppop.Play();
// show the fireworks where the balloon was
mostCurrent._fw[(int) (BA.ObjectToNumber(_imv.getTag()))].active = Common.True;
// The fireworks bitmap is picked by the balloon's color, so a color-3 balloon shows fw-3.png.
mostCurrent._fw[(int) (BA.ObjectToNumber(_imv.getTag()))].imv.setBitmap((android.graphics.Bitmap)(mostCurrent._bmpfw[mostCurrent._balloon[(int) (BA.ObjectToNumber(_imv.getTag()))].color].getObject()));
mostCurrent._fw[(int) (BA.ObjectToNumber(_imv.getTag()))].imv.setWidth(mostCurrent._balloon[(int) (BA.ObjectToNumber(_imv.getTag()))].imv.getWidth());
mostCurrent._fw[(int) (BA.ObjectToNumber(_imv.getTag()))].imv.setHeight(mostCurrent._balloon[(int) (BA.ObjectToNumber(_imv.getTag()))].imv.getWidth());
mostCurrent._fw[(int) (BA.ObjectToNumber(_imv.getTag()))].imv.setLeft(mostCurrent._balloon[(int) (BA.ObjectToNumber(_imv.getTag()))].imv.getLeft());
mostCurrent._fw[(int) (BA.ObjectToNumber(_imv.getTag()))].imv.setTop(mostCurrent._balloon[(int) (BA.ObjectToNumber(_imv.getTag()))].imv.getTop());
// Resets the fireworks animation; _moveballoons hides it again after 3 ticks, about 120 ms at the
// 40 ms timer.
mostCurrent._fw[(int) (BA.ObjectToNumber(_imv.getTag()))].frame = (int) (0);
// park the popped balloon off-screen
mostCurrent._balloon[(int) (BA.ObjectToNumber(_imv.getTag()))].imv.setLeft((int) (mostCurrent._screen.x));
return "";
}
/**
 * The order matters: screen size is needed by the game panel, the game limits are needed by the
 * bitmap and balloon loops, and the panel must exist before balloon views are added to it. The
 * timer starts last so no tick sees half-built state.
 */
public static String  _initapp() throws Exception{
// The event prefix "mdpPop" routes media player events to subs named with that prefix.
_mdppop.Initialize2(processBA,"mdpPop");
_mdppop.Load(Common.File.getDirAssets(),"gunshot01.wav");
_initscreen();
_initgamedata();
_initbitmaps();
_initballoons();
_displayad(Common.True);
mostCurrent._game.tmr.setEnabled(Common.True);
return "";
}
/**
 * Creates one balloon view and one fireworks view per slot on the game panel, each first placed at
 * left = screen height, top 0, as a scale-sized square. Both views of slot i are tagged i, which
 * is how clicks find their slot.
 */
public static String  _initballoons() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._game.maxBalloons-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1);_i = ((int)(0 + _i + step1))  ) {
mostCurrent._balloon[_i].Initialize();
mostCurrent._balloon[_i].imv.Initialize(mostCurrent.activityBA,"imvBalloon");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._balloon[_i].imv.getObject()),(int) (mostCurrent._screen.y),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
mostCurrent._balloon[_i].imv.setGravity(Common.Gravity.FILL);
// The Integer tag is read back with ObjectToNumber in _imvballoon_click.
mostCurrent._balloon[_i].imv.setTag((Object)(_i));
mostCurrent._fw[_i].Initialize();
mostCurrent._fw[_i].imv.Initialize(mostCurrent.activityBA,"imvFW");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._fw[_i].imv.getObject()),(int) (mostCurrent._screen.y),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
mostCurrent._fw[_i].imv.setGravity(Common.Gravity.FILL);
mostCurrent._fw[_i].imv.setTag((Object)(_i));
 }
};
return "";
}
/**
 * Loads asset images named by color and frame: color 2, frame 5 gives "b2-5.png", and each color
 * also loads one "fw-<color>.png". With 7 colors and 7 bitmaps that is 49 balloon images and 7
 * fireworks images.
 */
public static String  _initbitmaps() throws Exception{
int _j = 0;
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._game.maxColors-1);
_j = (int) (0) ;
for (;(step1 > 0 && _j <= limit1) || (step1 < 0 && _j >= limit1);_j = ((int)(0 + _j + step1))  ) {
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._game.maxBitmaps-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3);_i = ((int)(0 + _i + step3))  ) {
mostCurrent._bmpballoon[_j][_i].Initialize(Common.File.getDirAssets(),"b"+BA.NumberToString(_j)+"-"+BA.NumberToString(_i)+".png");
 }
};
mostCurrent._bmpfw[_j].Initialize(Common.File.getDirAssets(),"fw-"+BA.NumberToString(_j)+".png");
 }
};
return "";
}
/**
 * The game panel fills the screen above the 50 dip ad strip; Rnd(0, 6) gives 0 to 5, so one of
 * bg-0.jpg to bg-5.jpg is the start background.
 */
public static String  _initgamedata() throws Exception{
mostCurrent._game.Initialize();
mostCurrent._game.pnl.Initialize(mostCurrent.activityBA,"pnlGame");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._game.pnl.getObject()),(int) (0),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-Common.DipToCurrent((int) (50))));
mostCurrent._game.pnl.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"bg-"+BA.NumberToString(Common.Rnd((int) (0),(int) (6)))+".jpg").getObject()));
mostCurrent._game.maxBalloons = (int) (30);
mostCurrent._game.maxColors = (int) (7);
// At 40 ms per tick the game nominally runs at 25 ticks per second, so seedTickMax 10 offers a new
// balloon every 400 ms and frameTickMax 4 advances a balloon frame every 160 ms (7 frames in about
// 1.12 s).
mostCurrent._game.tmr.Initialize(processBA,"tmrGame",(long) (40));
mostCurrent._game.seedTickMax = (int) (10);
mostCurrent._game.frameTickMax = (int) (4);
mostCurrent._game.maxFrames = (int) (7);
mostCurrent._game.maxBitmaps = (int) (7);
return "";
}
/**
 * The screen is treated as 32 scale units wide: a 720 px wide device gives a scale of 22.5 px.
 */
public static String  _initscreen() throws Exception{
mostCurrent._screen.x = (float) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
mostCurrent._screen.y = (float) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
// Division by a double keeps the fractional part before it is stored as a float.
mostCurrent._screen.scale = (float) ((mostCurrent._screen.x/(double)32));
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
// banner centered along the bottom edge
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) ((mostCurrent._screen.x/(double)2)-Common.DipToCurrent((int) (160))),(int) (mostCurrent._screen.y-Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Each active balloon rises by its yOffset in pixels per tick and turns inactive once it is fully
 * above the top (top <= -height). Otherwise its frame advances every frameTickMax ticks and wraps
 * at maxFrames. The loop also counts each active fireworks view up and hides it after 3 ticks by
 * moving it to the right edge.
 */
public static String  _moveballoons() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._game.maxBalloons-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1);_i = ((int)(0 + _i + step1))  ) {
if (mostCurrent._balloon[_i].active) { 
// Smaller top means higher on screen, so subtracting yOffset moves the balloon up.
mostCurrent._balloon[_i].imv.setTop((int) (mostCurrent._balloon[_i].imv.getTop()-mostCurrent._balloon[_i].yOffset));
// balloon has floated off the top
if (mostCurrent._balloon[_i].imv.getTop()<=-mostCurrent._balloon[_i].height) { 
mostCurrent._balloon[_i].active = Common.False;
 }else {
mostCurrent._balloon[_i].frameTick = (int) (mostCurrent._balloon[_i].frameTick+1);
if (mostCurrent._balloon[_i].frameTick>=mostCurrent._game.frameTickMax) { 
mostCurrent._balloon[_i].frameTick = (int) (0);
mostCurrent._balloon[_i].frame = (int) (mostCurrent._balloon[_i].frame+1);
if (mostCurrent._balloon[_i].frame>=mostCurrent._game.maxFrames) { 
mostCurrent._balloon[_i].frame = (int) (0);
 };
// The bitmap is swapped only when the frame changes, not on every tick.
mostCurrent._balloon[_i].imv.setBitmap((android.graphics.Bitmap)(mostCurrent._bmpballoon[mostCurrent._balloon[_i].color][mostCurrent._balloon[_i].frame].getObject()));
 };
 };
 };
if (mostCurrent._fw[_i].active) { 
mostCurrent._fw[_i].frame = (int) (mostCurrent._fw[_i].frame+1);
// Frame starts at 0 on a pop, so this is reached on the third tick after it.
if (mostCurrent._fw[_i].frame==3) { 
mostCurrent._fw[_i].active = Common.False;
mostCurrent._fw[_i].imv.setLeft((int) (mostCurrent._screen.x));
 };
 };
 }
};
return "";
}
/**
 * Objects that live for the whole process, created once through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_mdppop = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_phonedata = new anywheresoftware.b4a.phone.Phone();
return "";
}
/**
 * Launches at most one balloon per call, into the lowest-index inactive slot; when all 30 are
 * active it does nothing.
 */
public static String  _seedballoon() throws Exception{
int _i = 0;
int _width = 0;
int _height = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._game.maxBalloons-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1);_i = ((int)(0 + _i + step1))  ) {
// launch the first inactive balloon from the bottom
if (Common.Not(mostCurrent._balloon[_i].active)) { 
mostCurrent._balloon[_i].active = Common.True;
// Rnd excludes its upper bound, so color is 0 to maxColors-1 and frame is 0 to maxFrames-1, both
// valid bitmap indices.
mostCurrent._balloon[_i].color = Common.Rnd((int) (0),mostCurrent._game.maxColors);
mostCurrent._balloon[_i].frame = Common.Rnd((int) (0),mostCurrent._game.maxFrames);
mostCurrent._balloon[_i].frameTick = (int) (0);
_width = 0;
_height = 0;
_width = Common.Rnd((int) (4),(int) (8));
_height = Common.Rnd((int) (8),(int) (12));
mostCurrent._balloon[_i].width = (float) (_width*mostCurrent._screen.scale);
mostCurrent._balloon[_i].height = (float) (_height*mostCurrent._screen.scale);
mostCurrent._balloon[_i].imv.setBitmap((android.graphics.Bitmap)(mostCurrent._bmpballoon[mostCurrent._balloon[_i].color][(int) (0)].getObject()));
mostCurrent._balloon[_i].imv.setWidth((int) (mostCurrent._balloon[_i].width));
mostCurrent._balloon[_i].imv.setHeight((int) (mostCurrent._balloon[_i].height));
// Starts at the panel's bottom edge, since the panel is screen height minus 50 dip tall.
mostCurrent._balloon[_i].imv.setTop((int) (mostCurrent._screen.y-Common.DipToCurrent((int) (50))));
// Capping left at screen width minus balloon width keeps the whole balloon inside the screen
// horizontally.
mostCurrent._balloon[_i].imv.setLeft(Common.Rnd((int) (0),(int) (mostCurrent._screen.x-mostCurrent._balloon[_i].width)));
// Rise speed is 5 to 14 px per tick.
mostCurrent._balloon[_i].yOffset = (float) (Common.Rnd((int) (5),(int) (15)));
if (true) break;
 };
 }
};
return "";
}
/**
 * The balloons move first, then seeding and background timers count up; each timer counter resets
 * to 0 when it reaches its limit.
 */
public static String  _tmrgame_tick() throws Exception{
_moveballoons();
mostCurrent._game.seedTick = (int) (mostCurrent._game.seedTick+1);
if (mostCurrent._game.seedTick>=mostCurrent._game.seedTickMax) { 
mostCurrent._game.seedTick = (int) (0);
_seedballoon();
 };
// switch to a random background every 150 ticks
mostCurrent._game.bgTick = (int) (mostCurrent._game.bgTick+1);
// 150 ticks at 40 ms is about 6 seconds per background.
if (mostCurrent._game.bgTick>=150) { 
mostCurrent._game.pnl.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"bg-"+BA.NumberToString(Common.Rnd((int) (0),(int) (6)))+".jpg").getObject()));
mostCurrent._game.bgTick = (int) (0);
 };
return "";
}
/**
 * Game-wide settings and counters; Initialize zeroes every limit, so _initgamedata must set them
 * after calling it.
 */
public static class _gametype{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public int maxBalloons;
public int maxColors;
public int maxFrames;
public anywheresoftware.b4a.objects.Timer tmr;
public int seedTick;
public int seedTickMax;
public int frameTickMax;
public int maxBitmaps;
public int bgTick;
public void Initialize() {
IsInitialized = true;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
maxBalloons = 0;
maxColors = 0;
maxFrames = 0;
tmr = new anywheresoftware.b4a.objects.Timer();
seedTick = 0;
seedTickMax = 0;
frameTickMax = 0;
maxBitmaps = 0;
bgTick = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
;
/**
 * One fireworks slot, paired by index with the balloon slot of the same number.
 */
public static class _fwtype{
public boolean IsInitialized;
public boolean active;
public int color;
public int frame;
public int frameTick;
public float width;
public float height;
public float xOffset;
public float yOffset;
public anywheresoftware.b4a.objects.ImageViewWrapper imv;
public void Initialize() {
IsInitialized = true;
active = false;
color = 0;
frame = 0;
frameTick = 0;
width = 0f;
height = 0f;
xOffset = 0f;
yOffset = 0f;
imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
;
/**
 * One balloon slot, reused again and again: _seedballoon activates it and a pop or leaving the top
 * deactivates it.
 */
public static class _balloontype{
public boolean IsInitialized;
public boolean active;
public int color;
public int frame;
public int frameTick;
public float width;
public float height;
public float xOffset;
public float yOffset;
public anywheresoftware.b4a.objects.ImageViewWrapper imv;
public void Initialize() {
IsInitialized = true;
active = false;
color = 0;
frame = 0;
frameTick = 0;
width = 0f;
height = 0f;
xOffset = 0f;
yOffset = 0f;
imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
;
/**
 * Device layout width and height in pixels, and the pixel size of one of the 32 horizontal units.
 */
public static class _screendata{
public boolean IsInitialized;
public float x;
public float y;
public float scale;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
scale = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
;
}
