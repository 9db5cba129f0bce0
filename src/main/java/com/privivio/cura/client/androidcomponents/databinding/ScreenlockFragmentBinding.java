/*
 * Binds the screenlock_fragment layout: a FrameLayout root with eight required child views. These
 * are two TextViews, two Buttons, a PasswordEditTextWithEye, two LinearLayouts and a
 * RelativeLayout. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * up each child in field order and stops at the first one missing, throwing a NullPointerException
 * that names it. A binding is built only when all eight are found, so callers never see a partly
 * filled instance.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.PasswordEditTextWithEye;

public final class ScreenlockFragmentBinding implements ViewBinding {
  /**
   * Typed as a FrameLayout, so bind requires the layout root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView screenlockInvalidPincode;

  @NonNull
  public final RelativeLayout screenlockLayout;

  @NonNull
  public final Button screenlockLogout;

  /**
   * A custom widget type. bind's lookup casts to it, so a view of another class under
   * screenlock_pincode throws ClassCastException.
   */
  @NonNull
  public final PasswordEditTextWithEye screenlockPincode;

  @NonNull
  public final LinearLayout screenlockPincodeLayout;

  @NonNull
  public final Button screenlockUnlock;

  @NonNull
  public final TextView screenlockUserName;

  @NonNull
  public final LinearLayout screenlockUserNameLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. Each field is
   * therefore non-null.
   */
  private ScreenlockFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView screenlockInvalidPincode, @NonNull RelativeLayout screenlockLayout,
      @NonNull Button screenlockLogout, @NonNull PasswordEditTextWithEye screenlockPincode,
      @NonNull LinearLayout screenlockPincodeLayout, @NonNull Button screenlockUnlock,
      @NonNull TextView screenlockUserName, @NonNull LinearLayout screenlockUserNameLayout) {
    this.rootView = rootView;
    this.screenlockInvalidPincode = screenlockInvalidPincode;
    this.screenlockLayout = screenlockLayout;
    this.screenlockLogout = screenlockLogout;
    this.screenlockPincode = screenlockPincode;
    this.screenlockPincodeLayout = screenlockPincodeLayout;
    this.screenlockUnlock = screenlockUnlock;
    this.screenlockUserName = screenlockUserName;
    this.screenlockUserNameLayout = screenlockUserNameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenlockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenlockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the fragment root, not the parent. The caller's
    // flag then decides whether addView attaches it, and a null parent with true fails there.
    View root = inflater.inflate(R.layout.screenlock_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenlockFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Eight lookups run in order. For example, if screenlock_pincode is absent, the first three
    // lookups succeed, id is set to screenlock_pincode, and the break skips the remaining four
    // lookups. The message names screenlock_pincode.
    missingId: {
      id = R.id.screenlock_invalid_pincode;
      TextView screenlockInvalidPincode = ViewBindings.findChildViewById(rootView, id);
      if (screenlockInvalidPincode == null) {
        break missingId;
      }

      id = R.id.screenlock_layout;
      RelativeLayout screenlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenlockLayout == null) {
        break missingId;
      }

      id = R.id.screenlock_logout;
      Button screenlockLogout = ViewBindings.findChildViewById(rootView, id);
      if (screenlockLogout == null) {
        break missingId;
      }

      id = R.id.screenlock_pincode;
      // Goes through the same generic lookup as the standard widgets, with the declared type
      // deciding the cast.
      PasswordEditTextWithEye screenlockPincode = ViewBindings.findChildViewById(rootView, id);
      if (screenlockPincode == null) {
        break missingId;
      }

      id = R.id.screenlock_pincode_layout;
      LinearLayout screenlockPincodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenlockPincodeLayout == null) {
        break missingId;
      }

      id = R.id.screenlock_unlock;
      Button screenlockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (screenlockUnlock == null) {
        break missingId;
      }

      id = R.id.screenlock_user_name;
      TextView screenlockUserName = ViewBindings.findChildViewById(rootView, id);
      if (screenlockUserName == null) {
        break missingId;
      }

      id = R.id.screenlock_user_name_layout;
      LinearLayout screenlockUserNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenlockUserNameLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires a FrameLayout root.
      return new ScreenlockFragmentBinding((FrameLayout) rootView, screenlockInvalidPincode,
          screenlockLayout, screenlockLogout, screenlockPincode, screenlockPincodeLayout,
          screenlockUnlock, screenlockUserName, screenlockUserNameLayout);
    }
    // Builds the message from the id of the one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
