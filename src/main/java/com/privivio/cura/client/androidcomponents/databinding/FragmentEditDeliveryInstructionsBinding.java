/*
 * Exposes the views of the delivery instructions edit layout as final typed fields. These include
 * an editable view and a read-only view for each of two links, plus the nested timestamp section.
 * inflate builds the view tree and passes its root to bind. bind resolves each required child by
 * id in a fixed order, wraps the timestamp container through TimestampLayoutBinding.bind, and only
 * then calls the private constructor. The first id not found is turned into its resource name and
 * thrown in a NullPointerException, so a partly bound instance is never returned.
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

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FragmentEditDeliveryInstructionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Its id uses the singular instruction, unlike the other ids of this class. The id in bind must
   * match the layout exactly, or this lookup reports it missing.
   */
  @NonNull
  public final LinearLayout editDeliveryInstructionFollowupView;

  @NonNull
  public final EditText editDeliveryInstructionsDescription;

  @NonNull
  public final LinearLayout editDeliveryInstructionsFieldsView;

  @NonNull
  public final DateAndTimePicker editDeliveryInstructionsFollowupDate;

  @NonNull
  public final InfixSearchComponent editDeliveryInstructionsFollowupOrg;

  @NonNull
  public final EditText editDeliveryInstructionsGoal;

  /**
   * The editable field and the read-only TextView for each link are both required, so the layout
   * must declare all four link ids or bind fails.
   */
  @NonNull
  public final EditText editDeliveryInstructionsLink1;

  @NonNull
  public final TextView editDeliveryInstructionsLink1ReadOnly;

  @NonNull
  public final EditText editDeliveryInstructionsLink2;

  @NonNull
  public final TextView editDeliveryInstructionsLink2ReadOnly;

  @NonNull
  public final LinearLayout editDeliveryInstructionsLinksView;

  @NonNull
  public final TextView editDeliveryInstructionsParentTitle;

  @NonNull
  public final LinearLayout editDeliveryInstructionsView;

  /**
   * Stores the nested binding rather than the container view, so code reaches the timestamp
   * children through this object.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Only bind calls this, after every view it passes has been null-checked.
   */
  private FragmentEditDeliveryInstructionsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout editDeliveryInstructionFollowupView,
      @NonNull EditText editDeliveryInstructionsDescription,
      @NonNull LinearLayout editDeliveryInstructionsFieldsView,
      @NonNull DateAndTimePicker editDeliveryInstructionsFollowupDate,
      @NonNull InfixSearchComponent editDeliveryInstructionsFollowupOrg,
      @NonNull EditText editDeliveryInstructionsGoal, @NonNull EditText editDeliveryInstructionsLink1,
      @NonNull TextView editDeliveryInstructionsLink1ReadOnly,
      @NonNull EditText editDeliveryInstructionsLink2,
      @NonNull TextView editDeliveryInstructionsLink2ReadOnly,
      @NonNull LinearLayout editDeliveryInstructionsLinksView,
      @NonNull TextView editDeliveryInstructionsParentTitle,
      @NonNull LinearLayout editDeliveryInstructionsView,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.editDeliveryInstructionFollowupView = editDeliveryInstructionFollowupView;
    this.editDeliveryInstructionsDescription = editDeliveryInstructionsDescription;
    this.editDeliveryInstructionsFieldsView = editDeliveryInstructionsFieldsView;
    this.editDeliveryInstructionsFollowupDate = editDeliveryInstructionsFollowupDate;
    this.editDeliveryInstructionsFollowupOrg = editDeliveryInstructionsFollowupOrg;
    this.editDeliveryInstructionsGoal = editDeliveryInstructionsGoal;
    this.editDeliveryInstructionsLink1 = editDeliveryInstructionsLink1;
    this.editDeliveryInstructionsLink1ReadOnly = editDeliveryInstructionsLink1ReadOnly;
    this.editDeliveryInstructionsLink2 = editDeliveryInstructionsLink2;
    this.editDeliveryInstructionsLink2ReadOnly = editDeliveryInstructionsLink2ReadOnly;
    this.editDeliveryInstructionsLinksView = editDeliveryInstructionsLinksView;
    this.editDeliveryInstructionsParentTitle = editDeliveryInstructionsParentTitle;
    this.editDeliveryInstructionsView = editDeliveryInstructionsView;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view bind received, cast to NestedScrollView, even when inflate also added it to
    // a parent.
    return rootView;
  }

  @NonNull
  public static FragmentEditDeliveryInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDeliveryInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root, not parent. The
    // parent argument only lets it generate that root's layout params.
    View root = inflater.inflate(R.layout.fragment_edit_delivery_instructions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because it is used here
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDeliveryInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name below.
    int id;
    missingId: {
      // Checked first, so this is the id named in the exception when several views are missing at
      // once.
      id = R.id.edit_delivery_instruction_followup_view;
      LinearLayout editDeliveryInstructionFollowupView = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionFollowupView == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_description;
      EditText editDeliveryInstructionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsDescription == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_fields_view;
      LinearLayout editDeliveryInstructionsFieldsView = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsFieldsView == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_followup_date;
      // The generic return of findChildViewById means a view under this id that is not a
      // DateAndTimePicker fails here with ClassCastException, not with the missing-view message.
      DateAndTimePicker editDeliveryInstructionsFollowupDate = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsFollowupDate == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_followup_org;
      InfixSearchComponent editDeliveryInstructionsFollowupOrg = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsFollowupOrg == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_goal;
      EditText editDeliveryInstructionsGoal = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsGoal == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_link1;
      EditText editDeliveryInstructionsLink1 = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsLink1 == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_link1_read_only;
      TextView editDeliveryInstructionsLink1ReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsLink1ReadOnly == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_link2;
      EditText editDeliveryInstructionsLink2 = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsLink2 == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_link2_read_only;
      TextView editDeliveryInstructionsLink2ReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsLink2ReadOnly == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_links_view;
      LinearLayout editDeliveryInstructionsLinksView = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsLinksView == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_parent_title;
      TextView editDeliveryInstructionsParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsParentTitle == null) {
        break missingId;
      }

      id = R.id.edit_delivery_instructions_view;
      LinearLayout editDeliveryInstructionsView = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryInstructionsView == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // Only the container's presence is checked here; its own children are resolved by
      // TimestampLayoutBinding.bind on the next line.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // The cast assumes the layout root is a NestedScrollView. Arguments must keep the
      // constructor's order, because the EditText, TextView and LinearLayout groups each repeat a
      // type and a swap would still compile.
      return new FragmentEditDeliveryInstructionsBinding((NestedScrollView) rootView,
          editDeliveryInstructionFollowupView, editDeliveryInstructionsDescription,
          editDeliveryInstructionsFieldsView, editDeliveryInstructionsFollowupDate,
          editDeliveryInstructionsFollowupOrg, editDeliveryInstructionsGoal,
          editDeliveryInstructionsLink1, editDeliveryInstructionsLink1ReadOnly,
          editDeliveryInstructionsLink2, editDeliveryInstructionsLink2ReadOnly,
          editDeliveryInstructionsLinksView, editDeliveryInstructionsParentTitle,
          editDeliveryInstructionsView, binding_timestampLayout);
    }
    // id holds the last value assigned before the break, e.g.
    // edit_delivery_instructions_link2_read_only if that view alone is absent. getResourceName
    // expands it to its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so callers either get every view bound or receive this exception
    // through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
