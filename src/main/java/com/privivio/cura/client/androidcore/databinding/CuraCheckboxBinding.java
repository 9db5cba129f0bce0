/*
 * Binds the cura_checkbox layout, which is inflated straight into a caller-supplied parent rather
 * than into a root of its own. The only inflate overload attaches the views to parent and then
 * binds against parent, so getRoot returns that parent. bind requires both the checkbox and the
 * mandatory-marker text view to be found by id under the given view.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class CuraCheckboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkboxCheckbox;

  @NonNull
  public final TextView checkboxMandatoryMarker;

  private CuraCheckboxBinding(@NonNull View rootView, @NonNull CheckBox checkboxCheckbox,
      @NonNull TextView checkboxMandatoryMarker) {
    this.rootView = rootView;
    this.checkboxCheckbox = checkboxCheckbox;
    this.checkboxMandatoryMarker = checkboxMandatoryMarker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CuraCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent is non-null and already
    // holds them when bind runs.
    inflater.inflate(R.layout.cura_checkbox, parent);
    return bind(parent);
  }

  @NonNull
  public static CuraCheckboxBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept outside the block so that the thrown message can name
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.checkbox_checkbox;
      CheckBox checkboxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCheckbox == null) {
        break missingId;
      }

      id = R.id.checkbox_mandatory_marker;
      TextView checkboxMandatoryMarker = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMandatoryMarker == null) {
        break missingId;
      }

      return new CuraCheckboxBinding(rootView, checkboxCheckbox, checkboxMandatoryMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
