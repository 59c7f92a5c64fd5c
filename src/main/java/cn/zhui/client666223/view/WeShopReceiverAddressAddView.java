/*
 * Builds the form for a receiver address. When the intent's "IsModify" flag is set, the form is
 * filled from the ReceiverInfo the intent carries; otherwise a new empty ReceiverInfo is the
 * target. The region row, the save button and the activity's result callback each get a listener
 * that holds this view. Those listeners reach the fields, flags and chosen cities through the
 * static getters and setters. showMessage shows an alert whose confirm button gets a listener
 * holding this view.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.DialogCancelClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAddClickListener;
import unnamed.ReceiverAddressAddResultListener;
import unnamed.ReceiverAddressSaveClickListener;
import unnamed.ReceiverInfo;

/**
 * The form of a receiver address (items 211, and 213 to modify one): the region from the city
 * list, the street, the receiver's name, mobile and post code, and whether it is the default.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	/**
	 * Public and made in the constructor, so code outside reaches it without a getter.
	 */
	public ProgressDialog loadingDialog;
	private ReceiverInfo receiverInfo;
	private boolean modify;
	/**
	 * Raw list, null until setSelectedCities stores one, so readers must allow for null.
	 */
	private ArrayList selectedCities;
	private TextView provinceText;
	private TextView cityText;
	private TextView districtText;
	private EditText addressEdit;
	private EditText nameEdit;
	private EditText mobileEdit;
	private EditText postCodeEdit;
	private CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_receiver_add, this);
		this.loadingDialog = LoadingDialog.create(activity);
		// Without the extra the flag is false and the form is for a new address.
		this.modify = activity.getIntent().getBooleanExtra("IsModify", false);
		// In modify mode the intent must carry a ReceiverInfo under this key, since the reads
		// below use it at once.
		this.receiverInfo = this.modify ? (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		this.provinceText = (TextView) findViewById(R.id.receiverProvince);
		this.cityText = (TextView) findViewById(R.id.receiverCity);
		this.districtText = (TextView) findViewById(R.id.receiverDistrict);
		this.addressEdit = (EditText) findViewById(R.id.receiverAddress);
		this.nameEdit = (EditText) findViewById(R.id.receiverName);
		this.mobileEdit = (EditText) findViewById(R.id.receiverMobile);
		this.postCodeEdit = (EditText) findViewById(R.id.receiverPostCode);
		this.defaultCheck = (CheckBox) findViewById(R.id.receiverDefault);
		if (this.modify) {
			this.addressEdit.setText(this.receiverInfo.address);
			this.nameEdit.setText(this.receiverInfo.receiverName);
			this.mobileEdit.setText(this.receiverInfo.mobileNumber);
			this.postCodeEdit.setText(this.receiverInfo.postCode);
			this.defaultCheck.setChecked(this.receiverInfo.isDefault);
			// The full address is the region's names and then the street: the names go to their fields.
			String[] region = this.receiverInfo.fullAddress.replace(this.receiverInfo.address, "").trim().split(" ", 3);
			// The names go to the region row's children by index, so the row must hold a TextView
			// at every index used, up to three; fewer names fill fewer fields.
			for (int i = 0; i < region.length; i++)
				((TextView) ((LinearLayout) findViewById(R.id.receiverRegion)).getChildAt(i)).setText(region[i]);
		}
		findViewById(R.id.receiverRegion).setOnClickListener(new ReceiverAddressAddClickListener(this));
		findViewById(R.id.receiverSave).setOnClickListener(new ReceiverAddressSaveClickListener(this));
		BaseActivity.setResultCallback(activity, new ReceiverAddressAddResultListener(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
		return view.uiHandler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static boolean isDefault(WeShopReceiverAddressAddView view) {
		// Read from the check box at call time, so it follows the user's last change rather than
		// receiverInfo.isDefault.
		return view.defaultCheck.isChecked();
	}

	public static ArrayList getSelectedCities(WeShopReceiverAddressAddView view) {
		return view.selectedCities;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList cities) {
		view.selectedCities = cities;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}

	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// The activity passed in is the dialog's context; the view goes only to the confirm
		// button's listener.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(R.string.confirm, new DialogCancelClickListener(view)).show();
	}
}
