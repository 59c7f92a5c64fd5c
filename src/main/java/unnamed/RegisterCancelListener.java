package unnamed;

/** Cancel in the login or register question: closes it. */
final class RegisterCancelListener extends LogoutCancelListener {
	RegisterCancelListener(LogoutClickListener2 parent) {
		super(parent);
	}
}
