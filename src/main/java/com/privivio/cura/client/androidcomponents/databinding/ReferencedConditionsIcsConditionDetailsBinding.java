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
 * A view binding for the referenced_conditions_ics_condition_details.xml view
 */
public final class ReferencedConditionsIcsConditionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
     * The text view used for the last assessed date
     */
  @NonNull
  public final TextView lastAssessedDate;

  /**
     * The text view used for the notes entered by the child
     */
  @NonNull
  public final TextView noteFromChild;

  /**
     * The text view used for the notes entered by others
     */
  @NonNull
  public final TextView noteFromOthers;

  /**
     * The text view used for the notes entered by the parents
     */
  @NonNull
  public final TextView noteFromParents;

  /**
     * The text view used for the notes entered by a professional
     */
  @NonNull
  public final TextView noteFromProfessional;

  /**
     * The text view used for the score.
     */
  @NonNull
  public final TextView score;

  private ReferencedConditionsIcsConditionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastAssessedDate, @NonNull TextView noteFromChild,
      @NonNull TextView noteFromOthers, @NonNull TextView noteFromParents,
      @NonNull TextView noteFromProfessional, @NonNull TextView score) {
    this.rootView = rootView;
    this.lastAssessedDate = lastAssessedDate;
    this.noteFromChild = noteFromChild;
    this.noteFromOthers = noteFromOthers;
    this.noteFromParents = noteFromParents;
    this.noteFromProfessional = noteFromProfessional;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsIcsConditionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsIcsConditionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is explicit below.
    View root = inflater.inflate(R.layout.referenced_conditions_ics_condition_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsIcsConditionDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.last_assessed_date;
      TextView lastAssessedDate = ViewBindings.findChildViewById(rootView, id);
      if (lastAssessedDate == null) {
        break missingId;
      }

      id = R.id.note_from_child;
      TextView noteFromChild = ViewBindings.findChildViewById(rootView, id);
      if (noteFromChild == null) {
        break missingId;
      }

      id = R.id.note_from_others;
      TextView noteFromOthers = ViewBindings.findChildViewById(rootView, id);
      if (noteFromOthers == null) {
        break missingId;
      }

      id = R.id.note_from_parents;
      TextView noteFromParents = ViewBindings.findChildViewById(rootView, id);
      if (noteFromParents == null) {
        break missingId;
      }

      id = R.id.note_from_professional;
      TextView noteFromProfessional = ViewBindings.findChildViewById(rootView, id);
      if (noteFromProfessional == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ReferencedConditionsIcsConditionDetailsBinding((LinearLayout) rootView,
          lastAssessedDate, noteFromChild, noteFromOthers, noteFromParents, noteFromProfessional,
          score);
    }
    // id still refers to the failed lookup, so the message identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
