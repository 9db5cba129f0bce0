/*
 * Wraps an inflated condition-details layout whose root is a LinearLayout, giving typed access to
 * a last-assessed-date text view, three note text views and a subthemes container. Both inflate
 * methods end in bind, and callers may also pass an already inflated view to bind directly. bind
 * looks up every child by ID once and fails fast if any is absent, so afterwards callers read the
 * public fields instead of calling findViewById themselves.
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
 * A view binding for the referenced_conditions_ffb_condition_details.xml view
 */
public final class ReferencedConditionsFfbConditionDetailsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, so callers get the root typed as a
   * LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
     * The text view used for the last assessed date
     */
  @NonNull
  public final TextView lastAssessedDate;

  /**
     * The text view used for the notes entered by the citizen
     */
  @NonNull
  public final TextView noteFromCitizen;

  /**
     * The text view used for the notes entered by others
     */
  @NonNull
  public final TextView noteFromOthers;

  /**
     * The text view used for the notes entered by a professional
     */
  @NonNull
  public final TextView noteFromProfessional;

  /**
     * The linear layout used for the subthemes
     */
  @NonNull
  public final LinearLayout subthemes;

  /**
   * Private so instances come only from bind, after every child view has been found.
   */
  private ReferencedConditionsFfbConditionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastAssessedDate, @NonNull TextView noteFromCitizen,
      @NonNull TextView noteFromOthers, @NonNull TextView noteFromProfessional,
      @NonNull LinearLayout subthemes) {
    this.rootView = rootView;
    this.lastAssessedDate = lastAssessedDate;
    this.noteFromCitizen = noteFromCitizen;
    this.noteFromOthers = noteFromOthers;
    this.noteFromProfessional = noteFromProfessional;
    this.subthemes = subthemes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
   * from a parent until something adds it.
   */
  @NonNull
  public static ReferencedConditionsFfbConditionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsFfbConditionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for that parent's type,
    // while false keeps the root detached until the explicit addView below; when attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.referenced_conditions_ffb_condition_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsFfbConditionDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.last_assessed_date;
      TextView lastAssessedDate = ViewBindings.findChildViewById(rootView, id);
      if (lastAssessedDate == null) {
        break missingId;
      }

      id = R.id.note_from_citizen;
      TextView noteFromCitizen = ViewBindings.findChildViewById(rootView, id);
      if (noteFromCitizen == null) {
        break missingId;
      }

      id = R.id.note_from_others;
      TextView noteFromOthers = ViewBindings.findChildViewById(rootView, id);
      if (noteFromOthers == null) {
        break missingId;
      }

      id = R.id.note_from_professional;
      TextView noteFromProfessional = ViewBindings.findChildViewById(rootView, id);
      if (noteFromProfessional == null) {
        break missingId;
      }

      id = R.id.subthemes;
      LinearLayout subthemes = ViewBindings.findChildViewById(rootView, id);
      if (subthemes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // five children were found.
      return new ReferencedConditionsFfbConditionDetailsBinding((LinearLayout) rootView,
          lastAssessedDate, noteFromCitizen, noteFromOthers, noteFromProfessional, subthemes);
    }
    // id still holds the constant of the first child that was not found. For example, if both
    // note_from_citizen and subthemes are absent, the break at note_from_citizen happens first and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
