/*
 * Binds the citizen_data_access_affiliated_organizations_item layout, a single TextView that is
 * both the root and the affiliatedOrgName field. inflate inflates the layout unattached,
 * optionally adds it to a parent, and hands it to bind. bind does no id lookups; it rejects a null
 * root and casts the root to TextView.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcore.R;

public final class CitizenDataAccessAffiliatedOrganizationsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, so text set here shows as the whole item's content.
   */
  @NonNull
  public final TextView affiliatedOrgName;

  private CitizenDataAccessAffiliatedOrganizationsItemBinding(@NonNull TextView rootView,
      @NonNull TextView affiliatedOrgName) {
    this.rootView = rootView;
    this.affiliatedOrgName = affiliatedOrgName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CitizenDataAccessAffiliatedOrganizationsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitizenDataAccessAffiliatedOrganizationsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.citizen_data_access_affiliated_organizations_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitizenDataAccessAffiliatedOrganizationsItemBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, a null root is reported here as a NullPointerException
    // labelled "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    TextView affiliatedOrgName = (TextView) rootView;

    return new CitizenDataAccessAffiliatedOrganizationsItemBinding((TextView) rootView,
        affiliatedOrgName);
  }
}
