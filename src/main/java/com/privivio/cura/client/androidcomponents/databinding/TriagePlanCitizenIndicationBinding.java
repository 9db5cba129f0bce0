/*
 * Holds the views of the triage_plan_citizen_indication layout: its LinearLayout root and the
 * single IconicsButton under R.id.triage_plan_status_button. The one-argument inflate defers to
 * the three-argument form with no parent. That form inflates, optionally attaches, and hands the
 * root to bind. bind finds the button and builds the holder, or throws a NullPointerException
 * naming the absent id.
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

public final class TriagePlanCitizenIndicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsButton triagePlanStatusButton;

  private TriagePlanCitizenIndicationBinding(@NonNull LinearLayout rootView,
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
  public static TriagePlanCitizenIndicationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriagePlanCitizenIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.triage_plan_citizen_indication, parent, false);
    // Attaching is done by hand after inflating unattached, so the value passed to bind is always
    // the inflated root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriagePlanCitizenIndicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.triage_plan_status_button;
      // The search looks beneath rootView only, so a view with the same id elsewhere in the window
      // does not satisfy it.
      IconicsButton triagePlanStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanStatusButton == null) {
        break missingId;
      }

      return new TriagePlanCitizenIndicationBinding((LinearLayout) rootView,
          triagePlanStatusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
