/*
 * Wraps one inflated external-organization list row, a RelativeLayout root holding a name TextView
 * and a remove IconicsImageView, and exposes those views as final fields. Callers either call
 * inflate, which inflates the row layout and hands the result to bind, or call bind directly on a
 * view inflated elsewhere. bind looks up each required child and builds the instance only when
 * every lookup succeeds.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class FmkExternalOrganizationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView externalOrganizationName;

  @NonNull
  public final IconicsImageView removeIcon;

  private FmkExternalOrganizationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView externalOrganizationName, @NonNull IconicsImageView removeIcon) {
    this.rootView = rootView;
    this.externalOrganizationName = externalOrganizationName;
    this.removeIcon = removeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmkExternalOrganizationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmkExternalOrganizationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets layout
    // params from it. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fmk_external_organization_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmkExternalOrganizationListItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was looked up last.
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id naming the
    // first missing view. For example, a found name but absent icon reports R.id.remove_icon.
    missingId: {
      id = R.id.external_organization_name;
      TextView externalOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (externalOrganizationName == null) {
        break missingId;
      }

      id = R.id.remove_icon;
      IconicsImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FmkExternalOrganizationListItemBinding((RelativeLayout) rootView, externalOrganizationName, removeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
