/*
 * Builds an action page inside a scroll view and sends its form. bind stores the activity, item
 * and loaded group, points the activity's result, state-saving and resume callbacks at this view,
 * and posts the layout build to the handler. addField then appends each control to one vertical
 * container and records it as a FormField in fields, in order. finishFields and finishCatalogue
 * put back values the activity saved. submit reads every FormField through valueOf, splits plain
 * values from photo and file values, clears idle and runs actionTask on a new thread, and
 * onActionSuccess posts showResult back to the handler's thread.
 */
package cn.zhui.client666223.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.MyRange;
import unnamed.ActionCardLayout;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionResponse;
import unnamed.ActionResultCallback;
import unnamed.ActionDialogClickListener;
import unnamed.ActionViewCheckListener;
import unnamed.ActionViewLayoutBuilder;
import unnamed.ActionViewTask;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultForwarder;
import unnamed.ApiClient;
import unnamed.AttachFileClickListener;
import unnamed.CameraCaptureListener;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxItemLayout;
import unnamed.ClearImageListener;
import unnamed.ClearPhotoListener;
import unnamed.CommentInputLayout;
import unnamed.FieldOption;
import unnamed.FormField;
import unnamed.FormStateSaver;
import unnamed.FieldItem;
import unnamed.ImagePreviewClickListener;
import unnamed.InnerItem;
import unnamed.LinkPair;
import unnamed.LoadingDialog;
import unnamed.NoopEditorActionListener;
import unnamed.SpinnerItemSelectedListener;

/**
 * An action's page: a form of fields with its action buttons (an answer of type 0), or a list of
 * groups whose cards open their first item. A button sends the form's values and files; the
 * answer's message then shows with its items, a retry unless the answer forbids one, and a close.
 * The page, its photo preview and its last answer are one object: getPageInfo, getPhotoHolder and
 * getResultHolder give the view itself.
 */
public class ActionView extends ScrollView {
	/** The field types of a form. */
	public static final int TEXT = 0, COUNTED_TEXT = 1, NUMBER = 2, PASSWORD = 3, OPTIONS = 4, CHECKS = 5,
			RANGE = 6, PHOTO = 7, FILE = 8;

	/**
	 * Made with the view, so it posts to the looper of the thread that constructs it; bind and
	 * onActionSuccess both go through it to run UI work there.
	 */
	public Handler handler = new Handler();
	/** The answer of the last submit. */
	public ActionResponse result;
	/**
	 * Read in bind from the activity's intent extra InnerItem; null when the intent carries none.
	 */
	public InnerItem innerItem;
	/**
	 * Set only by addField for a PHOTO field; handleActivityResult draws the camera picture into
	 * it.
	 */
	public ImageView imageView;
	/**
	 * Starts hidden and becomes visible once handleActivityResult has a photo.
	 */
	public Button deleteButton;
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionGroup form;
	private LinearLayout container;
	/**
	 * One FormField per control, in the order addField ran; the catalogue link looks at the last
	 * entry, and submit checks required fields in this order.
	 */
	private ArrayList fields = new ArrayList();
	/**
	 * One LinkPair per CHECKS field, titled by the field's name and holding its value as url;
	 * valueOf finds a check field's value here by that title.
	 */
	private ArrayList checkedValues = new ArrayList();
	private ProgressDialog progressDialog;
	/**
	 * Started on a fresh thread by each submit; it reaches submitAction, values and files through
	 * the static accessors.
	 */
	private ActionViewTask actionTask = new ActionViewTask(this);
	/**
	 * These three are filled by submit just before the thread starts, and describe only the latest
	 * submit.
	 */
	private ActionItem submitAction;
	private ArrayList values;
	private ArrayList files;
	/**
	 * Null until a camera result arrives; valueOf turns null into an empty value, so a required
	 * PHOTO field refuses the submit.
	 */
	private Uri photoUri;
	/**
	 * Null until a picked file arrives; like photoUri, null reads as an empty value.
	 */
	private Uri fileUri;
	/**
	 * The attach button, hidden once a file is picked.
	 */
	private View filePicker;
	private TextView fileInfo;
	/** Cleared while a submit runs, so that a second tap sends nothing. */
	private boolean idle = true;
	/**
	 * loaded, pendingResult, requestCode, resultCode and resultData are only stored and handed out
	 * through the static accessors; no method of this class acts on them.
	 */
	private boolean loaded;
	private boolean pendingResult;
	private int requestCode;
	private int resultCode;
	private Intent resultData;

