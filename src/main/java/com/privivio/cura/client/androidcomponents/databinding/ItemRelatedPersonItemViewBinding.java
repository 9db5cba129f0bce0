/*
 * Binds a related-person card: a LinearLayout root with seventeen required children, among them
 * name and relation, address, three phone numbers, labels, Space spacers, two LinearLayout areas
 * and two IconicsImageView children. Both inflate overloads funnel into bind, which resolves every
 * child by id in the order the fields are declared and throws on the first one it cannot find.
 * Every public field is final and non-null once an instance exists, because the private
 * constructor is reached only after all seventeen lookups succeed.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ItemRelatedPersonItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Space fields are looked up and held like the other children, so removing either spacer
   * from the layout makes bind throw.
   */
  @NonNull
  public final Space blueBackgroundPaddingDown;

  @NonNull
  public final Space blueBackgroundPaddingUp;

  @NonNull
  public final TextView contactPersonAddress;

  @NonNull
  public final TextView contactPersonAddressLabel;

  @NonNull
  public final TextView contactPersonContactLabel;

  @NonNull
  public final Space contactPersonContactSpacing;

  @NonNull
  public final TextView contactPersonHomePhone;

  @NonNull
  public final TextView contactPersonMobilePhone;

  @NonNull
  public final TextView contactPersonNameAndRelation;

  @NonNull
  public final TextView contactPersonWorkPhone;

  @NonNull
  public final LinearLayout editCuraArea;

  @NonNull
  public final LinearLayout editOnlyFskBlueArea;

  @NonNull
  public final IconicsImageView editOnlyFskIcon;

  @NonNull
  public final TextView noOtherInformation;

  @NonNull
  public final TextView otherInformationAvailable;

  @NonNull
  public final TextView relatedPersonPrimaryContact;

  @NonNull
  public final IconicsImageView relationshipButton;

  /**
   * Parameters follow the field order, and many neighbours share a type (four TextViews in a row,
   * for instance), so swapping two arguments in the call from bind would still compile while
   * wiring the wrong views.
   */
  private ItemRelatedPersonItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull Space blueBackgroundPaddingDown, @NonNull Space blueBackgroundPaddingUp,
      @NonNull TextView contactPersonAddress, @NonNull TextView contactPersonAddressLabel,
      @NonNull TextView contactPersonContactLabel, @NonNull Space contactPersonContactSpacing,
      @NonNull TextView contactPersonHomePhone, @NonNull TextView contactPersonMobilePhone,
      @NonNull TextView contactPersonNameAndRelation, @NonNull TextView contactPersonWorkPhone,
      @NonNull LinearLayout editCuraArea, @NonNull LinearLayout editOnlyFskBlueArea,
      @NonNull IconicsImageView editOnlyFskIcon, @NonNull TextView noOtherInformation,
      @NonNull TextView otherInformationAvailable,
      @NonNull TextView relatedPersonPrimaryContact,
      @NonNull IconicsImageView relationshipButton) {
    this.rootView = rootView;
    this.blueBackgroundPaddingDown = blueBackgroundPaddingDown;
    this.blueBackgroundPaddingUp = blueBackgroundPaddingUp;
    this.contactPersonAddress = contactPersonAddress;
    this.contactPersonAddressLabel = contactPersonAddressLabel;
    this.contactPersonContactLabel = contactPersonContactLabel;
    this.contactPersonContactSpacing = contactPersonContactSpacing;
    this.contactPersonHomePhone = contactPersonHomePhone;
    this.contactPersonMobilePhone = contactPersonMobilePhone;
    this.contactPersonNameAndRelation = contactPersonNameAndRelation;
    this.contactPersonWorkPhone = contactPersonWorkPhone;
    this.editCuraArea = editCuraArea;
    this.editOnlyFskBlueArea = editOnlyFskBlueArea;
    this.editOnlyFskIcon = editOnlyFskIcon;
    this.noOtherInformation = noOtherInformation;
    this.otherInformationAvailable = otherInformationAvailable;
    this.relatedPersonPrimaryContact = relatedPersonPrimaryContact;
    this.relationshipButton = relationshipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ItemRelatedPersonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedPersonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it; the inflater
    // itself never attaches.
    View root = inflater.inflate(R.layout.item_related_person_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedPersonItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The seventeen lookups run in sequence, and on failure id holds the value from the last
    // assignment before the break. For example, if the layout lacks contact_person_home_phone, the
    // first six lookups succeed, id is set to R.id.contact_person_home_phone, the seventh returns
    // null, and the exception message ends with that entry's full resource name.
    missingId: {
      id = R.id.blue_background_padding_down;
      Space blueBackgroundPaddingDown = ViewBindings.findChildViewById(rootView, id);
      if (blueBackgroundPaddingDown == null) {
        break missingId;
      }

      id = R.id.blue_background_padding_up;
      Space blueBackgroundPaddingUp = ViewBindings.findChildViewById(rootView, id);
      if (blueBackgroundPaddingUp == null) {
        break missingId;
      }

      id = R.id.contact_person_address;
      TextView contactPersonAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonAddress == null) {
        break missingId;
      }

      id = R.id.contact_person_address_label;
      TextView contactPersonAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonAddressLabel == null) {
        break missingId;
      }

      id = R.id.contact_person_contact_label;
      TextView contactPersonContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonContactLabel == null) {
        break missingId;
      }

      id = R.id.contact_person_contact_spacing;
      Space contactPersonContactSpacing = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonContactSpacing == null) {
        break missingId;
      }

      id = R.id.contact_person_home_phone;
      TextView contactPersonHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonHomePhone == null) {
        break missingId;
      }

      id = R.id.contact_person_mobile_phone;
      TextView contactPersonMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonMobilePhone == null) {
        break missingId;
      }

      id = R.id.contact_person_name_and_relation;
      TextView contactPersonNameAndRelation = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonNameAndRelation == null) {
        break missingId;
      }

      id = R.id.contact_person_work_phone;
      TextView contactPersonWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonWorkPhone == null) {
        break missingId;
      }

      // editCuraArea and editOnlyFskBlueArea are found by id among the root's children, so unlike
      // the layout fields of the sibling bindings they are separate views from the root.
      id = R.id.edit_cura_area;
      LinearLayout editCuraArea = ViewBindings.findChildViewById(rootView, id);
      if (editCuraArea == null) {
        break missingId;
      }

      id = R.id.edit_only_fsk_blue_area;
      LinearLayout editOnlyFskBlueArea = ViewBindings.findChildViewById(rootView, id);
      if (editOnlyFskBlueArea == null) {
        break missingId;
      }

      // The generic lookup's result is cast on assignment, so a layout that declares a plain
      // ImageView under this id throws ClassCastException here rather than breaking out to the
      // missing-view path.
      id = R.id.edit_only_fsk_icon;
      IconicsImageView editOnlyFskIcon = ViewBindings.findChildViewById(rootView, id);
      if (editOnlyFskIcon == null) {
        break missingId;
      }

      id = R.id.no_other_information;
      TextView noOtherInformation = ViewBindings.findChildViewById(rootView, id);
      if (noOtherInformation == null) {
        break missingId;
      }

      id = R.id.other_information_available;
      TextView otherInformationAvailable = ViewBindings.findChildViewById(rootView, id);
      if (otherInformationAvailable == null) {
        break missingId;
      }

      id = R.id.related_person_primary_contact;
      TextView relatedPersonPrimaryContact = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonPrimaryContact == null) {
        break missingId;
      }

      id = R.id.relationship_button;
      IconicsImageView relationshipButton = ViewBindings.findChildViewById(rootView, id);
      if (relationshipButton == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported before
      // a wrong root type would be.
      return new ItemRelatedPersonItemViewBinding((LinearLayout) rootView,
          blueBackgroundPaddingDown, blueBackgroundPaddingUp, contactPersonAddress,
          contactPersonAddressLabel, contactPersonContactLabel, contactPersonContactSpacing,
          contactPersonHomePhone, contactPersonMobilePhone, contactPersonNameAndRelation,
          contactPersonWorkPhone, editCuraArea, editOnlyFskBlueArea, editOnlyFskIcon,
          noOtherInformation, otherInformationAvailable, relatedPersonPrimaryContact,
          relationshipButton);
    }
    // The id is resolved to its package:type/entry name so the exception text identifies the view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
