/*
 * Gives typed access to the views of the fragment_close_pathway layout, whose root is a
 * NestedScrollView. The inflate overloads inflate the layout unattached and pass its root to bind.
 * bind looks up four required children by id and throws on the first absent one, naming it;
 * otherwise it builds the instance. The root is exposed twice, through getRoot and through
 * createPathwayParentLayout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FragmentClosePathwayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout createPathway;

  /**
   * The same object as rootView, taken from the root by cast rather than by id lookup, so it is
   * never reported as missing.
   */
  @NonNull
  public final NestedScrollView createPathwayParentLayout;

  @NonNull
  public final Spinner pathwayCloseReason;

  @NonNull
  public final FloatingLabelView pathwayCloseReasonLayout;

  @NonNull
  public final DateAndTimePicker pathwayPeriodEnd;

  private FragmentClosePathwayBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout createPathway, @NonNull NestedScrollView createPathwayParentLayout,
      @NonNull Spinner pathwayCloseReason, @NonNull FloatingLabelView pathwayCloseReasonLayout,
      @NonNull DateAndTimePicker pathwayPeriodEnd) {
    this.rootView = rootView;
    this.createPathway = createPathway;
    this.createPathwayParentLayout = createPathwayParentLayout;
    this.pathwayCloseReason = pathwayCloseReason;
    this.pathwayCloseReasonLayout = pathwayCloseReasonLayout;
    this.pathwayPeriodEnd = pathwayPeriodEnd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosePathwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosePathwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root comes back for bind; addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_close_pathway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosePathwayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // id is set before each lookup, so a break reports the first absent id in this order; with
    // pathway_close_reason and pathway_period_end both missing, the message names
    // pathway_close_reason.
    missingId: {
      id = R.id.create_pathway;
      LinearLayout createPathway = ViewBindings.findChildViewById(rootView, id);
      if (createPathway == null) {
        break missingId;
      }

      // Cast between lookups: a root that is not a NestedScrollView fails here with
      // ClassCastException only after create_pathway has been found, while a missing
      // create_pathway is reported first.
      NestedScrollView createPathwayParentLayout = (NestedScrollView) rootView;

      id = R.id.pathway_close_reason;
      Spinner pathwayCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (pathwayCloseReason == null) {
        break missingId;
      }

      id = R.id.pathway_close_reason_layout;
      FloatingLabelView pathwayCloseReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathwayCloseReasonLayout == null) {
        break missingId;
      }

      id = R.id.pathway_period_end;
      DateAndTimePicker pathwayPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (pathwayPeriodEnd == null) {
        break missingId;
      }

      // rootView and createPathwayParentLayout receive the same view, which is cast again here.
      return new FragmentClosePathwayBinding((NestedScrollView) rootView, createPathway,
          createPathwayParentLayout, pathwayCloseReason, pathwayCloseReasonLayout,
          pathwayPeriodEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
