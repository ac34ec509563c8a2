package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BALayout;

/** Holds a view that sits in a BALayout and moves it by its layout params. */
public class ViewWrapper<T extends View> {
	public static int lastId;
	private T object;

	public void setObject(T object) {
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	protected void innerInitialize(T view) {
		view.setId(++lastId);
		setObject(view);
	}

	public Object getTag() {
		return object.getTag();
	}

	public void setTag(Object tag) {
		object.setTag(tag);
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) object.getLayoutParams();
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		object.requestLayout();
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		params().top = top;
		object.requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		object.requestLayout();
	}

	public void setHeight(int height) {
		params().height = height;
		object.requestLayout();
	}

	public void setVisible(boolean visible) {
		object.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		object.setEnabled(enabled);
	}

	public void BringToFront() {
		object.bringToFront();
	}
}
