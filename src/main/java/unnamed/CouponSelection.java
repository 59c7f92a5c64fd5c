/*
 * A plain holder; a new one starts unselected, with couponId -1.
 */
package unnamed;

/** A shop's coupon in the cart: whether one is chosen, and its id (-1 for none). */
public class CouponSelection {
	public int sellerId;
	public int couponId = -1;
	public boolean selected;
}
