/*
 * Provides the two PasswordEditTextWithEye views of the configure_pincode_dialog_fragment layout
 * as pincode1 and pincode2. inflate builds the tree and hands it to bind, which requires both
 * children to be present and the root to be a LinearLayout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.PasswordEditTextWithEye;

public final class ConfigurePincodeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordEditTextWithEye pincode1;

  @NonNull
  public final PasswordEditTextWithEye pincode2;

  private ConfigurePincodeDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditTextWithEye pincode1, @NonNull PasswordEditTextWithEye pincode2) {
    this.rootView = rootView;
    this.pincode1 = pincode1;
    this.pincode2 = pincode2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigurePincodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated unattached and without parent layout params, so the caller must place getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurePincodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.configure_pincode_dialog_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigurePincodeDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // pincode1 is looked up first, so if both are missing, the error names pincode1.
      id = R.id.pincode1;
      PasswordEditTextWithEye pincode1 = ViewBindings.findChildViewById(rootView, id);
      if (pincode1 == null) {
        break missingId;
      }

      id = R.id.pincode2;
      PasswordEditTextWithEye pincode2 = ViewBindings.findChildViewById(rootView, id);
      if (pincode2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ConfigurePincodeDialogFragmentBinding((LinearLayout) rootView, pincode1, pincode2);
    }
    // id holds the failed lookup when this is reached, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