	/**
	 * A ScrollView holds one child, so every field and card goes into this vertical container; the
	 * padding is 16 raw pixels a side.
	 */
	public ActionView(Context context) {
		super(context);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(16, 16, 16, 16);
		addView(container);
	}

	/** Shows the loaded action in the activity, which hands on its results and saved state. */
	public void bind(BaseActivity activity, ActionItem item, ActionGroup result, int flag) {
		this.activity = activity;
		this.actionItem = item;
		this.form = result;
		this.innerItem = (InnerItem) activity.getIntent().getSerializableExtra("InnerItem");
		this.progressDialog = LoadingDialog.create(activity);
		// Each assignment replaces whatever callback the activity held before, so the last bound
		// view gets the activity's results, saved state and resume.
		activity.resultCallback = new ActivityResultForwarder(this);
		activity.stateSaver = new FormStateSaver(this);
		activity.resumeCallback = new ActionResultCallback(this, result);
		// Posted instead of run here, so the fields are built after bind returns, with the
		// activity and callbacks already set.
		handler.post(new ActionViewLayoutBuilder(this));
	}

	/** Adds the field's title and its control to the form. */
	public static void addField(ActionView v, LinearLayout container, FieldItem item, int index) {
		// The controls are built on the bound activity, so bind must have run before the first
		// addField.
		Context c = v.activity;
		TextView label = new TextView(c);
		label.setText(item.title);
		container.addView(label);
		View control;
		if (item.type == COUNTED_TEXT) {
			CommentInputLayout input = new CommentInputLayout(v, c);
			input.input.setText(item.value);
			input.input.addTextChangedListener(new CharCountWatcher(v, input));
			container.addView(input);
			// The inner edit text is recorded, not its layout, so valueOf and finishFields treat
			// this field as an EditText.
			control = input.input;
		} else if (item.type == OPTIONS) {
			Spinner spinner = new Spinner(c);
			// The adapter lists the option texts in option order, so a selected position indexes
			// the same option list that valueOf reads the value from.
			ArrayList texts = new ArrayList();
			for (int i = 0; i < item.options.size(); i++)
				texts.add(((FieldOption) item.options.get(i)).text);
			ArrayAdapter adapter = new ArrayAdapter(c, R.layout.dropdown_item, texts);
			adapter.setDropDownViewResource(R.layout.dropdown_item);
			spinner.setAdapter(adapter);
			container.addView(spinner);
			control = spinner;
			// A catalogue field takes its choices from the server for the value picked above it.
			FormField above = v.fields.isEmpty() ? null : (FormField) v.fields.get(v.fields.size() - 1);
			// Only a non-empty catalogId with a spinner as the last recorded field links up; the
			// new listener replaces any listener that spinner had, and without a link the field
			// stays a plain option list.
			if (item.catalogId.length() > 0 && above != null && above.view instanceof Spinner)
				((Spinner) above.view).setOnItemSelectedListener(
						new SpinnerItemSelectedListener(v, new FormField(item, spinner), above));
		} else if (item.type == CHECKS) {
			LinearLayout box = new LinearLayout(c);
			box.setOrientation(LinearLayout.VERTICAL);
			// Each check field's pair stands from the start, so that the checked values find it.
			v.checkedValues.add(new LinkPair(v, item.name, ""));
			for (int i = 0; i < item.options.size(); i++) {
				CheckBoxItemLayout check = new CheckBoxItemLayout(v, c);
				check.checkBox.setText(((FieldOption) item.options.get(i)).text);
				// The tag keeps the box's FieldOption with it, so the option can be reached from
				// the box alone.
				check.checkBox.setTag(item.options.get(i));
				check.checkBox.setOnCheckedChangeListener(new ActionViewCheckListener(v, item));
				box.addView(check);
			}
			container.addView(box);
			// The box is neither an EditText nor a Spinner, so valueOf falls through to
			// checkedValues for this field.
			control = box;
		} else if (item.type == RANGE) {
			MyRange range = new MyRange(c, item.max);
			container.addView(range);
			control = MyRange.getInput(range);
		} else if (item.type == PHOTO) {
			LinearLayout row = new LinearLayout(c);
			Button camera = new Button(c);
			camera.setText(R.string.action_camera);
			camera.setOnClickListener(new CameraCaptureListener(v));
			// These are view-wide fields, so a second PHOTO field would take them over: the form
			// holds one photo preview and one photoUri.
			v.imageView = new ImageView(c);
			v.imageView.setOnClickListener(new ImagePreviewClickListener(v, item));
			v.deleteButton = new Button(c);
			v.deleteButton.setText(R.string.action_clear);
			v.deleteButton.setVisibility(GONE);
			v.deleteButton.setOnClickListener(new ClearPhotoListener(v));
			row.addView(camera);
			// A 160 by 160 pixel preview; the clear button stays hidden until a photo arrives.
			row.addView(v.imageView, new LinearLayout.LayoutParams(160, 160));
			row.addView(v.deleteButton);
			container.addView(row);
			// The ImageView matches no value branch by class, so valueOf reads PHOTO fields by
			// type from photoUri.
			control = v.imageView;
		} else if (item.type == FILE) {
			Button pick = new Button(c);
			pick.setText(R.string.action_attach);
			pick.setOnClickListener(new AttachFileClickListener(v));
			v.fileInfo = new TextView(c);
			// Hidden until a file is picked; then it names the file and the attach button hides.
			v.fileInfo.setVisibility(GONE);
			v.fileInfo.setOnClickListener(new ClearImageListener(v));
			v.filePicker = pick;
			container.addView(pick);
			container.addView(v.fileInfo);
			control = v.fileInfo;
		} else {
			// TEXT and any unknown type end here as a single-line edit.
			EditText edit = new EditText(c);
			edit.setText(item.value);
			if (item.type == NUMBER) {
				edit.setInputType(InputType.TYPE_CLASS_NUMBER);
				edit.setOnEditorActionListener(new NoopEditorActionListener(v));
			} else if (item.type == PASSWORD) {
				edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				edit.setOnEditorActionListener(new NoopEditorActionListener(v));
			} else {
				edit.setSingleLine();
				edit.setOnEditorActionListener(new NoopEditorActionListener(v));
			}
			container.addView(edit);
			control = edit;
		}
		// Recorded after the control is built, so for an OPTIONS field the catalogue check above
		// still saw the previous field as the last entry.
		v.fields.add(new FormField(item, control));
	}

