package unnamed;

/** Told of the keys pressed on the page that sets it as its host's key listener. */
public interface KeyPressListener {
	void onKeyPressed(int keyCode);
}
