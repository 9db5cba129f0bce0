/*
 * Gives typed access to the referenced_conditions_condition_expanded_view layout, whose root
 * LinearLayout is also exposed as expandedList. Both inflate overloads defer to bind. bind finds
 * the ViewStub under condition_details and the view under updated_timestamp, wraps the latter in a
 * TimestampLayoutBinding and builds the instance. A missing child ends in a NullPointerException
 * naming its id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;

public final class ReferencedConditionsConditionExpandedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the stub as found at bind time. A ViewStub replaces itself in the hierarchy when it is
   * inflated, so after that this reference no longer points to a view in the layout.
   */
  @NonNull
  public final ViewStub conditionDetails;

  /**
   * The root itself, so this is always the same object as rootView.
   */
  @NonNull
  public final LinearLayout expandedList;

  /**
   * A nested binding built from the child with id updated_timestamp, rather than a View.
   */
  @NonNull
  public final TimestampLayoutBinding updatedTimestamp;

  private ReferencedConditionsConditionExpandedViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub conditionDetails, @NonNull LinearLayout expandedList,
      @NonNull TimestampLayoutBinding updatedTimestamp) {
    this.rootView = rootView;
    this.conditionDetails = conditionDetails;
    this.expandedList = expandedList;
    this.updatedTimestamp = updatedTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsConditionExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsConditionExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.referenced_conditions_condition_expanded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsConditionExpandedViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Looked up first, so if both the stub and the timestamp are missing, the error names
      // condition_details.
      id = R.id.condition_details;
      ViewStub conditionDetails = ViewBindings.findChildViewById(rootView, id);
      if (conditionDetails == null) {
        break missingId;
      }

      // No lookup is needed because the root is this list. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout expandedList = (LinearLayout) rootView;

      id = R.id.updated_timestamp;
      View updatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (updatedTimestamp == null) {
        break missingId;
      }
      // Called only after the null check, so it never receives a missing view.
      TimestampLayoutBinding binding_updatedTimestamp = TimestampLayoutBinding.bind(updatedTimestamp);

      return new ReferencedConditionsConditionExpandedViewBinding((LinearLayout) rootView,
          conditionDetails, expandedList, binding_updatedTimestamp);
    }
    // id holds whichever of the two ids was assigned last before the break, which is the one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
