/*
 * Binds the views of the guardian_edit_fragment layout to typed final fields. These are pairs of
 * an EditText and a FloatingLabelView, a Spinner with its label, and two included layouts that are
 * wrapped in their own bindings. inflate creates the layout and hands its root to bind. bind is
 * the only caller of the private constructor: it looks up 26 child ids in a fixed order and throws
 * a NullPointerException naming the first one that is absent. The root must be a NestedScrollView.
 * It is stored both as rootView and as guardianMain, so those two fields refer to the same object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * Instances come only from bind, so all 27 public fields are non-null views or bindings found
 * under one root.
 */
public final class GuardianEditFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText guardianAddress;

  @NonNull
  public final FloatingLabelView guardianAddressLabel;

  @NonNull
  public final EditText guardianCity;

  @NonNull
  public final FloatingLabelView guardianCityLabel;

  @NonNull
  public final EditText guardianCoaddress;

  @NonNull
  public final FloatingLabelView guardianCoaddressLabel;

  @NonNull
  public final EditText guardianComment;

  @NonNull
  public final FloatingLabelView guardianCommentLabel;

  @NonNull
  public final EditText guardianCprNumber;

  @NonNull
  public final FloatingLabelView guardianCprNumberLabel;

  @NonNull
  public final EditText guardianFamilyName;

  @NonNull
  public final FloatingLabelView guardianFamilyNameLabel;

  @NonNull
  public final EditText guardianGivenName;

  @NonNull
  public final FloatingLabelView guardianGivenNameLabel;

  @NonNull
  public final EditText guardianHomePhone;

  @NonNull
  public final FloatingLabelView guardianHomePhoneLabel;

  /**
   * Not looked up among the children: bind assigns the root itself here, so this is identical to
   * getRoot().
   */
  @NonNull
  public final NestedScrollView guardianMain;

  @NonNull
  public final EditText guardianMobilePhone;

  @NonNull
  public final FloatingLabelView guardianMobilePhoneLabel;

  @NonNull
  public final EditText guardianPostalCode;

  @NonNull
  public final FloatingLabelView guardianPostalCodeLabel;

  @NonNull
  public final Spinner guardianRelationship;

  @NonNull
  public final FloatingLabelView guardianRelationshipLabel;

  /**
   * Holds the binding of an included layout that bind wraps from a found child view. Its inner
   * views are reached through that binding.
   */
  @NonNull
  public final ItemEditGuardianViewBinding guardianViewLayout;

  @NonNull
  public final EditText guardianWorkPhone;

  @NonNull
  public final FloatingLabelView guardianWorkPhoneLabel;

  /**
   * Holds the nested binding for the included timestamp layout, built in bind from the child view
   * with id timestamp_layout.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * The parameters follow the field order, including guardianMain, which bind passes as the root
   * itself.
   */
  private GuardianEditFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText guardianAddress, @NonNull FloatingLabelView guardianAddressLabel,
      @NonNull EditText guardianCity, @NonNull FloatingLabelView guardianCityLabel,
      @NonNull EditText guardianCoaddress, @NonNull FloatingLabelView guardianCoaddressLabel,
      @NonNull EditText guardianComment, @NonNull FloatingLabelView guardianCommentLabel,
      @NonNull EditText guardianCprNumber, @NonNull FloatingLabelView guardianCprNumberLabel,
      @NonNull EditText guardianFamilyName, @NonNull FloatingLabelView guardianFamilyNameLabel,
      @NonNull EditText guardianGivenName, @NonNull FloatingLabelView guardianGivenNameLabel,
      @NonNull EditText guardianHomePhone, @NonNull FloatingLabelView guardianHomePhoneLabel,
      @NonNull NestedScrollView guardianMain, @NonNull EditText guardianMobilePhone,
      @NonNull FloatingLabelView guardianMobilePhoneLabel, @NonNull EditText guardianPostalCode,
      @NonNull FloatingLabelView guardianPostalCodeLabel, @NonNull Spinner guardianRelationship,
      @NonNull FloatingLabelView guardianRelationshipLabel,
      @NonNull ItemEditGuardianViewBinding guardianViewLayout, @NonNull EditText guardianWorkPhone,
      @NonNull FloatingLabelView guardianWorkPhoneLabel,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.guardianAddress = guardianAddress;
    this.guardianAddressLabel = guardianAddressLabel;
    this.guardianCity = guardianCity;
    this.guardianCityLabel = guardianCityLabel;
    this.guardianCoaddress = guardianCoaddress;
    this.guardianCoaddressLabel = guardianCoaddressLabel;
    this.guardianComment = guardianComment;
    this.guardianCommentLabel = guardianCommentLabel;
    this.guardianCprNumber = guardianCprNumber;
    this.guardianCprNumberLabel = guardianCprNumberLabel;
    this.guardianFamilyName = guardianFamilyName;
    this.guardianFamilyNameLabel = guardianFamilyNameLabel;
    this.guardianGivenName = guardianGivenName;
    this.guardianGivenNameLabel = guardianGivenNameLabel;
    this.guardianHomePhone = guardianHomePhone;
    this.guardianHomePhoneLabel = guardianHomePhoneLabel;
    this.guardianMain = guardianMain;
    this.guardianMobilePhone = guardianMobilePhone;
    this.guardianMobilePhoneLabel = guardianMobilePhoneLabel;
    this.guardianPostalCode = guardianPostalCode;
    this.guardianPostalCodeLabel = guardianPostalCodeLabel;
    this.guardianRelationship = guardianRelationship;
    this.guardianRelationshipLabel = guardianRelationshipLabel;
    this.guardianViewLayout = guardianViewLayout;
    this.guardianWorkPhone = guardianWorkPhone;
    this.guardianWorkPhoneLabel = guardianWorkPhoneLabel;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardianEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardianEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root. attachToRoot
    // stays false, so this call returns the layout's own root, which bind expects, rather than the
    // parent.
    View root = inflater.inflate(R.layout.guardian_edit_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardianEditFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so that a break carries the failing id to the error
      // message below. findChildViewById searches the children of rootView.
      id = R.id.guardian_address;
      EditText guardianAddress = ViewBindings.findChildViewById(rootView, id);
      if (guardianAddress == null) {
        break missingId;
      }

      id = R.id.guardian_address_label;
      FloatingLabelView guardianAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianAddressLabel == null) {
        break missingId;
      }

      id = R.id.guardian_city;
      EditText guardianCity = ViewBindings.findChildViewById(rootView, id);
      if (guardianCity == null) {
        break missingId;
      }

      id = R.id.guardian_city_label;
      FloatingLabelView guardianCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianCityLabel == null) {
        break missingId;
      }

      id = R.id.guardian_coaddress;
      EditText guardianCoaddress = ViewBindings.findChildViewById(rootView, id);
      if (guardianCoaddress == null) {
        break missingId;
      }

      id = R.id.guardian_coaddress_label;
      FloatingLabelView guardianCoaddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianCoaddressLabel == null) {
        break missingId;
      }

      id = R.id.guardian_comment;
      EditText guardianComment = ViewBindings.findChildViewById(rootView, id);
      if (guardianComment == null) {
        break missingId;
      }

      id = R.id.guardian_comment_label;
      FloatingLabelView guardianCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianCommentLabel == null) {
        break missingId;
      }

      id = R.id.guardian_cpr_number;
      EditText guardianCprNumber = ViewBindings.findChildViewById(rootView, id);
      if (guardianCprNumber == null) {
        break missingId;
      }

      id = R.id.guardian_cpr_number_label;
      FloatingLabelView guardianCprNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianCprNumberLabel == null) {
        break missingId;
      }

      id = R.id.guardian_family_name;
      EditText guardianFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (guardianFamilyName == null) {
        break missingId;
      }

      id = R.id.guardian_family_name_label;
      FloatingLabelView guardianFamilyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianFamilyNameLabel == null) {
        break missingId;
      }

      id = R.id.guardian_given_name;
      EditText guardianGivenName = ViewBindings.findChildViewById(rootView, id);
      if (guardianGivenName == null) {
        break missingId;
      }

      id = R.id.guardian_given_name_label;
      FloatingLabelView guardianGivenNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianGivenNameLabel == null) {
        break missingId;
      }

      id = R.id.guardian_home_phone;
      EditText guardianHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (guardianHomePhone == null) {
        break missingId;
      }

      id = R.id.guardian_home_phone_label;
      FloatingLabelView guardianHomePhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianHomePhoneLabel == null) {
        break missingId;
      }

      // Taken from rootView with a direct cast instead of a lookup. This step never breaks out,
      // but it throws a ClassCastException if the root is not a NestedScrollView.
      NestedScrollView guardianMain = (NestedScrollView) rootView;

      id = R.id.guardian_mobile_phone;
      EditText guardianMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (guardianMobilePhone == null) {
        break missingId;
      }

      id = R.id.guardian_mobile_phone_label;
      FloatingLabelView guardianMobilePhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianMobilePhoneLabel == null) {
        break missingId;
      }

      id = R.id.guardian_postal_code;
      EditText guardianPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (guardianPostalCode == null) {
        break missingId;
      }

      id = R.id.guardian_postal_code_label;
      FloatingLabelView guardianPostalCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianPostalCodeLabel == null) {
        break missingId;
      }

      id = R.id.guardian_relationship;
      // A Spinner is bound here, unlike the neighbouring fields, which are EditText. A view with
      // this id of another type fails the assignment.
      Spinner guardianRelationship = ViewBindings.findChildViewById(rootView, id);
      if (guardianRelationship == null) {
        break missingId;
      }

      id = R.id.guardian_relationship_label;
      FloatingLabelView guardianRelationshipLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianRelationshipLabel == null) {
        break missingId;
      }

      id = R.id.guardian_view_layout;
      // This child is fetched as a plain View and then wrapped, so only its presence is checked
      // here.
      View guardianViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardianViewLayout == null) {
        break missingId;
      }
      // Builds the nested binding from the found child view, so the field exposes that layout's
      // views rather than the raw child.
      ItemEditGuardianViewBinding binding_guardianViewLayout = ItemEditGuardianViewBinding.bind(guardianViewLayout);

      id = R.id.guardian_work_phone;
      EditText guardianWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (guardianWorkPhone == null) {
        break missingId;
      }

      id = R.id.guardian_work_phone_label;
      FloatingLabelView guardianWorkPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianWorkPhoneLabel == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // Checked like the other ids. A missing timestamp layout is reported with
      // R.id.timestamp_layout.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // Wraps the included timestamp layout. The result fills the last constructor argument.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Reached only when all 26 lookups succeeded. rootView is cast again here, so it is passed
      // as both the root and guardianMain.
      return new GuardianEditFragmentBinding((NestedScrollView) rootView, guardianAddress,
          guardianAddressLabel, guardianCity, guardianCityLabel, guardianCoaddress,
          guardianCoaddressLabel, guardianComment, guardianCommentLabel, guardianCprNumber,
          guardianCprNumberLabel, guardianFamilyName, guardianFamilyNameLabel, guardianGivenName,
          guardianGivenNameLabel, guardianHomePhone, guardianHomePhoneLabel, guardianMain,
          guardianMobilePhone, guardianMobilePhoneLabel, guardianPostalCode,
          guardianPostalCodeLabel, guardianRelationship, guardianRelationshipLabel,
          binding_guardianViewLayout, guardianWorkPhone, guardianWorkPhoneLabel,
          binding_timestampLayout);
    }
    // Reached only through a break. For example, if the postal code field is absent, id is
    // R.id.guardian_postal_code, and getResourceName yields its full "package:id/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named. If a label and its field are both
    // absent, the field comes first for every pair, so the field is the one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