	/** Gives the fields the values that the activity saved before a restart. */
	public static void finishFields(ActionView v) {
		Bundle state = v.activity.savedState;
		// The null test sits in the loop condition, so without saved state nothing is touched;
		// edits get their saved string and spinners their saved position, both keyed by field
		// name.
		for (int i = 0; state != null && i < v.fields.size(); i++) {
			FormField field = (FormField) v.fields.get(i);
			if (!state.containsKey(field.item.name))
				continue;
			// Only edits and spinners come back; check, photo and file controls stay as addField
			// built them.
			if (field.view instanceof EditText)
				((EditText) field.view).setText(state.getString(field.item.name));
			else if (field.view instanceof Spinner)
				((Spinner) field.view).setSelection(state.getInt(field.item.name));
		}
	}

	/**
	 * Gives a catalogue, once its options are there, the choice saved before a restart, where the
	 * field above holds its saved value.
	 */
	public static void finishCatalogue(ActionView v, FormField field, FormField above, int position) {
		Bundle state = v.activity.savedState;
		// Example: saved above position 2 and catalogue position 5; when the catalogue's options
		// arrive for above position 2 it selects 5, for any other position it keeps its default.
		// Bundle.getInt gives 0 for a missing key, so an unsaved above field matches position 0.
		if (state != null && state.containsKey(field.item.name) && state.getInt(above.item.name) == position)
			((Spinner) field.view).setSelection(state.getInt(field.item.name));
	}

