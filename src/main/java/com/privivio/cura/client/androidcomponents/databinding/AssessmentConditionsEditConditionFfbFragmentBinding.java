/*
 * Holds typed references to the views of the assessment_conditions_edit_condition_ffb_fragment
 * layout, whose root is a NestedScrollView. Both inflate overloads end in bind. bind looks up each
 * required child by id and wraps the included timestamp view in its own TimestampLayoutBinding. It
 * then hands everything to the private constructor, so bind is the only place an instance is
 * built, and only after every lookup found a view. If any view is missing, bind throws instead of
 * returning a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class AssessmentConditionsEditConditionFfbFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind produces it by casting the view it was given, and getRoot
   * returns it with that NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconicsImageView hasReferencedConditionsButton;

  @NonNull
  public final DateAndTimePicker lastAssessed;

  @NonNull
  public final EditText noteFromCitizen;

  @NonNull
  public final EditText noteFromOthers;

  @NonNull
  public final EditText noteFromProfessional;

  @NonNull
  public final LinearLayout subthemes;

  @NonNull
  public final TextView subthemesError;

  /**
   * Not a view but the binding of the included timestamp layout, built by
   * TimestampLayoutBinding.bind from the view found under R.id.timestamp_layout.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Private, so instances come only from bind, which calls this once each lookup has returned a
   * non-null view.
   */
  private AssessmentConditionsEditConditionFfbFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull IconicsImageView hasReferencedConditionsButton,
      @NonNull DateAndTimePicker lastAssessed, @NonNull EditText noteFromCitizen,
      @NonNull EditText noteFromOthers, @NonNull EditText noteFromProfessional,
      @NonNull LinearLayout subthemes, @NonNull TextView subthemesError,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.hasReferencedConditionsButton = hasReferencedConditionsButton;
    this.lastAssessed = lastAssessed;
    this.noteFromCitizen = noteFromCitizen;
    this.noteFromOthers = noteFromOthers;
    this.noteFromProfessional = noteFromProfessional;
    this.subthemes = subthemes;
    this.subthemesError = subthemesError;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AssessmentConditionsEditConditionFfbFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsEditConditionFfbFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate would otherwise return the
    // parent rather than the layout's root, and bind would then search and cast the wrong view.
    // Adding the view by hand below keeps root as the inflated NestedScrollView, while passing
    // parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.assessment_conditions_edit_condition_ffb_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditConditionFfbFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the throw
    // below, with id still holding the id that failed. Because the lookups run in a fixed order,
    // if both last_assessed and subthemes are absent, the error names last_assessed.
    missingId: {
      id = R.id.has_referenced_conditions_button;
      IconicsImageView hasReferencedConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (hasReferencedConditionsButton == null) {
        break missingId;
      }

      id = R.id.last_assessed;
      DateAndTimePicker lastAssessed = ViewBindings.findChildViewById(rootView, id);
      if (lastAssessed == null) {
        break missingId;
      }

      id = R.id.note_from_citizen;
      EditText noteFromCitizen = ViewBindings.findChildViewById(rootView, id);
      if (noteFromCitizen == null) {
        break missingId;
      }

      id = R.id.note_from_others;
      EditText noteFromOthers = ViewBindings.findChildViewById(rootView, id);
      if (noteFromOthers == null) {
        break missingId;
      }

      id = R.id.note_from_professional;
      EditText noteFromProfessional = ViewBindings.findChildViewById(rootView, id);
      if (noteFromProfessional == null) {
        break missingId;
      }

      id = R.id.subthemes;
      LinearLayout subthemes = ViewBindings.findChildViewById(rootView, id);
      if (subthemes == null) {
        break missingId;
      }

      id = R.id.subthemes_error;
      TextView subthemesError = ViewBindings.findChildViewById(rootView, id);
      if (subthemesError == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // Looked up as a plain View because only the included layout's binding is kept, not the
      // container view itself.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // The cast requires the layout's root to be a NestedScrollView; a root of any other type
      // fails here with a ClassCastException.
      return new AssessmentConditionsEditConditionFfbFragmentBinding((NestedScrollView) rootView,
          hasReferencedConditionsButton, lastAssessed, noteFromCitizen, noteFromOthers,
          noteFromProfessional, subthemes, subthemesError, binding_timestampLayout);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so a missing TextView
    // gives a message ending in id/subthemes_error rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
