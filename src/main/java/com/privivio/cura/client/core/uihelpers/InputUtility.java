/*
 * Static helpers for soft-keyboard visibility and focus, built on InputMethodManager and the root
 * of the view hierarchy. The Activity overloads first resolve a view, the content view for focus
 * and the current focus for hiding, and then use the view-based code.
 */
package com.privivio.cura.client.core.uihelpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

public class InputUtility {
    public static void requestFocusOnRoot(@NonNull final View any) {
        // Requests focus on the topmost view of the hierarchy that contains the given view, so
        // focus can move off an input field when the root accepts it.
        any.getRootView().requestFocus();
    }

    public static void requestFocusOnRoot(@NonNull final Activity activity) {
        requestFocusOnRoot(activity.findViewById(android.R.id.content));
    }

    public static void focusFieldAndShowKeyboardIfApplicable(@NonNull View field) {
        field.requestFocus();

        // Only an EditText gets the keyboard; any other view is just focused. SHOW_IMPLICIT asks
        // for the keyboard without forcing it.
        if (field instanceof EditText) {
            InputMethodManager inputManager = getInputMethodManager(field.getContext());

            inputManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(@NonNull final View any) {
        hideKeyboard(any.getContext(), any);
    }

    public static void hideKeyboard(@NonNull final Activity activity) {
        hideKeyboard(activity, activity.getCurrentFocus());
    }

    private static void hideKeyboard(@NonNull final Context context, final View currentFocus) {
        // With no focused view, as in an activity where nothing has focus, there is no window
        // token and nothing is done.
        if (currentFocus == null) return;

        InputMethodManager imm = getInputMethodManager(context);
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideKeyboardAndRequestFocusOnRoot(@NonNull final Activity activity) {
        hideKeyboard(activity);
        requestFocusOnRoot(activity);
    }

    public static void hideKeyboardAndRequestFocusOnRoot(@NonNull final View any) {
        hideKeyboard(any);
        requestFocusOnRoot(any);
    }

    @NonNull
    private static InputMethodManager getInputMethodManager(@NonNull Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
