/*
 * Gives typed, final access to the widgets of the fragment_observation layout, so callers do not
 * repeat id lookups. Instances come only from bind. Both inflate overloads call bind after
 * inflating that layout, and bind can also be called directly on a root inflated elsewhere. bind
 * resolves twenty-six children by id in a fixed order, turns the timestamp_layout child into a
 * nested TimestampLayoutBinding, and passes everything to the private constructor. If any lookup
 * yields null, it throws instead of building a partly filled object, so every field of a returned
 * binding is non-null.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FragmentObservationBinding implements ViewBinding {
  /**
   * Root of the layout, kept private. getRoot exposes it, narrowing the View type that ViewBinding
   * requires to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field and each public view field below is assigned exactly once, in the constructor, from
   * the view that bind found under the matching id. The reference never changes afterwards, though
   * the view it points to stays mutable.
   */
  @NonNull
  public final Button dynamicObservationShowObservation;

  @NonNull
  public final IconicsImageView editRequestObservation;

  @NonNull
  public final TextView observationCantCreateStep;

  @NonNull
  public final TextView observationCantSaveAsPreliminary;

  @NonNull
  public final EditText observationComment;

  @NonNull
  public final FloatingLabelView observationCommentLabel;

  @NonNull
  public final LinearLayout observationCommentSelectionLayout;

  @NonNull
  public final FloatingLabelView observationConditionReferenceLabel;

  @NonNull
  public final TextView observationConditionReferenceText;

  @NonNull
  public final TextView observationContextDescription;

  @NonNull
  public final DateAndTimePicker observationDate;

  @NonNull
  public final FloatingLabelView observationDescriptionReferenceLabel;

  @NonNull
  public final TextView observationDescriptionReferenceText;

  @NonNull
  public final LinearLayout observationDynamicContent;

  @NonNull
  public final FloatingLabelView observationEditorInstructionsLink;

  @NonNull
  public final TextView observationEditorInstructionsLinkUrl;

  @NonNull
  public final DateAndTimePicker observationEndDate;

  @NonNull
  public final DateAndTimePicker observationStartDate;

  @NonNull
  public final FloatingLabelView observationSubThemesLabel;

  @NonNull
  public final Button observationSubThemesSelection;

  @NonNull
  public final TextView observationSubThemesText;

  @NonNull
  public final FloatingLabelView observationThemesLabel;

  @NonNull
  public final TextView observationThemesText;

  @NonNull
  public final CuraCheckbox observationVisibleInCuraDialog;

  @NonNull
  public final CheckBox selectCommentForCorrespondence;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view, so the children of
   * timestamp_layout are reached through it.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Private, so every instance passes through bind and its null checks. Arguments arrive in the
   * same order as the lookups there and are stored as given.
   */
  private FragmentObservationBinding(@NonNull NestedScrollView rootView,
      @NonNull Button dynamicObservationShowObservation, @NonNull IconicsImageView editRequestObservation,
      @NonNull TextView observationCantCreateStep, @NonNull TextView observationCantSaveAsPreliminary,
      @NonNull EditText observationComment, @NonNull FloatingLabelView observationCommentLabel,
      @NonNull LinearLayout observationCommentSelectionLayout,
      @NonNull FloatingLabelView observationConditionReferenceLabel,
      @NonNull TextView observationConditionReferenceText, @NonNull TextView observationContextDescription,
      @NonNull DateAndTimePicker observationDate,
      @NonNull FloatingLabelView observationDescriptionReferenceLabel,
      @NonNull TextView observationDescriptionReferenceText,
      @NonNull LinearLayout observationDynamicContent,
      @NonNull FloatingLabelView observationEditorInstructionsLink,
      @NonNull TextView observationEditorInstructionsLinkUrl,
      @NonNull DateAndTimePicker observationEndDate, @NonNull DateAndTimePicker observationStartDate,
      @NonNull FloatingLabelView observationSubThemesLabel, @NonNull Button observationSubThemesSelection,
      @NonNull TextView observationSubThemesText, @NonNull FloatingLabelView observationThemesLabel,
      @NonNull TextView observationThemesText, @NonNull CuraCheckbox observationVisibleInCuraDialog,
      @NonNull CheckBox selectCommentForCorrespondence,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.dynamicObservationShowObservation = dynamicObservationShowObservation;
    this.editRequestObservation = editRequestObservation;
    this.observationCantCreateStep = observationCantCreateStep;
    this.observationCantSaveAsPreliminary = observationCantSaveAsPreliminary;
    this.observationComment = observationComment;
    this.observationCommentLabel = observationCommentLabel;
    this.observationCommentSelectionLayout = observationCommentSelectionLayout;
    this.observationConditionReferenceLabel = observationConditionReferenceLabel;
    this.observationConditionReferenceText = observationConditionReferenceText;
    this.observationContextDescription = observationContextDescription;
    this.observationDate = observationDate;
    this.observationDescriptionReferenceLabel = observationDescriptionReferenceLabel;
    this.observationDescriptionReferenceText = observationDescriptionReferenceText;
    this.observationDynamicContent = observationDynamicContent;
    this.observationEditorInstructionsLink = observationEditorInstructionsLink;
    this.observationEditorInstructionsLinkUrl = observationEditorInstructionsLinkUrl;
    this.observationEndDate = observationEndDate;
    this.observationStartDate = observationStartDate;
    this.observationSubThemesLabel = observationSubThemesLabel;
    this.observationSubThemesSelection = observationSubThemesSelection;
    this.observationSubThemesText = observationSubThemesText;
    this.observationThemesLabel = observationThemesLabel;
    this.observationThemesText = observationThemesText;
    this.observationVisibleInCuraDialog = observationVisibleInCuraDialog;
    this.selectCommentForCorrespondence = selectCommentForCorrespondence;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root; no lookup or cast happens here.
    return rootView;
  }

  @NonNull
  public static FragmentObservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes cannot be turned into layout
    // parameters and are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the inflated layout, and bind needs the layout root. The parent is still supplied
    // so the root gets layout parameters generated for it.
    View root = inflater.inflate(R.layout.fragment_observation, parent, false);
    // Attaching is done here by hand instead; with attachToParent true and a null parent, this
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks as for a root supplied directly, so a layout lacking a required id
    // fails right at inflation with the message built in bind.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. Each lookup uses ViewBindings.findChildViewById,
   * which searches the descendants of rootView rather than rootView itself.
   */
  @NonNull
  public static FragmentObservationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Setting id just before each lookup keeps it naming the view that failed when control breaks
    // out. The lookup order therefore decides which id is reported when several views are absent.
    missingId: {
      id = R.id.dynamic_observation_show_observation;
      // Assigning to a typed local inserts a cast, so a view found under this id but of another
      // class throws ClassCastException here, not the missing-view error below; the same holds for
      // every lookup that follows.
      Button dynamicObservationShowObservation = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationShowObservation == null) {
        break missingId;
      }

      id = R.id.edit_request_observation;
      IconicsImageView editRequestObservation = ViewBindings.findChildViewById(rootView, id);
      if (editRequestObservation == null) {
        break missingId;
      }

      id = R.id.observation_cant_create_step;
      TextView observationCantCreateStep = ViewBindings.findChildViewById(rootView, id);
      if (observationCantCreateStep == null) {
        break missingId;
      }

      id = R.id.observation_cant_save_as_preliminary;
      TextView observationCantSaveAsPreliminary = ViewBindings.findChildViewById(rootView, id);
      if (observationCantSaveAsPreliminary == null) {
        break missingId;
      }

      id = R.id.observation_comment;
      EditText observationComment = ViewBindings.findChildViewById(rootView, id);
      if (observationComment == null) {
        break missingId;
      }

      id = R.id.observation_comment_label;
      FloatingLabelView observationCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (observationCommentLabel == null) {
        break missingId;
      }

      id = R.id.observation_comment_selection_layout;
      LinearLayout observationCommentSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (observationCommentSelectionLayout == null) {
        break missingId;
      }

      id = R.id.observation_condition_reference_label;
      FloatingLabelView observationConditionReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (observationConditionReferenceLabel == null) {
        break missingId;
      }

      id = R.id.observation_condition_reference_text;
      TextView observationConditionReferenceText = ViewBindings.findChildViewById(rootView, id);
      if (observationConditionReferenceText == null) {
        break missingId;
      }

      id = R.id.observation_context_description;
      TextView observationContextDescription = ViewBindings.findChildViewById(rootView, id);
      if (observationContextDescription == null) {
        break missingId;
      }

      id = R.id.observation_date;
      DateAndTimePicker observationDate = ViewBindings.findChildViewById(rootView, id);
      if (observationDate == null) {
        break missingId;
      }

      id = R.id.observation_description_reference_label;
      FloatingLabelView observationDescriptionReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (observationDescriptionReferenceLabel == null) {
        break missingId;
      }

      id = R.id.observation_description_reference_text;
      TextView observationDescriptionReferenceText = ViewBindings.findChildViewById(rootView, id);
      if (observationDescriptionReferenceText == null) {
        break missingId;
      }

      id = R.id.observation_dynamic_content;
      LinearLayout observationDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (observationDynamicContent == null) {
        break missingId;
      }

      id = R.id.observation_editor_instructions_link;
      FloatingLabelView observationEditorInstructionsLink = ViewBindings.findChildViewById(rootView, id);
      if (observationEditorInstructionsLink == null) {
        break missingId;
      }

      id = R.id.observation_editor_instructions_link_url;
      TextView observationEditorInstructionsLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (observationEditorInstructionsLinkUrl == null) {
        break missingId;
      }

      id = R.id.observation_end_date;
      DateAndTimePicker observationEndDate = ViewBindings.findChildViewById(rootView, id);
      if (observationEndDate == null) {
        break missingId;
      }

      id = R.id.observation_start_date;
      DateAndTimePicker observationStartDate = ViewBindings.findChildViewById(rootView, id);
      if (observationStartDate == null) {
        break missingId;
      }

      id = R.id.observation_sub_themes_label;
      FloatingLabelView observationSubThemesLabel = ViewBindings.findChildViewById(rootView, id);
      if (observationSubThemesLabel == null) {
        break missingId;
      }

      id = R.id.observation_sub_themes_selection;
      Button observationSubThemesSelection = ViewBindings.findChildViewById(rootView, id);
      if (observationSubThemesSelection == null) {
        break missingId;
      }

      id = R.id.observation_sub_themes_text;
      TextView observationSubThemesText = ViewBindings.findChildViewById(rootView, id);
      if (observationSubThemesText == null) {
        break missingId;
      }

      id = R.id.observation_themes_label;
      FloatingLabelView observationThemesLabel = ViewBindings.findChildViewById(rootView, id);
      if (observationThemesLabel == null) {
        break missingId;
      }

      id = R.id.observation_themes_text;
      TextView observationThemesText = ViewBindings.findChildViewById(rootView, id);
      if (observationThemesText == null) {
        break missingId;
      }

      id = R.id.observation_visible_in_cura_dialog;
      CuraCheckbox observationVisibleInCuraDialog = ViewBindings.findChildViewById(rootView, id);
      if (observationVisibleInCuraDialog == null) {
        break missingId;
      }

      id = R.id.select_comment_for_correspondence;
      CheckBox selectCommentForCorrespondence = ViewBindings.findChildViewById(rootView, id);
      if (selectCommentForCorrespondence == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // Looked up as a plain View because only its own binding needs a concrete type; the null
      // check below still applies to it as to the other twenty-five.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // TimestampLayoutBinding.bind builds the nested binding from that view; any exception it
      // throws propagates unchanged and skips the message built below.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Reached only when all twenty-six lookups returned non-null. The cast trusts that the
      // layout root is a NestedScrollView; a root of another class throws ClassCastException.
      return new FragmentObservationBinding((NestedScrollView) rootView,
          dynamicObservationShowObservation, editRequestObservation, observationCantCreateStep,
          observationCantSaveAsPreliminary, observationComment, observationCommentLabel,
          observationCommentSelectionLayout, observationConditionReferenceLabel,
          observationConditionReferenceText, observationContextDescription, observationDate,
          observationDescriptionReferenceLabel, observationDescriptionReferenceText,
          observationDynamicContent, observationEditorInstructionsLink,
          observationEditorInstructionsLinkUrl, observationEndDate, observationStartDate,
          observationSubThemesLabel, observationSubThemesSelection, observationSubThemesText,
          observationThemesLabel, observationThemesText, observationVisibleInCuraDialog,
          selectCommentForCorrespondence, binding_timestampLayout);
    }
    // Reached only through a break, so id holds the first absent view's id. getResourceName
    // renders it as package:type/entry. For example, if the first four lookups succeed and
    // observation_comment is absent, the message ends in id/observation_comment, prefixed by its
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the non-null return promised by bind and by both inflate overloads. The
    // exception is unchecked, so callers need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
