package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Utility class that assists in the manipulation of device keyboard.
 *
 */
public class KeyboardUtils {

	/**
	 * Show the keyboard
	 */
	public static void showKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, 0);
	}

	/**
	 * Hide the keyboard from the activity's focused view
	 */
	public static void hideKeyboard(Context context) {
		InputMethodManager inputManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Casts context to Activity, so passing any other Context throws ClassCastException.
		if (inputManager != null && ((Activity)context).getCurrentFocus()!=null)
		inputManager.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 2);
	}

	/**
	 * Hide the keyboard from the given EditText's window
	 */
	public static void hideKeyboardFromView(Context context, EditText editText) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * Toggle keyboard visibility
	 */
	public static void toggleKeyboard(Context context) {
			InputMethodManager inputManager = (InputMethodManager) context.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// Flag 2 is HIDE_NOT_ALWAYS for the hide direction.
			inputManager.toggleSoftInput(0, 2);
	}

	/**
	 * Checks if the EditText is the input method's active view
	 * 
	 * @return Is the EditText active for input
	 */
	public static boolean isKeyboardActive(Context context, EditText editText) {

		InputMethodManager imm = (InputMethodManager) context.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		return imm.isActive(editText);

	}

}
