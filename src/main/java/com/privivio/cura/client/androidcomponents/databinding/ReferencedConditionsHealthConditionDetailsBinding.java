/*
 * Binds the health-condition details layout, a LinearLayout root with three required text views
 * for the follow-up date, the last-assessed date and the notes. It looks up the same three IDs in
 * the same order as the functioning-condition binding, but against its own layout. The inflate
 * methods create the view and pass it to bind, which fails on the first missing child.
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

/**
 * A view binding for the referenced_conditions_health_condition_details.xml view
 */
public final class ReferencedConditionsHealthConditionDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
     * The text view used for the follow up date
     */
  @NonNull
  public final TextView followupDate;

  /**
     * The text view used for the last assessed date
     */
  @NonNull
  public final TextView lastAssessedDate;

  /**
     * The text view used for the note
     */
  @NonNull
  public final TextView notes;

  private ReferencedConditionsHealthConditionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView followupDate, @NonNull TextView lastAssessedDate, @NonNull TextView notes) {
    this.rootView = rootView;
    this.followupDate = followupDate;
    this.lastAssessedDate = lastAssessedDate;
    this.notes = notes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsHealthConditionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsHealthConditionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root suitable layout parameters without attaching it;
    // the addView below attaches it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.referenced_conditions_health_condition_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsHealthConditionDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // A break leaves the labeled block with id set to the view that was not found, skipping the
    // constructor call.
    missingId: {
      id = R.id.followup_date;
      TextView followupDate = ViewBindings.findChildViewById(rootView, id);
      if (followupDate == null) {
        break missingId;
      }

      id = R.id.last_assessed_date;
      TextView lastAssessedDate = ViewBindings.findChildViewById(rootView, id);
      if (lastAssessedDate == null) {
        break missingId;
      }

      // notes is checked last, so it is reported only when followup_date and last_assessed_date
      // were both found.
      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ReferencedConditionsHealthConditionDetailsBinding((LinearLayout) rootView,
          followupDate, lastAssessedDate, notes);
    }
    // getResourceName converts the stored ID to a readable resource name, so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
