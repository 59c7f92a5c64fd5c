/*
 * View holder that caches one cart row's widgets. quantityWatcher keeps the CartItemTextWatcher
 * tied to the row's count field alongside the views.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.view.WeShopOrderCartView;

/**
 * Serves both cart layouts. Product rows fill only nameText, priceText and quantityInput; summary
 * rows fill only the other fields.
 */
public final class CartRowHolder {
    TextView titleText;
    TextView nameText;
    TextView quantityText;
    TextView subtitleText;
    TextView detailText;
    TextView noteText;
    TextView tagText;
    TextView actionText;
    TextView selectorText;
    TextView priceText;
    RelativeLayout optionLayout;
    RelativeLayout selectorLayout;
    LinearLayout expandLayout;
    EditText quantityInput;
    CartItemTextWatcher quantityWatcher;

    /**
     * The cart view argument is not stored. The fields are package-private and are filled by
     * whoever inflates the row.
     */
    CartRowHolder(WeShopOrderCartView view) {
    }
}