	/** An action's list: one card a group, whose button opens the group's first item. */
	public static void showList(ActionView v, LinearLayout container, ActionGroup result) {
		// Each entry of result.items is itself an ActionGroup and gets one card, in list order.
		for (int i = 0; i < result.items.size(); i++) {
			ActionGroup group = (ActionGroup) result.items.get(i);
			ActionCardLayout card = new ActionCardLayout(v, v.activity);
			card.actionButton.setText(group.title);
			card.actionButton.setOnClickListener(new ActionItemClickListener(v, group));
			// An empty group gets no icon load, so its card keeps whatever avatar it was built
			// with.
			if (!group.items.isEmpty())
				v.activity.imageLoader.loadImage(v.activity, ApiClient.getImageUrl(v.activity,
						((ActionItem) group.items.get(0)).iconUrl, 0, 0), card.avatar, v.activity.defaultImage, 0, 0, null, 0);
			container.addView(card);
		}
	}

	/**
	 * Sends the form with the action: refused with a required field's message where that field is
	 * empty; else the values and files go to the server off the UI thread.
	 */
	public static void submit(ActionView v, Context context, ActionItem action, ArrayList items) {
		if (!v.idle)
			return;
		ArrayList values = new ArrayList();
		ArrayList files = new ArrayList();
		// The first empty required field stops the loop with its message; nothing is stored and
		// idle stays true, so the user can fill it and tap again.
		for (int i = 0; i < v.fields.size(); i++) {
			FormField field = (FormField) v.fields.get(i);
			String value = v.valueOf(field);
			if (field.item.required && value.length() == 0) {
				ActivityLauncher.showMessage(v.activity, field.item.message, null);
				return;
			}
			// Example: a TEXT field a holding x and an optional empty PHOTO field p give values
			// [(a, x)] and no files; empty plain values are still sent, empty photo or file values
			// are left out.
			if (field.item.type != PHOTO && field.item.type != FILE)
				values.add(new LinkPair(v, field.item.name, value));
			else if (value.length() > 0)
				files.add(new LinkPair(v, field.item.name, value));
		}
		// Stored before the thread starts, and Thread.start makes these writes visible to the
		// task; clearing idle makes every tap a no-op until setIdle reopens it.
		v.submitAction = action;
		v.values = values;
		v.files = files;
		v.idle = false;
		v.progressDialog.show();
		new Thread(v.actionTask).start();
	}

	/**
	 * Checks go by control class first and field type second; each path returns an empty string
	 * rather than null when nothing is there.
	 */
	private String valueOf(FormField field) {
		if (field.view instanceof EditText)
			return ((EditText) field.view).getText().toString();
		if (field.view instanceof Spinner) {
			int position = ((Spinner) field.view).getSelectedItemPosition();
			// Example: options [x, y] with position 1 selected give y's value; the spinner's -1
			// for no selection, or a position past the options, gives an empty value.
			return position < 0 || position >= field.options.size() ? "" : ((FieldOption) field.options.get(position)).value;
		}
		if (field.item.type == PHOTO)
			return photoUri == null ? "" : photoUri.toString();
		if (field.item.type == FILE)
			return fileUri == null ? "" : fileUri.toString();
		// Reached by check boxes and any other control; the first pair whose title is the field's
		// name wins, and a name with no pair gives an empty value.
		for (int i = 0; i < checkedValues.size(); i++)
			if (((LinkPair) checkedValues.get(i)).title.equals(field.item.name))
				return ((LinkPair) checkedValues.get(i)).url;
		return "";
	}

	/** The answer of a submit: its message, then its items, a retry unless it forbids one, and a close. */
	public void showResult(ActionResponse response) {
		// Rows run: action titles, then retry unless noRetry, then cancel. Example: two actions
		// with retry allowed give four rows, retry at index 2 and cancel at 3.
		ArrayList rows = new ArrayList();
		for (int i = 0; i < response.actions.size(); i++)
			rows.add(((ActionItem) response.actions.get(i)).title);
		if (!response.noRetry)
			rows.add(activity.getString(R.string.retry));
		rows.add(activity.getString(R.string.cancel));
		CharSequence[] texts = (CharSequence[]) rows.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(response.message)
				.setItems(texts, new ActionDialogClickListener(this, response, texts)).show();
	}

