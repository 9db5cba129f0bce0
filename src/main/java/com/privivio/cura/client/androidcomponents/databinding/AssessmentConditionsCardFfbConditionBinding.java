/*
 * Binds the views of the assessment_conditions_card_ffb_condition layout. inflate builds the view
 * tree and always ends in bind, which finds five required children by id and keeps them, with the
 * root LinearLayout, in final fields. Callers then fill the card through those fields and place it
 * via getRoot.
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
import com.privivio.cura.client.core.uihelpers.ExpandableTextView;

public final class AssessmentConditionsCardFfbConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView noteFromCitizen;

  @NonNull
  public final ExpandableTextView noteFromOthers;

  @NonNull
  public final ExpandableTextView noteFromProfessional;

  @NonNull
  public final LinearLayout subthemes;

  @NonNull
  public final TextView subthemesHeader;

  private AssessmentConditionsCardFfbConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView noteFromCitizen, @NonNull ExpandableTextView noteFromOthers,
      @NonNull ExpandableTextView noteFromProfessional, @NonNull LinearLayout subthemes,
      @NonNull TextView subthemesHeader) {
    this.rootView = rootView;
    this.noteFromCitizen = noteFromCitizen;
    this.noteFromOthers = noteFromOthers;
    this.noteFromProfessional = noteFromProfessional;
    this.subthemes = subthemes;
    this.subthemesHeader = subthemesHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsCardFfbConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and the caller must add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsCardFfbConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so parent can supply the root's layout params.
    // Attaching is a separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assessment_conditions_card_ffb_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsCardFfbConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, if the citizen and others note views are present but note_from_professional is
    // absent, the block exits with id = R.id.note_from_professional and skips the rest.
    missingId: {
      id = R.id.note_from_citizen;
      ExpandableTextView noteFromCitizen = ViewBindings.findChildViewById(rootView, id);
      if (noteFromCitizen == null) {
        break missingId;
      }

      id = R.id.note_from_others;
      ExpandableTextView noteFromOthers = ViewBindings.findChildViewById(rootView, id);
      if (noteFromOthers == null) {
        break missingId;
      }

      id = R.id.note_from_professional;
      ExpandableTextView noteFromProfessional = ViewBindings.findChildViewById(rootView, id);
      if (noteFromProfessional == null) {
        break missingId;
      }

      id = R.id.subthemes;
      LinearLayout subthemes = ViewBindings.findChildViewById(rootView, id);
      if (subthemes == null) {
        break missingId;
      }

      id = R.id.subthemes_header;
      TextView subthemesHeader = ViewBindings.findChildViewById(rootView, id);
      if (subthemesHeader == null) {
        break missingId;
      }

      return new AssessmentConditionsCardFfbConditionBinding((LinearLayout) rootView,
          noteFromCitizen, noteFromOthers, noteFromProfessional, subthemes, subthemesHeader);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
