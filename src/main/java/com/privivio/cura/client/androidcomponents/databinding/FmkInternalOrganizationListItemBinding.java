/*
 * Binds one internal-organization list row: a RelativeLayout root with a name TextView and a
 * Switch. inflate inflates the row layout, optionally adds it to a parent, and passes it to bind.
 * bind resolves the two children and fails on the first one that is absent. The root is exposed
 * twice, through getRoot and the fmkInternalOrganizationsList field, which hold the same object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FmkInternalOrganizationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout fmkInternalOrganizationsList;

  @NonNull
  public final TextView internalOrganizationName;

  @NonNull
  public final Switch internalOrganizationSwitch;

  private FmkInternalOrganizationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fmkInternalOrganizationsList,
      @NonNull TextView internalOrganizationName, @NonNull Switch internalOrganizationSwitch) {
    this.rootView = rootView;
    this.fmkInternalOrganizationsList = fmkInternalOrganizationsList;
    this.internalOrganizationName = internalOrganizationName;
    this.internalOrganizationSwitch = internalOrganizationSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmkInternalOrganizationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmkInternalOrganizationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fmk_internal_organization_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmkInternalOrganizationListItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was looked up last.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout fmkInternalOrganizationsList = (RelativeLayout) rootView;

      id = R.id.internal_organization_name;
      TextView internalOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (internalOrganizationName == null) {
        break missingId;
      }

      id = R.id.internal_organization_switch;
      // The generic lookup is assigned to Switch, so a view with this id of another type throws
      // ClassCastException here instead of counting as missing.
      Switch internalOrganizationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (internalOrganizationSwitch == null) {
        break missingId;
      }

      return new FmkInternalOrganizationListItemBinding((RelativeLayout) rootView,
          fmkInternalOrganizationsList, internalOrganizationName, internalOrganizationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
