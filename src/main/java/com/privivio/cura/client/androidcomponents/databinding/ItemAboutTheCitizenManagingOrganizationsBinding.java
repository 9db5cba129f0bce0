/*
 * Binds the item_about_the_citizen_managing_organizations layout, whose whole tree is one
 * EditText. bind uses that EditText both as the root and as the
 * itemAboutTheCitizenFragmentManagingOrg field, so the two references always point to the same
 * view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemAboutTheCitizenManagingOrganizationsBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  /**
   * This is the same object as rootView, so text or listeners set on it apply to the root view
   * itself.
   */
  @NonNull
  public final EditText itemAboutTheCitizenFragmentManagingOrg;

  private ItemAboutTheCitizenManagingOrganizationsBinding(@NonNull EditText rootView,
      @NonNull EditText itemAboutTheCitizenFragmentManagingOrg) {
    this.rootView = rootView;
    this.itemAboutTheCitizenFragmentManagingOrg = itemAboutTheCitizenFragmentManagingOrg;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutTheCitizenManagingOrganizationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutTheCitizenManagingOrganizationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_about_the_citizen_managing_organizations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutTheCitizenManagingOrganizationsBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check the binding would be built with both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so no id lookup is needed; if the root is not an EditText, this
    // cast throws ClassCastException.
    EditText itemAboutTheCitizenFragmentManagingOrg = (EditText) rootView;

    return new ItemAboutTheCitizenManagingOrganizationsBinding(
        (EditText) rootView,
        itemAboutTheCitizenFragmentManagingOrg);
  }
}
