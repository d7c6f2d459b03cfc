// Stand-in for agraham's Dialogs library (InputDialog, DateDialog): modal dialogs that return the user's answer.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
	private String input = "", hint = "";
	private Integer hintColor;
	private int inputType = InputType.TYPE_CLASS_TEXT;
	private boolean passwordMode;

	public void setInput(String input) {
		this.input = input;
	}

	public String getInput() {
		return input;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setHintColor(int color) {
		hintColor = color;
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}

	public void setPasswordMode(boolean passwordMode) {
		this.passwordMode = passwordMode;
	}

	/** Shows the dialog (its EditText has id android.R.id.edit) and waits for the answer: a DialogResponse value. */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) throws Exception {
		Activity a = ba.currentActivity();
		EditText edit = new EditText(a);
		edit.setId(android.R.id.edit);
		edit.setInputType(inputType);
		if (passwordMode)
			edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		edit.setHint(hint);
		if (hintColor != null)
			edit.setHintTextColor(hintColor);
		edit.setText(input);
		int result = showModal(a, message, title, positive, cancel, negative, icon, edit);
		input = edit.getText().toString();
		return result;
	}

	/**
	 * Shows an AlertDialog with view and a button for each non-empty text, then runs the main looper's messages
	 * until it is dismissed. Returns the button (DialogResponse), CANCEL if it was cancelled.
	 */
	static int showModal(Activity a, String message, String title, String positive, String cancel, String negative, Bitmap icon, View view)
			throws Exception {
		final int[] result = {DialogResponse.CANCEL};
		final boolean[] done = {false};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setView(view);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				done[0] = true;
			}
		});
		b.show();
		MessageQueue q = Looper.myQueue();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		Field head = MessageQueue.class.getDeclaredField("mMessages");
		head.setAccessible(true);
		Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
		recycle.setAccessible(true);
		while (!done[0]) {
			// next() is called only when it has a message to hand out now, so it never blocks.
			if (!hasDueMessage((Message) head.get(q))) {
				SystemClock.sleep(10);
				continue;
			}
			Message msg = (Message) next.invoke(q);
			msg.getTarget().dispatchMessage(msg);
			recycle.invoke(msg);
		}
		return result[0];
	}

	/** Whether the queue starting at m holds a message due now (behind a sync barrier only asynchronous ones count). */
	private static boolean hasDueMessage(Message m) throws Exception {
		boolean barrier = m != null && m.getTarget() == null;
		Field nextField = Message.class.getDeclaredField("next");
		nextField.setAccessible(true);
		for (; m != null; m = (Message) nextField.get(m)) {
			if (m.getTarget() != null && (!barrier || m.isAsynchronous()))
				return m.getWhen() <= SystemClock.uptimeMillis();
		}
		return false;
	}

	/** A modal date picker: Show returns the button, then DateTicks gives the picked date. */
	public static class DateDialog {
		private int year, month, day;

		public DateDialog() {
			Calendar c = Calendar.getInstance();
			SetDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		}

		/** month is 1-12. */
		public void SetDate(int year, int month, int day) {
			this.year = year;
			this.month = month;
			this.day = day;
		}

		/** The picked date at 00:00, local time. */
		public long getDateTicks() {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, month - 1, day);
			return c.getTimeInMillis();
		}

		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) throws Exception {
			Activity a = ba.currentActivity();
			DatePicker picker = new DatePicker(a);
			picker.updateDate(year, month - 1, day);
			int result = showModal(a, message, title, positive, cancel, negative, icon, picker);
			SetDate(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
			return result;
		}
	}
}
