/*
 * Gives typed access to the views of the item_internal_contact layout, a contact entry with name,
 * organization, three labels, a work-phone container and an actions menu. inflate creates the view
 * tree and delegates to bind. bind looks up each required child by id in a fixed order, converts
 * the actions-menu child into its own binding, and builds the instance through the private
 * constructor. The instance is immutable after construction, and bind fails with the resource name
 * of the first child it cannot find.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view binding class for the layout defined in R.layout.item_internal_contact.xml.
 *
 * This class provides direct access to the views present in this layout, allowing you to easily reference any view by accessing a public member of this class.
 *
 */
public final class ItemInternalContactBinding implements ViewBinding {
  /**
   * Holds a nested binding built from the found view, not the view itself, so the menu's inner
   * views come through that binding.
   */
  @NotNull
  public final ThreeDotMenuBinding internalContactActionsButton;

  @NotNull
  public final TextView internalContactName;

  @NotNull
  public final TextView internalContactOrganization;

  @NotNull
  public final TextView internalContactPreventiveHomecareResponsibleLabel;

  @NotNull
  public final TextView internalContactPrimaryContactLabel;

  @NotNull
  public final TextView internalContactProgressmanagerLabel;

  /**
   * A LinearLayout child found by id, separate from the root.
   */
  @NotNull
  public final LinearLayout internalContactWorkPhones;

  /**
   * Private and returned by getRoot, which narrows the return type to LinearLayout.
   */
  @NotNull
  private final LinearLayout rootView;

  private ItemInternalContactBinding(@NotNull LinearLayout rootView,
      @NotNull ThreeDotMenuBinding internalContactActionsButton,
      @NotNull TextView internalContactName, @NotNull TextView internalContactOrganization,
      @NotNull TextView internalContactPreventiveHomecareResponsibleLabel,
      @NotNull TextView internalContactPrimaryContactLabel,
      @NotNull TextView internalContactProgressmanagerLabel,
      @NotNull LinearLayout internalContactWorkPhones) {
    this.rootView = rootView;
    this.internalContactActionsButton = internalContactActionsButton;
    this.internalContactName = internalContactName;
    this.internalContactOrganization = internalContactOrganization;
    this.internalContactPreventiveHomecareResponsibleLabel = internalContactPreventiveHomecareResponsibleLabel;
    this.internalContactPrimaryContactLabel = internalContactPrimaryContactLabel;
    this.internalContactProgressmanagerLabel = internalContactProgressmanagerLabel;
    this.internalContactWorkPhones = internalContactWorkPhones;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemInternalContactBinding inflate(@NotNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemInternalContactBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false even when a parent is given, so that bind works on this layout's root
    // and not on the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_internal_contact, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemInternalContactBinding bind(@NotNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // A failing lookup jumps past the return to the error path, with id naming the view that
    // failed. The order below decides which view is reported when several are absent: if both
    // internal_contact_name and internal_contact_work_phones are missing, the name is reported.
    missingId: {
      // Set before each lookup so the error path knows which id was being searched.
      id = R.id.internal_contact_actions_button;
      View internalContactActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (internalContactActionsButton == null) {
        break missingId;
      }
      // The nested bind is reached only after the null check above succeeds.
      ThreeDotMenuBinding internalContactActionsButton_ = ThreeDotMenuBinding.bind(internalContactActionsButton);

      id = R.id.internal_contact_name;
      TextView internalContactName = ViewBindings.findChildViewById(rootView, id);
      if (internalContactName == null) {
        break missingId;
      }

      id = R.id.internal_contact_organization;
      TextView internalContactOrganization = ViewBindings.findChildViewById(rootView, id);
      if (internalContactOrganization == null) {
        break missingId;
      }

      id = R.id.internal_contact_preventive_homecare_responsible_label;
      TextView internalContactPreventiveHomecareResponsibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (internalContactPreventiveHomecareResponsibleLabel == null) {
        break missingId;
      }

      id = R.id.internal_contact_primary_contact_label;
      TextView internalContactPrimaryContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (internalContactPrimaryContactLabel == null) {
        break missingId;
      }

      id = R.id.internal_contact_progressmanager_label;
      TextView internalContactProgressmanagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (internalContactProgressmanagerLabel == null) {
        break missingId;
      }

      id = R.id.internal_contact_work_phones;
      LinearLayout internalContactWorkPhones = ViewBindings.findChildViewById(rootView, id);
      if (internalContactWorkPhones == null) {
        break missingId;
      }

      // The cast assumes the inflated root element is a LinearLayout; any other root type raises
      // ClassCastException.
      return new ItemInternalContactBinding((LinearLayout) rootView, internalContactActionsButton_,
          internalContactName, internalContactOrganization,
          internalContactPreventiveHomecareResponsibleLabel, internalContactPrimaryContactLabel,
          internalContactProgressmanagerLabel, internalContactWorkPhones);
    }
    // Resolves the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
