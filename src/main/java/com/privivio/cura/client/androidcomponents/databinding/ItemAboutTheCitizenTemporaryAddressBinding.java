/*
 * Binds the item_about_the_citizen_temporary_address layout, whose root is a FloatingLabelView
 * with a LinearLayout, four EditTexts, two DateAndTimePickers and an IconicsImageView beneath it.
 * Both inflate overloads end in bind. bind takes the root itself as the label field and finds the
 * other eight views by id, in a fixed order. It stops at the first view that is absent and names
 * it in a NullPointerException. The binding only holds references; it reads and writes no view
 * state.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ItemAboutTheCitizenTemporaryAddressBinding implements ViewBinding {
  /**
   * This is the same object as aboutTheCitizenFragmentTemporaryAddressLabel, because the layout's
   * root is the label view.
   */
  @NonNull
  private final FloatingLabelView rootView;

  /**
   * Unlike the label, this container is a child found by id, so it can be absent and make bind
   * throw.
   */
  @NonNull
  public final LinearLayout aboutTheCitizenFragmentTemporaryAddress;

  /**
   * This field is not looked up: it is the root cast to FloatingLabelView.
   */
  @NonNull
  public final FloatingLabelView aboutTheCitizenFragmentTemporaryAddressLabel;

  @NonNull
  public final EditText aboutTheCitizenTempAddressAddress;

  @NonNull
  public final EditText aboutTheCitizenTempAddressCity;

  @NonNull
  public final EditText aboutTheCitizenTempAddressCoName;

  @NonNull
  public final IconicsImageView aboutTheCitizenTempAddressDeleteButton;

  /**
   * bind looks up the end-date picker before the start-date picker, so when both are absent the
   * error names the end-date id.
   */
  @NonNull
  public final DateAndTimePicker aboutTheCitizenTempAddressEndDate;

  @NonNull
  public final DateAndTimePicker aboutTheCitizenTempAddressStartDate;

  @NonNull
  public final EditText aboutTheCitizenTempAddressZipCode;

  private ItemAboutTheCitizenTemporaryAddressBinding(@NonNull FloatingLabelView rootView,
      @NonNull LinearLayout aboutTheCitizenFragmentTemporaryAddress,
      @NonNull FloatingLabelView aboutTheCitizenFragmentTemporaryAddressLabel,
      @NonNull EditText aboutTheCitizenTempAddressAddress,
      @NonNull EditText aboutTheCitizenTempAddressCity,
      @NonNull EditText aboutTheCitizenTempAddressCoName,
      @NonNull IconicsImageView aboutTheCitizenTempAddressDeleteButton,
      @NonNull DateAndTimePicker aboutTheCitizenTempAddressEndDate,
      @NonNull DateAndTimePicker aboutTheCitizenTempAddressStartDate,
      @NonNull EditText aboutTheCitizenTempAddressZipCode) {
    this.rootView = rootView;
    this.aboutTheCitizenFragmentTemporaryAddress = aboutTheCitizenFragmentTemporaryAddress;
    this.aboutTheCitizenFragmentTemporaryAddressLabel = aboutTheCitizenFragmentTemporaryAddressLabel;
    this.aboutTheCitizenTempAddressAddress = aboutTheCitizenTempAddressAddress;
    this.aboutTheCitizenTempAddressCity = aboutTheCitizenTempAddressCity;
    this.aboutTheCitizenTempAddressCoName = aboutTheCitizenTempAddressCoName;
    this.aboutTheCitizenTempAddressDeleteButton = aboutTheCitizenTempAddressDeleteButton;
    this.aboutTheCitizenTempAddressEndDate = aboutTheCitizenTempAddressEndDate;
    this.aboutTheCitizenTempAddressStartDate = aboutTheCitizenTempAddressStartDate;
    this.aboutTheCitizenTempAddressZipCode = aboutTheCitizenTempAddressZipCode;
  }

  @Override
  @NonNull
  public FloatingLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutTheCitizenTemporaryAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutTheCitizenTemporaryAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false returns the FloatingLabelView root itself, which
    // bind expects; attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.item_about_the_citizen_temporary_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutTheCitizenTemporaryAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The container is looked up first, so a missing LinearLayout is reported before the root
      // type is even checked.
      id = R.id.about_the_citizen_fragment_temporary_address;
      LinearLayout aboutTheCitizenFragmentTemporaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentTemporaryAddress == null) {
        break missingId;
      }

      // This cast runs only after the container was found, so a root that is not a
      // FloatingLabelView throws ClassCastException here and not earlier.
      FloatingLabelView aboutTheCitizenFragmentTemporaryAddressLabel = (FloatingLabelView) rootView;

      // The remaining lookups go address, city, co_name, delete_button, end_date, start_date,
      // zip_code; the first one that is absent is the one named in the error.
      id = R.id.about_the_citizen_temp_address_address;
      EditText aboutTheCitizenTempAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenTempAddressAddress == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_temp_address_city;
      EditText aboutTheCitizenTempAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenTempAddressCity == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_temp_address_co_name;
      EditText aboutTheCitizenTempAddressCoName = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenTempAddressCoName == null) {
        break missingId;
      }

      // The delete button is required; a layout that leaves it out fails in bind, even though the
      // other fields would be usable.
      id = R.id.about_the_citizen_temp_address_delete_button;
      IconicsImageView aboutTheCitizenTempAddressDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenTempAddressDeleteButton == null) {
        break missingId;
      }

      // Example: if the end and start pickers are both absent, the break happens here with id set
      // to about_the_citizen_temp_address_end_date, and start_date is never checked.
      id = R.id.about_the_citizen_temp_address_end_date;
      DateAndTimePicker aboutTheCitizenTempAddressEndDate = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenTempAddressEndDate == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_temp_address_start_date;
      DateAndTimePicker aboutTheCitizenTempAddressStartDate = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenTempAddressStartDate == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all eight children were found.
      id = R.id.about_the_citizen_temp_address_zip_code;
      EditText aboutTheCitizenTempAddressZipCode = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenTempAddressZipCode == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as the label, so getRoot and
      // aboutTheCitizenFragmentTemporaryAddressLabel return the same object.
      return new ItemAboutTheCitizenTemporaryAddressBinding((FloatingLabelView) rootView,
          aboutTheCitizenFragmentTemporaryAddress, aboutTheCitizenFragmentTemporaryAddressLabel,
          aboutTheCitizenTempAddressAddress, aboutTheCitizenTempAddressCity,
          aboutTheCitizenTempAddressCoName, aboutTheCitizenTempAddressDeleteButton,
          aboutTheCitizenTempAddressEndDate, aboutTheCitizenTempAddressStartDate,
          aboutTheCitizenTempAddressZipCode);
    }
    // id still holds the id whose lookup returned null, because every lookup sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
