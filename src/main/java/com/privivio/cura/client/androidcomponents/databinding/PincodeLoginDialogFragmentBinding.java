/*
 * Binds the PIN code login dialog, a LinearLayout with a PasswordEditTextWithEye field and a
 * TextView. bind requires both children, looks them up by id in that order, and names the first
 * missing one in a NullPointerException. inflate builds pincode_login_dialog_fragment and passes
 * it to bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.PasswordEditTextWithEye;

public final class PincodeLoginDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PasswordEditTextWithEye, so a view carrying the pincode id but of another class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final PasswordEditTextWithEye pincode;

  @NonNull
  public final TextView pincodeText;

  private PincodeLoginDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditTextWithEye pincode, @NonNull TextView pincodeText) {
    this.rootView = rootView;
    this.pincode = pincode;
    this.pincodeText = pincodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PincodeLoginDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PincodeLoginDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.pincode_login_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PincodeLoginDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If pincode is found but pincode_text is not, id is R.id.pincode_text at the break, and that
    // is the name reported.
    missingId: {
      id = R.id.pincode;
      PasswordEditTextWithEye pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.pincode_text;
      TextView pincodeText = ViewBindings.findChildViewById(rootView, id);
      if (pincodeText == null) {
        break missingId;
      }

      // The root cast happens only after both lookups, so a missing child is reported ahead of a
      // wrongly typed root.
      return new PincodeLoginDialogFragmentBinding((LinearLayout) rootView, pincode, pincodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
