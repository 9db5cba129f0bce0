/*
 * Wraps the triage_plan_citizen_card_item layout, whose LinearLayout root holds one IconicsButton,
 * so callers reach that button through a field instead of searching for it. Both inflate overloads
 * end in bind. bind looks the button up by id and either builds the holder or throws an exception
 * that names the missing id.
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

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;

public final class TriagePlanCitizenCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child under R.id.triage_plan_status_button; once construction succeeds it is never null.
   */
  @NonNull
  public final IconicsButton triagePlanStatusButton;

  private TriagePlanCitizenCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsButton triagePlanStatusButton) {
    this.rootView = rootView;
    this.triagePlanStatusButton = triagePlanStatusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriagePlanCitizenCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriagePlanCitizenCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent's layout params apply to the root, while
    // attachToParent alone decides whether it is added. A true flag needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.triage_plan_citizen_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriagePlanCitizenCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.triage_plan_status_button;
      IconicsButton triagePlanStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanStatusButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new TriagePlanCitizenCardItemBinding((LinearLayout) rootView, triagePlanStatusButton
          );
    }
    // This line is reached only through the break, so id holds the one lookup that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
