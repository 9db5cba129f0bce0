/*
 * Holds typed references to the edit-everyday-plan layout, whose root is a NestedScrollView with
 * three LinearLayout children. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that was inflated elsewhere. bind resolves each child by ID, then calls the
 * private constructor, so any instance already has every field set and none of them can be
 * reassigned.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentEditEverydayPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to NestedScrollView, so a root of any other
   * class fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout editEverydayPlanCitizensEverydayPlans;

  @NonNull
  public final LinearLayout editEverydayPlanGeneralInformation;

  @NonNull
  public final LinearLayout editEverydayPlanView;

  /**
   * Private, so instances come only from bind, which has already null-checked every child
   * argument.
   */
  private FragmentEditEverydayPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout editEverydayPlanCitizensEverydayPlans,
      @NonNull LinearLayout editEverydayPlanGeneralInformation,
      @NonNull LinearLayout editEverydayPlanView) {
    this.rootView = rootView;
    this.editEverydayPlanCitizensEverydayPlans = editEverydayPlanCitizensEverydayPlans;
    this.editEverydayPlanGeneralInformation = editEverydayPlanGeneralInformation;
    this.editEverydayPlanView = editEverydayPlanView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEverydayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent is used to build the root's layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEverydayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater but attach is always false, so layout parameters are built
    // for that parent and attaching is left to addView. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_everyday_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEverydayPlanBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID just tried. For
    // example, if the first two views exist but edit_everyday_plan_view does not, the message
    // names that third ID.
    missingId: {
      id = R.id.edit_everyday_plan_citizens_everyday_plans;
      LinearLayout editEverydayPlanCitizensEverydayPlans = ViewBindings.findChildViewById(rootView, id);
      if (editEverydayPlanCitizensEverydayPlans == null) {
        break missingId;
      }

      id = R.id.edit_everyday_plan_general_information;
      LinearLayout editEverydayPlanGeneralInformation = ViewBindings.findChildViewById(rootView, id);
      if (editEverydayPlanGeneralInformation == null) {
        break missingId;
      }

      id = R.id.edit_everyday_plan_view;
      LinearLayout editEverydayPlanView = ViewBindings.findChildViewById(rootView, id);
      if (editEverydayPlanView == null) {
        break missingId;
      }

      return new FragmentEditEverydayPlanBinding((NestedScrollView) rootView,
          editEverydayPlanCitizensEverydayPlans, editEverydayPlanGeneralInformation,
          editEverydayPlanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
