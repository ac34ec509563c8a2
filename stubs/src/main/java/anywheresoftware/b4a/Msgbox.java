package anywheresoftware.b4a;

/** Modal dialogs' state; this program shows none, so there is never one open to dismiss. */
public class Msgbox {
	public static boolean isDismissing = false;

	public static void dismiss(boolean onlyDismissable) {
		isDismissing = true;
	}
}
