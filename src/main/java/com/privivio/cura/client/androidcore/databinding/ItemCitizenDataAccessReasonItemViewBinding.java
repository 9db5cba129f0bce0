/*
 * Binds a layout whose root is itself a single RadioButton, with no children to look up. The root
 * and the accesReasonItemOption field refer to that same radio button, so reading either gives the
 * same view.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcore.R;

public final class ItemCitizenDataAccessReasonItemViewBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton accesReasonItemOption;

  private ItemCitizenDataAccessReasonItemViewBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton accesReasonItemOption) {
    this.rootView = rootView;
    this.accesReasonItemOption = accesReasonItemOption;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitizenDataAccessReasonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitizenDataAccessReasonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params suited to that parent
    // without attaching the view. The view is added explicitly below only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_citizen_data_access_reason_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitizenDataAccessReasonItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the option is the root itself. The cast fails with
    // ClassCastException if the root is not a RadioButton.
    RadioButton accesReasonItemOption = (RadioButton) rootView;

    return new ItemCitizenDataAccessReasonItemViewBinding((RadioButton) rootView,
        accesReasonItemOption);
  }
}
