/*
 * Binds the views of the fragment_negative_consent_against_user layout to typed public fields, so
 * callers reach them without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which pass the new view to bind, or passes an existing view straight to
 * bind. bind looks up twenty-three child views by resource ID and wraps the included timestamp
 * view in its own TimestampLayoutBinding. Only then does it build the instance; if any lookup
 * returns null it throws instead, so no field of a constructed binding comes from a failed lookup.
 * All fields are final and set once, in the private constructor.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The root is typed as
 * NestedScrollView because bind casts the view it receives to that type.
 */
public final class FragmentNegativeConsentAgainstUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view this binding was
   * created from.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconicsImageView negativeConsentAgainstUserAttachmentPaperClipIcon;

  /**
   * Each public field holds the view found by bind under the resource ID whose snake-case name
   * matches the field name. A field keeps pointing to that view for the life of the binding.
   */
  @NonNull
  public final LinearLayout negativeConsentAgainstUserContent;

  @NonNull
  public final DateAndTimePicker negativeConsentAgainstUserEndDate;

  @NonNull
  public final CuraSpinner negativeConsentAgainstUserGiven;

  @NonNull
  public final CuraSpinner negativeConsentAgainstUserGuardianCombobox;

  /**
   * Input controls and their FloatingLabelView counterparts are bound as separate views, and this
   * class links nothing between them; each is reached only through its own field.
   */
  @NonNull
  public final FloatingLabelView negativeConsentAgainstUserGuardianComboboxLabel;

  @NonNull
  public final CuraCheckbox negativeConsentAgainstUserNotificationOfChange;

  @NonNull
  public final CuraCheckbox negativeConsentAgainstUserNotificationOfConsequences;

  @NonNull
  public final ClearableEditText negativeConsentAgainstUserPurpose;

  @NonNull
  public final FloatingLabelView negativeConsentAgainstUserPurposeLabel;

  @NonNull
  public final ClearableEditText negativeConsentAgainstUserReason;

  @NonNull
  public final FloatingLabelView negativeConsentAgainstUserReasonLabel;

  @NonNull
  public final DateAndTimePicker negativeConsentAgainstUserStartDate;

  @NonNull
  public final LinearLayout negativeConsentAgainstUserSurrogateLayout;

  @NonNull
  public final ClearableEditText negativeConsentAgainstUserSurrogateName;

  @NonNull
  public final FloatingLabelView negativeConsentAgainstUserSurrogateNameLabel;

  @NonNull
  public final ClearableEditText negativeConsentAgainstUserSurrogateTitle;

  @NonNull
  public final FloatingLabelView negativeConsentAgainstUserSurrogateTitleLabel;

  @NonNull
  public final LinearLayout negativeConsentAgainstUserTimePickers;

  @NonNull
  public final ClearableEditText negativeConsentAgainstUserWithdrawnComment;

  @NonNull
  public final FloatingLabelView negativeConsentAgainstUserWithdrawnCommentLabel;

  /**
   * Its ID lacks the negative_consent_against_user prefix that the other IDs here carry, so the
   * field name follows that shorter ID.
   */
  @NonNull
  public final InfixSearchComponent practitionerInfixSearch;

  /**
   * Holds a nested binding rather than a view. bind finds the included layout's root by ID and
   * hands it to TimestampLayoutBinding.bind, so the inner views are reached through that object's
   * own fields.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * just stores what it is given.
   */
  private FragmentNegativeConsentAgainstUserBinding(@NonNull NestedScrollView rootView,
      @NonNull IconicsImageView negativeConsentAgainstUserAttachmentPaperClipIcon,
      @NonNull LinearLayout negativeConsentAgainstUserContent,
      @NonNull DateAndTimePicker negativeConsentAgainstUserEndDate,
      @NonNull CuraSpinner negativeConsentAgainstUserGiven,
      @NonNull CuraSpinner negativeConsentAgainstUserGuardianCombobox,
      @NonNull FloatingLabelView negativeConsentAgainstUserGuardianComboboxLabel,
      @NonNull CuraCheckbox negativeConsentAgainstUserNotificationOfChange,
      @NonNull CuraCheckbox negativeConsentAgainstUserNotificationOfConsequences,
      @NonNull ClearableEditText negativeConsentAgainstUserPurpose,
      @NonNull FloatingLabelView negativeConsentAgainstUserPurposeLabel,
      @NonNull ClearableEditText negativeConsentAgainstUserReason,
      @NonNull FloatingLabelView negativeConsentAgainstUserReasonLabel,
      @NonNull DateAndTimePicker negativeConsentAgainstUserStartDate,
      @NonNull LinearLayout negativeConsentAgainstUserSurrogateLayout,
      @NonNull ClearableEditText negativeConsentAgainstUserSurrogateName,
      @NonNull FloatingLabelView negativeConsentAgainstUserSurrogateNameLabel,
      @NonNull ClearableEditText negativeConsentAgainstUserSurrogateTitle,
      @NonNull FloatingLabelView negativeConsentAgainstUserSurrogateTitleLabel,
      @NonNull LinearLayout negativeConsentAgainstUserTimePickers,
      @NonNull ClearableEditText negativeConsentAgainstUserWithdrawnComment,
      @NonNull FloatingLabelView negativeConsentAgainstUserWithdrawnCommentLabel,
      @NonNull InfixSearchComponent practitionerInfixSearch,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.negativeConsentAgainstUserAttachmentPaperClipIcon = negativeConsentAgainstUserAttachmentPaperClipIcon;
    this.negativeConsentAgainstUserContent = negativeConsentAgainstUserContent;
    this.negativeConsentAgainstUserEndDate = negativeConsentAgainstUserEndDate;
    this.negativeConsentAgainstUserGiven = negativeConsentAgainstUserGiven;
    this.negativeConsentAgainstUserGuardianCombobox = negativeConsentAgainstUserGuardianCombobox;
    this.negativeConsentAgainstUserGuardianComboboxLabel = negativeConsentAgainstUserGuardianComboboxLabel;
    this.negativeConsentAgainstUserNotificationOfChange = negativeConsentAgainstUserNotificationOfChange;
    this.negativeConsentAgainstUserNotificationOfConsequences = negativeConsentAgainstUserNotificationOfConsequences;
    this.negativeConsentAgainstUserPurpose = negativeConsentAgainstUserPurpose;
    this.negativeConsentAgainstUserPurposeLabel = negativeConsentAgainstUserPurposeLabel;
    this.negativeConsentAgainstUserReason = negativeConsentAgainstUserReason;
    this.negativeConsentAgainstUserReasonLabel = negativeConsentAgainstUserReasonLabel;
    this.negativeConsentAgainstUserStartDate = negativeConsentAgainstUserStartDate;
    this.negativeConsentAgainstUserSurrogateLayout = negativeConsentAgainstUserSurrogateLayout;
    this.negativeConsentAgainstUserSurrogateName = negativeConsentAgainstUserSurrogateName;
    this.negativeConsentAgainstUserSurrogateNameLabel = negativeConsentAgainstUserSurrogateNameLabel;
    this.negativeConsentAgainstUserSurrogateTitle = negativeConsentAgainstUserSurrogateTitle;
    this.negativeConsentAgainstUserSurrogateTitleLabel = negativeConsentAgainstUserSurrogateTitleLabel;
    this.negativeConsentAgainstUserTimePickers = negativeConsentAgainstUserTimePickers;
    this.negativeConsentAgainstUserWithdrawnComment = negativeConsentAgainstUserWithdrawnComment;
    this.negativeConsentAgainstUserWithdrawnCommentLabel = negativeConsentAgainstUserWithdrawnCommentLabel;
    this.practitionerInfixSearch = practitionerInfixSearch;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the outermost view of the layout, the one a caller adds to or returns into its view
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentNegativeConsentAgainstUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater cannot apply the root element's layout_ attributes;
    // whoever adds the returned root supplies layout params then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNegativeConsentAgainstUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params for the
    // root. Attachment, if asked for, is done by hand below, so the returned root is the inflated
    // view itself and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_negative_consent_against_user, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here. The
      // view is added before bind runs, so a bind that throws leaves it already attached.
      parent.addView(root);
    }
    // From here on both inflate paths and direct callers share the same lookup and failure rules.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as rootView is a NestedScrollView
   * that contains every ID looked up below; otherwise a failed lookup or the final cast throws.
   */
  @NonNull
  public static FragmentNegativeConsentAgainstUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup break straight out to the throw below, skipping
    // the return. id always holds the ID just tried, so it names the missing view. Example: if the
    // content LinearLayout is absent, the first lookup succeeds, id becomes
    // R.id.negative_consent_against_user_content, the second lookup returns null, and the
    // exception names that resource.
    missingId: {
      // Lookups run in this fixed order, not layout order, so when several views are missing only
      // the earliest one here is reported. The others surface one at a time as each earlier one is
      // restored.
      id = R.id.negative_consent_against_user_attachment_paper_clip_icon;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // instead of throwing, which is what lets the null check route to the error path. The result
      // is cast to the declared type, so a view of another class under this ID fails with
      // ClassCastException rather than the missing-view message.
      IconicsImageView negativeConsentAgainstUserAttachmentPaperClipIcon = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserAttachmentPaperClipIcon == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_content;
      LinearLayout negativeConsentAgainstUserContent = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserContent == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_end_date;
      DateAndTimePicker negativeConsentAgainstUserEndDate = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserEndDate == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_given;
      CuraSpinner negativeConsentAgainstUserGiven = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserGiven == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_guardian_combobox;
      CuraSpinner negativeConsentAgainstUserGuardianCombobox = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserGuardianCombobox == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_guardian_combobox_label;
      FloatingLabelView negativeConsentAgainstUserGuardianComboboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserGuardianComboboxLabel == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_notification_of_change;
      CuraCheckbox negativeConsentAgainstUserNotificationOfChange = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserNotificationOfChange == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_notification_of_consequences;
      CuraCheckbox negativeConsentAgainstUserNotificationOfConsequences = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserNotificationOfConsequences == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_purpose;
      ClearableEditText negativeConsentAgainstUserPurpose = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserPurpose == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_purpose_label;
      FloatingLabelView negativeConsentAgainstUserPurposeLabel = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserPurposeLabel == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_reason;
      ClearableEditText negativeConsentAgainstUserReason = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserReason == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_reason_label;
      FloatingLabelView negativeConsentAgainstUserReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserReasonLabel == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_start_date;
      DateAndTimePicker negativeConsentAgainstUserStartDate = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserStartDate == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_surrogate_layout;
      LinearLayout negativeConsentAgainstUserSurrogateLayout = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserSurrogateLayout == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_surrogate_name;
      ClearableEditText negativeConsentAgainstUserSurrogateName = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserSurrogateName == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_surrogate_name_label;
      FloatingLabelView negativeConsentAgainstUserSurrogateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserSurrogateNameLabel == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_surrogate_title;
      ClearableEditText negativeConsentAgainstUserSurrogateTitle = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserSurrogateTitle == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_surrogate_title_label;
      FloatingLabelView negativeConsentAgainstUserSurrogateTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserSurrogateTitleLabel == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_time_pickers;
      LinearLayout negativeConsentAgainstUserTimePickers = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserTimePickers == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_withdrawn_comment;
      ClearableEditText negativeConsentAgainstUserWithdrawnComment = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserWithdrawnComment == null) {
        break missingId;
      }

      id = R.id.negative_consent_against_user_withdrawn_comment_label;
      FloatingLabelView negativeConsentAgainstUserWithdrawnCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentAgainstUserWithdrawnCommentLabel == null) {
        break missingId;
      }

      id = R.id.practitioner_infix_search;
      InfixSearchComponent practitionerInfixSearch = ViewBindings.findChildViewById(rootView, id);
      if (practitionerInfixSearch == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // The included layout is looked up as a plain View, because only its own binding class knows
      // its inner structure; this null check covers just the include's root.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // Delegates the inner lookups to TimestampLayoutBinding.bind. That call runs only after
      // every other view here was found, and its result is stored in place of the raw view.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Reached only when all lookups succeeded. The arguments must keep the constructor's
      // parameter order, because many share a type and a swap would still compile. The cast throws
      // ClassCastException if the passed root is not a NestedScrollView.
      return new FragmentNegativeConsentAgainstUserBinding((NestedScrollView) rootView,
          negativeConsentAgainstUserAttachmentPaperClipIcon, negativeConsentAgainstUserContent,
          negativeConsentAgainstUserEndDate, negativeConsentAgainstUserGiven,
          negativeConsentAgainstUserGuardianCombobox, negativeConsentAgainstUserGuardianComboboxLabel,
          negativeConsentAgainstUserNotificationOfChange, negativeConsentAgainstUserNotificationOfConsequences,
          negativeConsentAgainstUserPurpose, negativeConsentAgainstUserPurposeLabel,
          negativeConsentAgainstUserReason, negativeConsentAgainstUserReasonLabel,
          negativeConsentAgainstUserStartDate, negativeConsentAgainstUserSurrogateLayout,
          negativeConsentAgainstUserSurrogateName, negativeConsentAgainstUserSurrogateNameLabel,
          negativeConsentAgainstUserSurrogateTitle, negativeConsentAgainstUserSurrogateTitleLabel,
          negativeConsentAgainstUserTimePickers, negativeConsentAgainstUserWithdrawnComment,
          negativeConsentAgainstUserWithdrawnCommentLabel, practitionerInfixSearch, binding_timestampLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a mismatched layout must catch NullPointerException; this class
    // defines no exception type of its own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
