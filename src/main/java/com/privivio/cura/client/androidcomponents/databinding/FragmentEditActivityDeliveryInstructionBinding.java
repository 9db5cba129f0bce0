/*
 * Holds typed references to the views of the delivery instruction edit layout, so callers reach
 * them as fields instead of repeating id lookups. Both inflate overloads inflate the layout and
 * hand its root to bind. bind resolves each required child by id in a fixed order and calls the
 * private constructor only once all are found. The nested timestamp section is kept as its own
 * TimestampLayoutBinding rather than as a plain view. A missing child stops binding with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Every field is final, and bind null-checks each lookup before constructing, so no view field of
 * a built instance is null.
 */
public final class FragmentEditActivityDeliveryInstructionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CuraCheckbox citizenConsent;

  @NonNull
  public final DateAndTimePicker editActivityDeliveryInstructionDayPicker;

  @NonNull
  public final EditText editActivityDeliveryInstructionDescription;

  @NonNull
  public final LinearLayout editActivityDeliveryInstructionFieldView;

  @NonNull
  public final InfixSearchComponent editActivityDeliveryInstructionFollowupOrg;

  @NonNull
  public final EditText editActivityDeliveryInstructionGoalDescription;

  @NonNull
  public final DateAndTimePicker editActivityDeliveryInstructionLastAssessment;

  @NonNull
  public final EditText editActivityDeliveryInstructionProxyName;

  @NonNull
  public final LinearLayout editActivityDeliveryInstructionSubservicesList;

  @NonNull
  public final TextView editActivityDeliveryInstructionTitle;

  @NonNull
  public final Button editDeliveryInstructionAddLinks;

  @NonNull
  public final LinearLayout editDeliveryInstructionFollowupView;

  @NonNull
  public final LinearLayout editDeliveryInstructionLinksView;

  @NonNull
  public final LinearLayout editDeliveryInstructionView;

  /**
   * bind creates this by passing the view found under R.id.timestamp_layout to
   * TimestampLayoutBinding.bind, so that section's own children are resolved there, not in this
   * class.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Private so that bind is the only caller, which means every argument has already passed a null
   * check.
   */
  private FragmentEditActivityDeliveryInstructionBinding(@NonNull NestedScrollView rootView,
      @NonNull CuraCheckbox citizenConsent,
      @NonNull DateAndTimePicker editActivityDeliveryInstructionDayPicker,
      @NonNull EditText editActivityDeliveryInstructionDescription,
      @NonNull LinearLayout editActivityDeliveryInstructionFieldView,
      @NonNull InfixSearchComponent editActivityDeliveryInstructionFollowupOrg,
      @NonNull EditText editActivityDeliveryInstructionGoalDescription,
      @NonNull DateAndTimePicker editActivityDeliveryInstructionLastAssessment,
      @NonNull EditText editActivityDeliveryInstructionProxyName,
      @NonNull LinearLayout editActivityDeliveryInstructionSubservicesList,
      @NonNull TextView editActivityDeliveryInstructionTitle,
      @NonNull Button editDeliveryInstructionAddLinks,
      @NonNull LinearLayout editDeliveryInstructionFollowupView,
      @NonNull LinearLayout editDeliveryInstructionLinksView,
      @NonNull LinearLayout editDeliveryInstructionView,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.citizenConsent = citizenConsent;
    this.editActivityDeliveryInstructionDayPicker = editActivityDeliveryInstructionDayPicker;
    this.editActivityDeliveryInstructionDescription = editActivityDeliveryInstructionDescription;
    this.editActivityDeliveryInstructionFieldView = editActivityDeliveryInstructionFieldView;
    this.editActivityDeliveryInstructionFollowupOrg = editActivityDeliveryInstructionFollowupOrg;
    this.editActivityDeliveryInstructionGoalDescription = editActivityDeliveryInstructionGoalDescription;
    this.editActivityDeliveryInstructionLastAssessment = editActivityDeliveryInstructionLastAssessment;
    this.editActivityDeliveryInstructionProxyName = editActivityDeliveryInstructionProxyName;
    this.editActivityDeliveryInstructionSubservicesList = editActivityDeliveryInstructionSubservicesList;
    this.editActivityDeliveryInstructionTitle = editActivityDeliveryInstructionTitle;
    this.editDeliveryInstructionAddLinks = editDeliveryInstructionAddLinks;
    this.editDeliveryInstructionFollowupView = editDeliveryInstructionFollowupView;
    this.editDeliveryInstructionLinksView = editDeliveryInstructionLinksView;
    this.editDeliveryInstructionView = editDeliveryInstructionView;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This is the same object bind received as rootView, only cast, not a parent it may have been
    // added to.
    return rootView;
  }

  @NonNull
  public static FragmentEditActivityDeliveryInstructionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the returned
    // root carries none until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditActivityDeliveryInstructionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than parent. Passing parent still lets it build the root's layout params. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_edit_activity_delivery_instruction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditActivityDeliveryInstructionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name below.
    int id;
    // On success the block returns from inside itself. Control leaves it only through a break, so
    // the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.citizen_consent;
      // findChildViewById yields null when no descendant has this id. Because the lookups run in
      // this order, only the first missing view reached is reported, even if several are absent.
      CuraCheckbox citizenConsent = ViewBindings.findChildViewById(rootView, id);
      if (citizenConsent == null) {
        break missingId;
      }

      id = R.id.edit_activity_delivery_instruction_day_picker;
      DateAndTimePicker editActivityDeliveryInstructionDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (editActivityDeliveryInstructionDayPicker == null) {
        break missingId;
      }

      id = R.id.edit_activity_delivery_instruction_description;
      EditText editActivityDeliveryInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (editActivityDeliveryInstructionDescription == null) {
        break missingId;
      }

      id = R.id.edit_activity_delivery_instruction_field_view;
      LinearLayout editActivityDeliveryInstructionFieldView = ViewBindings.findChildViewById(rootView, id);
      if (editActivityDeliveryInstructionFieldView == null) {
        break missingId;
      }

      id = R.id.edit_activity_delivery_instruction_followup_org;
      InfixSearchComponent editActivityDeliveryInstructionFollowupOrg = ViewBindings.findChildViewById(rootView, id);
      if (editActivityDeliveryInstructionFollowupOrg == null) {
        break missingId;
      }

      id = R.id.edit_activity_delivery_instruction_goal_description;
      EditText editActivityDeliveryInstructionGoalDescription = ViewBindings.findChildViewById(rootView, id);
      if (editActivityDeliveryInstructionGoalDescription == null) {
        break missingId;
      }

      id = R.id.edit_activity_delivery_instruction_last_assessment;
      DateAndTimePicker editActivityDeliveryInstructionLastAssessment = ViewBindings.findChildViewById(rootView, id);
      if (editActivityDeliveryInstructionLastAssessment == null) {
        break missingId;
      }

      id = R.id.edit_activity_delivery_instruction_proxy_name;
      EditText editActivityDeliveryInstructionProxyName = ViewBindings.findChildViewById(rootView, id);
      if (editActivityDeliveryInstructionProxyName == null) {
        break missingId;
      }

      id = R.id.edit_activity_delivery_instruction_subservices_list;
      LinearLayout editActivityDeliveryInstructionSubservicesList = ViewBindings.findChildViewById(rootView, id);
      if (editActivityDeliveryInstructionSubservicesList == null) {
        break missingId;
      }

      id = R.id.edit_activity_delivery_instruction_title;
      TextView editActivityDeliveryInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (editActivityDeliveryInstructionTitle == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instruction_add_links;
      Button editDeliveryInstructionAddLinks = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionAddLinks == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instruction_followup_view;
      LinearLayout editDeliveryInstructionFollowupView = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionFollowupView == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instruction_links_view;
      LinearLayout editDeliveryInstructionLinksView = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionLinksView == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instruction_view;
      LinearLayout editDeliveryInstructionView = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionView == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are handled by TimestampLayoutBinding.bind on the next line.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // This runs only after all fifteen lookups have succeeded, so the nested binding is never
      // attempted on a layout already found to be incomplete.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // The arguments must follow the constructor's parameter order exactly. Several share a type
      // (three EditText, five LinearLayout), so a swap would still compile but wire the wrong
      // views.
      return new FragmentEditActivityDeliveryInstructionBinding((NestedScrollView) rootView,
          citizenConsent, editActivityDeliveryInstructionDayPicker,
          editActivityDeliveryInstructionDescription, editActivityDeliveryInstructionFieldView,
          editActivityDeliveryInstructionFollowupOrg, editActivityDeliveryInstructionGoalDescription,
          editActivityDeliveryInstructionLastAssessment, editActivityDeliveryInstructionProxyName,
          editActivityDeliveryInstructionSubservicesList, editActivityDeliveryInstructionTitle,
          editDeliveryInstructionAddLinks, editDeliveryInstructionFollowupView,
          editDeliveryInstructionLinksView, editDeliveryInstructionView, binding_timestampLayout);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into a package:type/entry name, e.g. a missing day picker yields an entry of
    // edit_activity_delivery_instruction_day_picker.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either yields a complete binding or throws, and both inflate
    // overloads pass this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
