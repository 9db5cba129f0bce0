/*
 * Gives typed access to the related-person edit form's text fields, primary-contact checkbox and
 * enclosing scroll view. inflate builds the view tree and passes its root to bind. bind looks up
 * each required child by id and constructs the binding only once all are present. Otherwise it
 * throws a NullPointerException naming the first missing id. The scroll view exposed as
 * relatedPersonMain is the root itself rather than a looked-up child, so it adds no failure case.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentEditCitizenRelatedPersonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText cprNumber;

  @NonNull
  public final EditText relatedPersonAddress;

  @NonNull
  public final EditText relatedPersonCity;

  @NonNull
  public final EditText relatedPersonCoaddress;

  @NonNull
  public final EditText relatedPersonComment;

  @NonNull
  public final EditText relatedPersonHomePhone;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root instead of
   * searching for it.
   */
  @NonNull
  public final NestedScrollView relatedPersonMain;

  @NonNull
  public final EditText relatedPersonMobilePhone;

  @NonNull
  public final EditText relatedPersonName;

  @NonNull
  public final CheckBox relatedPersonPrimaryContact;

  @NonNull
  public final EditText relatedPersonRelationship;

  @NonNull
  public final EditText relatedPersonWorkPhone;

  @NonNull
  public final EditText relatedPersonZip;

  private FragmentEditCitizenRelatedPersonBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText cprNumber, @NonNull EditText relatedPersonAddress,
      @NonNull EditText relatedPersonCity, @NonNull EditText relatedPersonCoaddress,
      @NonNull EditText relatedPersonComment, @NonNull EditText relatedPersonHomePhone,
      @NonNull NestedScrollView relatedPersonMain, @NonNull EditText relatedPersonMobilePhone,
      @NonNull EditText relatedPersonName, @NonNull CheckBox relatedPersonPrimaryContact,
      @NonNull EditText relatedPersonRelationship, @NonNull EditText relatedPersonWorkPhone,
      @NonNull EditText relatedPersonZip) {
    this.rootView = rootView;
    this.cprNumber = cprNumber;
    this.relatedPersonAddress = relatedPersonAddress;
    this.relatedPersonCity = relatedPersonCity;
    this.relatedPersonCoaddress = relatedPersonCoaddress;
    this.relatedPersonComment = relatedPersonComment;
    this.relatedPersonHomePhone = relatedPersonHomePhone;
    this.relatedPersonMain = relatedPersonMain;
    this.relatedPersonMobilePhone = relatedPersonMobilePhone;
    this.relatedPersonName = relatedPersonName;
    this.relatedPersonPrimaryContact = relatedPersonPrimaryContact;
    this.relatedPersonRelationship = relatedPersonRelationship;
    this.relatedPersonWorkPhone = relatedPersonWorkPhone;
    this.relatedPersonZip = relatedPersonZip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCitizenRelatedPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCitizenRelatedPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout root. parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_citizen_related_person, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCitizenRelatedPersonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name below.
    int id;
    missingId: {
      // Looked up first, so cpr_number is the id reported when several views are missing,
      // including when the root belongs to a different layout that has none of these ids.
      id = R.id.cpr_number;
      EditText cprNumber = ViewBindings.findChildViewById(rootView, id);
      if (cprNumber == null) {
        break missingId;
      }

      id = R.id.related_person_address;
      EditText relatedPersonAddress = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonAddress == null) {
        break missingId;
      }

      id = R.id.related_person_city;
      EditText relatedPersonCity = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonCity == null) {
        break missingId;
      }

      id = R.id.related_person_coaddress;
      EditText relatedPersonCoaddress = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonCoaddress == null) {
        break missingId;
      }

      id = R.id.related_person_comment;
      EditText relatedPersonComment = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonComment == null) {
        break missingId;
      }

      id = R.id.related_person_home_phone;
      EditText relatedPersonHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonHomePhone == null) {
        break missingId;
      }

      // No lookup or null check is needed, since the cast of the non-null root cannot give null.
      // id is left holding related_person_home_phone, which is harmless because no break can occur
      // before the next assignment.
      NestedScrollView relatedPersonMain = (NestedScrollView) rootView;

      id = R.id.related_person_mobile_phone;
      EditText relatedPersonMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonMobilePhone == null) {
        break missingId;
      }

      id = R.id.related_person_name;
      EditText relatedPersonName = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonName == null) {
        break missingId;
      }

      id = R.id.related_person_primary_contact;
      // findChildViewById returns a generic type, so a view under this id that is not a CheckBox
      // fails on this assignment with ClassCastException instead of being reported missing.
      CheckBox relatedPersonPrimaryContact = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonPrimaryContact == null) {
        break missingId;
      }

      id = R.id.related_person_relationship;
      EditText relatedPersonRelationship = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonRelationship == null) {
        break missingId;
      }

      id = R.id.related_person_work_phone;
      EditText relatedPersonWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonWorkPhone == null) {
        break missingId;
      }

      id = R.id.related_person_zip;
      EditText relatedPersonZip = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonZip == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot() and relatedPersonMain return the
      // same reference.
      return new FragmentEditCitizenRelatedPersonBinding((NestedScrollView) rootView, cprNumber,
          relatedPersonAddress, relatedPersonCity, relatedPersonCoaddress, relatedPersonComment,
          relatedPersonHomePhone, relatedPersonMain, relatedPersonMobilePhone, relatedPersonName,
          relatedPersonPrimaryContact, relatedPersonRelationship, relatedPersonWorkPhone,
          relatedPersonZip);
    }
    // Reached only through a break, with id naming the lookup that just failed, e.g.
    // related_person_zip when only the zip field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
