/*
 * A bottom menu bar that stays hidden until openMenu fills a four-column grid with a
 * MenuBarAdapter for the given items and title, then slides the bar up. The grid is built on the
 * first open and reused, with a new adapter each time. menuOpen and animating guard openMenu and
 * closeMenu but neither method sets them; only the static setters change them. The loader and
 * callback given to openMenu are kept for the static getters.
 */
package cn.zhui.client666223.view;

import android.app.Activity;
import android.util.AttributeSet;
import android.content.Context;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.MenuBarAdapter;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;

/**
 * A page's menu: a grid of entries that slides up from the bottom. Tapping outside the grid
 * closes it.
 */
public class BaseMenuBar extends LinearLayout {
	/** Told when the menu's "refresh" entry is chosen. */
	public interface MenuCallback {
		void onMenuItemSelected();
	}

	private ImageLoader imageLoader;
	private MenuCallback menuCallback;
	private GridView grid;
	private boolean menuOpen;
	private boolean animating;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
		// A click on the bar itself, outside the grid, goes to MenuBarClickListener.
		setOnClickListener(new MenuBarClickListener(this));
	}

	/** Shows the entries (action items, or fixed entries by their menu type) for the page of the title. */
	public void openMenu(Activity activity, ArrayList items, String title, ImageLoader loader, MenuCallback callback) {
		// An open or moving menu ignores the call, so repeated taps during the slide start
		// nothing.
		if (this.animating || this.menuOpen)
			return;
		this.imageLoader = loader;
		this.menuCallback = callback;
		if (this.grid == null) {
			this.grid = new GridView(getContext());
			this.grid.setNumColumns(4);
			this.grid.setBackgroundResource(cn.zhui.client666223.R.color.menu_background);
			addView(this.grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		this.grid.setAdapter(new MenuBarAdapter(this, activity, items, title));
		setVisibility(VISIBLE);
		// Slides from 300 pixels below its place up to it over 200 ms; closeMenu runs the reverse.
		TranslateAnimation show = new TranslateAnimation(0, 0, 300, 0);
		show.setDuration(200);
		show.setAnimationListener(new MenuBarShowAnimationListener(this));
		startAnimation(show);
	}

	public void closeMenu() {
		if (this.animating || !this.menuOpen)
			return;
		TranslateAnimation hide = new TranslateAnimation(0, 0, 0, 300);
		hide.setDuration(200);
		hide.setAnimationListener(new MenuBarHideAnimationListener(this));
		startAnimation(hide);
		setVisibility(GONE);
	}

	public static boolean isMenuOpen(BaseMenuBar bar) {
		return bar.menuOpen;
	}

	public static void setMenuOpen(BaseMenuBar bar, boolean open) {
		bar.menuOpen = open;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static MenuCallback getMenuCallback(BaseMenuBar bar) {
		return bar.menuCallback;
	}
}
