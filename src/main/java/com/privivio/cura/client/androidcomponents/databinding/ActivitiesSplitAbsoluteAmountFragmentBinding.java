/*
 * Binds the activities_split_absolute_amount_fragment layout, which pairs an old activity and a
 * new one. Each has an edit text, a floating label and a period text, and the old one also has
 * amount and appointments texts. bind casts the root once, then looks up eight children in a fixed
 * order and stops at the first that is missing, throwing NullPointerException with its resource
 * name. Only when all eight are found does it call the private constructor, so every public field
 * of a returned binding is non-null and stays the same view for the binding's life.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ActivitiesSplitAbsoluteAmountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, not a separate child list, so views added here go straight
   * under the root.
   */
  @NonNull
  public final LinearLayout activitiesList;

  @NonNull
  public final EditText splitAbsoluteAmountNewActivityEditText;

  @NonNull
  public final FloatingLabelView splitAbsoluteAmountNewActivityLabel;

  @NonNull
  public final TextView splitAbsoluteAmountNewActivityPeriod;

  @NonNull
  public final TextView splitAbsoluteAmountOldActivityAmount;

  @NonNull
  public final TextView splitAbsoluteAmountOldActivityAppointments;

  @NonNull
  public final EditText splitAbsoluteAmountOldActivityEditText;

  @NonNull
  public final FloatingLabelView splitAbsoluteAmountOldActivityLabel;

  @NonNull
  public final TextView splitAbsoluteAmountOldActivityPeriod;

  private ActivitiesSplitAbsoluteAmountFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitiesList,
      @NonNull EditText splitAbsoluteAmountNewActivityEditText,
      @NonNull FloatingLabelView splitAbsoluteAmountNewActivityLabel,
      @NonNull TextView splitAbsoluteAmountNewActivityPeriod,
      @NonNull TextView splitAbsoluteAmountOldActivityAmount,
      @NonNull TextView splitAbsoluteAmountOldActivityAppointments,
      @NonNull EditText splitAbsoluteAmountOldActivityEditText,
      @NonNull FloatingLabelView splitAbsoluteAmountOldActivityLabel,
      @NonNull TextView splitAbsoluteAmountOldActivityPeriod) {
    this.rootView = rootView;
    this.activitiesList = activitiesList;
    this.splitAbsoluteAmountNewActivityEditText = splitAbsoluteAmountNewActivityEditText;
    this.splitAbsoluteAmountNewActivityLabel = splitAbsoluteAmountNewActivityLabel;
    this.splitAbsoluteAmountNewActivityPeriod = splitAbsoluteAmountNewActivityPeriod;
    this.splitAbsoluteAmountOldActivityAmount = splitAbsoluteAmountOldActivityAmount;
    this.splitAbsoluteAmountOldActivityAppointments = splitAbsoluteAmountOldActivityAppointments;
    this.splitAbsoluteAmountOldActivityEditText = splitAbsoluteAmountOldActivityEditText;
    this.splitAbsoluteAmountOldActivityLabel = splitAbsoluteAmountOldActivityLabel;
    this.splitAbsoluteAmountOldActivityPeriod = splitAbsoluteAmountOldActivityPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesSplitAbsoluteAmountFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesSplitAbsoluteAmountFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activities_split_absolute_amount_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesSplitAbsoluteAmountFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child could be reported.
      LinearLayout activitiesList = (LinearLayout) rootView;

      // Lookup order is new edit text, new label, new period, old amount, old appointments, old
      // edit text, old label, old period. For example, if both the new period and the old label
      // are absent, only the new period's id appears in the error.
      id = R.id.split_absolute_amount_new_activity_edit_text;
      EditText splitAbsoluteAmountNewActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (splitAbsoluteAmountNewActivityEditText == null) {
        break missingId;
      }

      id = R.id.split_absolute_amount_new_activity_label;
      // findChildViewById returns whatever view type the receiving variable asks for. The element
      // with this id must therefore be a FloatingLabelView or a subclass; otherwise this
      // assignment throws ClassCastException instead of reaching the null check.
      FloatingLabelView splitAbsoluteAmountNewActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (splitAbsoluteAmountNewActivityLabel == null) {
        break missingId;
      }

      id = R.id.split_absolute_amount_new_activity_period;
      TextView splitAbsoluteAmountNewActivityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (splitAbsoluteAmountNewActivityPeriod == null) {
        break missingId;
      }

      id = R.id.split_absolute_amount_old_activity_amount;
      TextView splitAbsoluteAmountOldActivityAmount = ViewBindings.findChildViewById(rootView, id);
      if (splitAbsoluteAmountOldActivityAmount == null) {
        break missingId;
      }

      id = R.id.split_absolute_amount_old_activity_appointments;
      TextView splitAbsoluteAmountOldActivityAppointments = ViewBindings.findChildViewById(rootView, id);
      if (splitAbsoluteAmountOldActivityAppointments == null) {
        break missingId;
      }

      id = R.id.split_absolute_amount_old_activity_edit_text;
      EditText splitAbsoluteAmountOldActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (splitAbsoluteAmountOldActivityEditText == null) {
        break missingId;
      }

      id = R.id.split_absolute_amount_old_activity_label;
      FloatingLabelView splitAbsoluteAmountOldActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (splitAbsoluteAmountOldActivityLabel == null) {
        break missingId;
      }

      id = R.id.split_absolute_amount_old_activity_period;
      TextView splitAbsoluteAmountOldActivityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (splitAbsoluteAmountOldActivityPeriod == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activitiesList, so the first two constructor
      // arguments are the same object.
      return new ActivitiesSplitAbsoluteAmountFragmentBinding((LinearLayout) rootView,
          activitiesList, splitAbsoluteAmountNewActivityEditText,
          splitAbsoluteAmountNewActivityLabel, splitAbsoluteAmountNewActivityPeriod,
          splitAbsoluteAmountOldActivityAmount, splitAbsoluteAmountOldActivityAppointments,
          splitAbsoluteAmountOldActivityEditText, splitAbsoluteAmountOldActivityLabel,
          splitAbsoluteAmountOldActivityPeriod);
    }
    // id holds the lookup that returned null, because each id assignment comes just before its own
    // lookup and break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
