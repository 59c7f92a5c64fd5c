/*
 * Holds the state of a stepped scroll: a target view, an offset, a step and a scrolling flag. This
 * state is read and changed through static accessors, and the class itself issues no scroll calls.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** A scroll view that moves its target toward an offset step by step (see ScrollHandler). */
public class MyScrollViewTo extends ScrollView {
	private View target;
	private int offset;
	private int step;
	private boolean scrolling;

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static View getTarget(MyScrollViewTo view) {
		return view.target;
	}

	public static int getOffset(MyScrollViewTo view) {
		return view.offset;
	}

	public static void setOffset(MyScrollViewTo view, int offset) {
		view.offset = offset;
	}

	/**
	 * Adds to the current offset: an offset of 40 with a step of 10 gives 50, and a negative step
	 * moves it back.
	 */
	public static void addOffset(MyScrollViewTo view, int step) {
		view.offset += step;
	}

	public static int getStep(MyScrollViewTo view) {
		return view.step;
	}

	public static boolean isScrolling(MyScrollViewTo view) {
		return view.scrolling;
	}
}
