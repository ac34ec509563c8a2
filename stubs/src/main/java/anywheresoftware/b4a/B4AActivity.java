package anywheresoftware.b4a;

/** What the runtime asks of a program's activity. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