	/** A photo from the camera (request 1) or a picked file (request 3) joins the form. */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 ignores resultCode and data and reads the picture from a fixed path: external
		// storage, then Android/data/, the package name and files/camera.jpg.
		if (requestCode == 1) {
			File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/"
					+ activity.getPackageName() + "/files/camera.jpg");
			photoUri = Uri.fromFile(photo);
			imageView.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
			deleteButton.setVisibility(VISIBLE);
		} else if (requestCode == 3 && data != null && data.getData() != null) {
			fileUri = data.getData();
			fileInfo.setText(fileUri.getLastPathSegment() + "  ✕");
			filePicker.setVisibility(GONE);
			fileInfo.setVisibility(VISIBLE);
		}
	}

	/** Called off the UI thread when a submit has succeeded. */
	public static void onActionSuccess(final ActionView v) {
		// The post reads v.result when it runs, so setActionResponse must store the answer before
		// this is called.
		v.handler.post(new Runnable() {
			public void run() {
				v.showResult(v.result);
			}
		});
	}

	/**
	 * Ignores v and opens the item through ActivityLauncher with the given activity and inner
	 * item.
	 */
	public static void openAction(ActionView v, Activity activity, ActionItem item, InnerItem innerItem) {
		ActivityLauncher.launch(activity, item, innerItem);
	}

	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static ActionView getPageInfo(ActionView v) {
		return v;
	}

	public static ActionView getPhotoHolder(ActionView v) {
		return v;
	}

	public static ActionView getResultHolder(ActionView v) {
		return v;
	}

	public static ActionItem getActionItem(ActionView v) {
		return v.actionItem;
	}

	public static ActionGroup getResult(ActionView v) {
		return v.form;
	}

	public static LinearLayout getContainer(ActionView v) {
		return v.container;
	}

	public static ArrayList getFields(ActionView v) {
		return v.fields;
	}

	public static ArrayList getCheckedValues(ActionView v) {
		return v.checkedValues;
	}

	public static ProgressDialog getProgressDialog(ActionView v) {
		return v.progressDialog;
	}

	public static Runnable getActionTask(ActionView v) {
		return v.actionTask;
	}

	public static ActionItem getSubmitAction(ActionView v) {
		return v.submitAction;
	}

	public static ArrayList getValues(ActionView v) {
		return v.values;
	}

	public static ArrayList getFiles(ActionView v) {
		return v.files;
	}

	public static void setActionResponse(ActionView v, ActionResponse response) {
		v.result = response;
	}

	/**
	 * The only way idle becomes true again after submit clears it; submit itself never sets it
	 * back.
	 */
	public static void setIdle(ActionView v, Boolean idle) {
		v.idle = idle;
	}

	public static View getFilePicker(ActionView v) {
		return v.filePicker;
	}

	public static View getFileInfo(ActionView v) {
		return v.fileInfo;
	}

	/**
	 * A null uri makes valueOf give an empty value again for the FILE field.
	 */
	public static void setFileUri(ActionView v, Uri uri) {
		v.fileUri = uri;
	}

	/**
	 * Likewise for the PHOTO field: null clears its value.
	 */
	public static void setPhotoUri(ActionView v, Uri uri) {
		v.photoUri = uri;
	}

	public static boolean isLoaded(ActionView v) {
		return v.loaded;
	}

	public static void setLoaded(ActionView v, Boolean loaded) {
		v.loaded = loaded;
	}

	public static boolean hasPendingResult(ActionView v) {
		return v.pendingResult;
	}

	public static void setPendingResult(ActionView v, Boolean pending) {
		v.pendingResult = pending;
	}

	public static int getRequestCode(ActionView v) {
		return v.requestCode;
	}

	public static void setRequestCode(ActionView v, int requestCode) {
		v.requestCode = requestCode;
	}

	public static int getResultCode(ActionView v) {
		return v.resultCode;
	}

	public static void setResultCode(ActionView v, int resultCode) {
		v.resultCode = resultCode;
	}

	public static Intent getResultData(ActionView v) {
		return v.resultData;
	}

	public static void setResultData(ActionView v, Intent data) {
		v.resultData = data;
	}
}
