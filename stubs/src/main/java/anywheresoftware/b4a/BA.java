package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

/** Replacement for B4A's runtime core: raises events on the program's static _<event> subs. */
public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static boolean shellMode = false;
	public static final Locale cul = Locale.US;
	public static Context applicationContext;

	/** What a process BA and every BA made from it share. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		HashMap<String, Method> subs = new HashMap<String, Method>();
		boolean isActivityPaused = true;
		public Object sender;
	}

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				sharedProcessBA.subs.put(m.getName().substring(1), m);
		}
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.subs.containsKey(sub);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (sharedProcessBA.isActivityPaused && !allowDuringPause)
			return null;
		Method m = sharedProcessBA.subs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(null, params);
		} catch (Exception e) {
			throw new RuntimeException(e instanceof InvocationTargetException ? e.getCause() : e);
		}
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// nothing in this program starts an activity for a result, so no result has a receiver
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(double value) {
		return value == (long) value ? Long.toString((long) value) : Double.toString(value);
	}

	public static String TypeToString(Object o, boolean isProcessGlobal) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}
