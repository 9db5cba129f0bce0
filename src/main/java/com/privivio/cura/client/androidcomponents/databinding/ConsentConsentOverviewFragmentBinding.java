/*
 * Gives typed access to the views of the consent overview screen, whose layout root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing view tree to bind. Both routes end in bind, which looks up every required child
 * by resource id and builds an instance only if all of them are present. The private constructor
 * only stores the references, so every public field is final and non-null once an instance exists.
 * If a view is missing, bind stops at the first absent one and throws a NullPointerException that
 * names that resource, so no partly filled binding is ever returned.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ConsentConsentOverviewFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconicsImageView consentAttachmentPaperClipIcon;

  @NonNull
  public final CuraSpinner consentOverviewCategory;

  @NonNull
  public final CuraSpinner consentOverviewConsentGiven;

  @NonNull
  public final LinearLayout consentOverviewContent;

  @NonNull
  public final DateAndTimePicker consentOverviewEndDate;

  @NonNull
  public final CuraSpinner consentOverviewGuardianCombobox;

  @NonNull
  public final FloatingLabelView consentOverviewGuardianComboboxLabel;

  @NonNull
  public final LinearLayout consentOverviewGuardianComboboxLayout;

  @NonNull
  public final CuraCheckbox consentOverviewNotificationOfChange;

  @NonNull
  public final ClearableEditText consentOverviewPurpose;

  @NonNull
  public final FloatingLabelView consentOverviewPurposeLabel;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same NestedScrollView instance.
   */
  @NonNull
  public final NestedScrollView consentOverviewScroll;

  @NonNull
  public final DateAndTimePicker consentOverviewStartDate;

  @NonNull
  public final LinearLayout consentOverviewSurrogateLayout;

  @NonNull
  public final ClearableEditText consentOverviewSurrogateName;

  @NonNull
  public final FloatingLabelView consentOverviewSurrogateNameLabel;

  @NonNull
  public final ClearableEditText consentOverviewSurrogateTitle;

  @NonNull
  public final FloatingLabelView consentOverviewSurrogateTitleLabel;

  @NonNull
  public final LinearLayout consentOverviewTimePickers;

  @NonNull
  public final ClearableEditText consentOverviewWithdrawnComment;

  @NonNull
  public final FloatingLabelView consentOverviewWithdrawnCommentLabel;

  @NonNull
  public final FloatingLabelView consentRelatedResource;

  @NonNull
  public final EditText consentRelatedResourceDisplayText;

  @NonNull
  public final FloatingLabelView consentTypeLabel;

  /**
   * The negative and positive consent choices are bound as two independent RadioButton fields, and
   * nothing in this class links their checked states.
   */
  @NonNull
  public final RadioButton negativeConsentRadioButton;

  @NonNull
  public final RadioButton positiveConsentRadioButton;

  /**
   * Holds a nested binding rather than a View. bind wraps the found view with
   * TimestampLayoutBinding.bind, so its children are reached as fields of timestampLayout.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no argument is null and
   * the parameters follow field order. Adding a view means adding a field, a parameter here, a
   * lookup in bind and the matching argument in bind's return statement.
   */
  private ConsentConsentOverviewFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull IconicsImageView consentAttachmentPaperClipIcon,
      @NonNull CuraSpinner consentOverviewCategory,
      @NonNull CuraSpinner consentOverviewConsentGiven, @NonNull LinearLayout consentOverviewContent,
      @NonNull DateAndTimePicker consentOverviewEndDate,
      @NonNull CuraSpinner consentOverviewGuardianCombobox,
      @NonNull FloatingLabelView consentOverviewGuardianComboboxLabel,
      @NonNull LinearLayout consentOverviewGuardianComboboxLayout,
      @NonNull CuraCheckbox consentOverviewNotificationOfChange,
      @NonNull ClearableEditText consentOverviewPurpose,
      @NonNull FloatingLabelView consentOverviewPurposeLabel,
      @NonNull NestedScrollView consentOverviewScroll,
      @NonNull DateAndTimePicker consentOverviewStartDate,
      @NonNull LinearLayout consentOverviewSurrogateLayout,
      @NonNull ClearableEditText consentOverviewSurrogateName,
      @NonNull FloatingLabelView consentOverviewSurrogateNameLabel,
      @NonNull ClearableEditText consentOverviewSurrogateTitle,
      @NonNull FloatingLabelView consentOverviewSurrogateTitleLabel,
      @NonNull LinearLayout consentOverviewTimePickers,
      @NonNull ClearableEditText consentOverviewWithdrawnComment,
      @NonNull FloatingLabelView consentOverviewWithdrawnCommentLabel,
      @NonNull FloatingLabelView consentRelatedResource,
      @NonNull EditText consentRelatedResourceDisplayText,
      @NonNull FloatingLabelView consentTypeLabel, @NonNull RadioButton negativeConsentRadioButton,
      @NonNull RadioButton positiveConsentRadioButton,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.consentAttachmentPaperClipIcon = consentAttachmentPaperClipIcon;
    this.consentOverviewCategory = consentOverviewCategory;
    this.consentOverviewConsentGiven = consentOverviewConsentGiven;
    this.consentOverviewContent = consentOverviewContent;
    this.consentOverviewEndDate = consentOverviewEndDate;
    this.consentOverviewGuardianCombobox = consentOverviewGuardianCombobox;
    this.consentOverviewGuardianComboboxLabel = consentOverviewGuardianComboboxLabel;
    this.consentOverviewGuardianComboboxLayout = consentOverviewGuardianComboboxLayout;
    this.consentOverviewNotificationOfChange = consentOverviewNotificationOfChange;
    this.consentOverviewPurpose = consentOverviewPurpose;
    this.consentOverviewPurposeLabel = consentOverviewPurposeLabel;
    this.consentOverviewScroll = consentOverviewScroll;
    this.consentOverviewStartDate = consentOverviewStartDate;
    this.consentOverviewSurrogateLayout = consentOverviewSurrogateLayout;
    this.consentOverviewSurrogateName = consentOverviewSurrogateName;
    this.consentOverviewSurrogateNameLabel = consentOverviewSurrogateNameLabel;
    this.consentOverviewSurrogateTitle = consentOverviewSurrogateTitle;
    this.consentOverviewSurrogateTitleLabel = consentOverviewSurrogateTitleLabel;
    this.consentOverviewTimePickers = consentOverviewTimePickers;
    this.consentOverviewWithdrawnComment = consentOverviewWithdrawnComment;
    this.consentOverviewWithdrawnCommentLabel = consentOverviewWithdrawnCommentLabel;
    this.consentRelatedResource = consentRelatedResource;
    this.consentRelatedResourceDisplayText = consentRelatedResourceDisplayText;
    this.consentTypeLabel = consentTypeLabel;
    this.negativeConsentRadioButton = negativeConsentRadioButton;
    this.positiveConsentRadioButton = positiveConsentRadioButton;
    this.timestampLayout = timestampLayout;
  }

  /**
   * Satisfies ViewBinding with the narrower NestedScrollView type and returns the same instance
   * that was passed to the constructor.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ConsentConsentOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentConsentOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when attaching, so this call returns the
    // layout's own root rather than the parent. The parent is still given so that the root gets
    // layout parameters suited to it.
    View root = inflater.inflate(R.layout.consent_consent_overview_fragment, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, a null parent fails
    // here with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflating a layout that lacks any required id throws the
    // same missing-view exception.
    return bind(root);
  }

  /**
   * Binds to a tree that already exists. rootView must be this layout's NestedScrollView root, and
   * lookups search only its descendants, so views outside it are never found.
   */
  @NonNull
  public static ConsentConsentOverviewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its resource id in id and then searches the whole subtree below
    // rootView. On the first null, the break jumps past the return with id still naming that view.
    // The checks run in field order, so when several views are missing only the first one is
    // reported. For example, if consent_overview_category is absent, id holds
    // R.id.consent_overview_category when the break runs, and the message ends with that name. A
    // view found with the wrong class fails with ClassCastException at the assignment instead,
    // because the result is cast to the declared type.
    missingId: {
      id = R.id.consent_attachment_paper_clip_icon;
      IconicsImageView consentAttachmentPaperClipIcon = ViewBindings.findChildViewById(rootView, id);
      if (consentAttachmentPaperClipIcon == null) {
        break missingId;
      }

      id = R.id.consent_overview_category;
      CuraSpinner consentOverviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewCategory == null) {
        break missingId;
      }

      id = R.id.consent_overview_consent_given;
      CuraSpinner consentOverviewConsentGiven = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewConsentGiven == null) {
        break missingId;
      }

      id = R.id.consent_overview_content;
      LinearLayout consentOverviewContent = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewContent == null) {
        break missingId;
      }

      id = R.id.consent_overview_end_date;
      DateAndTimePicker consentOverviewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewEndDate == null) {
        break missingId;
      }

      id = R.id.consent_overview_guardian_combobox;
      CuraSpinner consentOverviewGuardianCombobox = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewGuardianCombobox == null) {
        break missingId;
      }

      id = R.id.consent_overview_guardian_combobox_label;
      FloatingLabelView consentOverviewGuardianComboboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewGuardianComboboxLabel == null) {
        break missingId;
      }

      id = R.id.consent_overview_guardian_combobox_layout;
      LinearLayout consentOverviewGuardianComboboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewGuardianComboboxLayout == null) {
        break missingId;
      }

      id = R.id.consent_overview_notification_of_change;
      CuraCheckbox consentOverviewNotificationOfChange = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewNotificationOfChange == null) {
        break missingId;
      }

      id = R.id.consent_overview_purpose;
      ClearableEditText consentOverviewPurpose = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewPurpose == null) {
        break missingId;
      }

      id = R.id.consent_overview_purpose_label;
      FloatingLabelView consentOverviewPurposeLabel = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewPurposeLabel == null) {
        break missingId;
      }

      // The scroll container is the root itself, so there is no lookup or null check. A root that
      // is not a NestedScrollView throws ClassCastException here.
      NestedScrollView consentOverviewScroll = (NestedScrollView) rootView;

      id = R.id.consent_overview_start_date;
      DateAndTimePicker consentOverviewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewStartDate == null) {
        break missingId;
      }

      id = R.id.consent_overview_surrogate_layout;
      LinearLayout consentOverviewSurrogateLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewSurrogateLayout == null) {
        break missingId;
      }

      id = R.id.consent_overview_surrogate_name;
      ClearableEditText consentOverviewSurrogateName = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewSurrogateName == null) {
        break missingId;
      }

      id = R.id.consent_overview_surrogate_name_label;
      FloatingLabelView consentOverviewSurrogateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewSurrogateNameLabel == null) {
        break missingId;
      }

      id = R.id.consent_overview_surrogate_title;
      ClearableEditText consentOverviewSurrogateTitle = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewSurrogateTitle == null) {
        break missingId;
      }

      id = R.id.consent_overview_surrogate_title_label;
      FloatingLabelView consentOverviewSurrogateTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewSurrogateTitleLabel == null) {
        break missingId;
      }

      id = R.id.consent_overview_time_pickers;
      LinearLayout consentOverviewTimePickers = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewTimePickers == null) {
        break missingId;
      }

      id = R.id.consent_overview_withdrawn_comment;
      ClearableEditText consentOverviewWithdrawnComment = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewWithdrawnComment == null) {
        break missingId;
      }

      id = R.id.consent_overview_withdrawn_comment_label;
      FloatingLabelView consentOverviewWithdrawnCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (consentOverviewWithdrawnCommentLabel == null) {
        break missingId;
      }

      id = R.id.consent_related_resource;
      FloatingLabelView consentRelatedResource = ViewBindings.findChildViewById(rootView, id);
      if (consentRelatedResource == null) {
        break missingId;
      }

      id = R.id.consent_related_resource_display_text;
      EditText consentRelatedResourceDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (consentRelatedResourceDisplayText == null) {
        break missingId;
      }

      id = R.id.consent_type_label;
      FloatingLabelView consentTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (consentTypeLabel == null) {
        break missingId;
      }

      id = R.id.negative_consent_radio_button;
      RadioButton negativeConsentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentRadioButton == null) {
        break missingId;
      }

      id = R.id.positive_consent_radio_button;
      RadioButton positiveConsentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveConsentRadioButton == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // Found as a plain View and checked for null like the others, so a missing timestamp view is
      // reported with its own id.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so TimestampLayoutBinding.bind never receives
      // null.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Reached only when every lookup succeeded. binding_timestampLayout is passed in place of
      // the raw timestamp view.
      return new ConsentConsentOverviewFragmentBinding((NestedScrollView) rootView,
          consentAttachmentPaperClipIcon, consentOverviewCategory, consentOverviewConsentGiven,
          consentOverviewContent, consentOverviewEndDate, consentOverviewGuardianCombobox,
          consentOverviewGuardianComboboxLabel, consentOverviewGuardianComboboxLayout,
          consentOverviewNotificationOfChange, consentOverviewPurpose, consentOverviewPurposeLabel,
          consentOverviewScroll, consentOverviewStartDate, consentOverviewSurrogateLayout,
          consentOverviewSurrogateName, consentOverviewSurrogateNameLabel,
          consentOverviewSurrogateTitle, consentOverviewSurrogateTitleLabel,
          consentOverviewTimePickers, consentOverviewWithdrawnComment,
          consentOverviewWithdrawnCommentLabel, consentRelatedResource,
          consentRelatedResourceDisplayText, consentTypeLabel, negativeConsentRadioButton,
          positiveConsentRadioButton, binding_timestampLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry resource name, so the message identifies the absent view, and it is
    // thrown as a NullPointerException to match the non-null contract of the fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
