package unnamed;

/** ActivityResultCallback under the name that the cart's address listener implements. */
public interface OnActivityResultListener extends ActivityResultCallback {
}
