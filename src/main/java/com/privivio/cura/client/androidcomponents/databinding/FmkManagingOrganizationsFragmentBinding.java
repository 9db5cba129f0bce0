/*
 * Binds the managing-organizations fragment layout, a ScrollView root holding two LinearLayout
 * tables, one for internal and one for external organizations. inflate inflates and optionally
 * attaches the layout, then bind resolves the two tables and builds the instance. The
 * fmkManagingOrganizationsList field is the root itself, so it and getRoot return the same
 * ScrollView.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FmkManagingOrganizationsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout externalOrganizationsTable;

  @NonNull
  public final ScrollView fmkManagingOrganizationsList;

  @NonNull
  public final LinearLayout internalOrganizationsTable;

  private FmkManagingOrganizationsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout externalOrganizationsTable,
      @NonNull ScrollView fmkManagingOrganizationsList,
      @NonNull LinearLayout internalOrganizationsTable) {
    this.rootView = rootView;
    this.externalOrganizationsTable = externalOrganizationsTable;
    this.fmkManagingOrganizationsList = fmkManagingOrganizationsList;
    this.internalOrganizationsTable = internalOrganizationsTable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmkManagingOrganizationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmkManagingOrganizationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fmk_managing_organizations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmkManagingOrganizationsFragmentBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was looked up last.
    int id;
    missingId: {
      id = R.id.external_organizations_table;
      LinearLayout externalOrganizationsTable = ViewBindings.findChildViewById(rootView, id);
      if (externalOrganizationsTable == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it cannot be missing. It is cast between the two
      // lookups, so a non-ScrollView root passes the external-table check and then throws
      // ClassCastException here.
      ScrollView fmkManagingOrganizationsList = (ScrollView) rootView;

      // Lookup order is external table, then internal table; if both are absent, only
      // R.id.external_organizations_table is reported.
      id = R.id.internal_organizations_table;
      LinearLayout internalOrganizationsTable = ViewBindings.findChildViewById(rootView, id);
      if (internalOrganizationsTable == null) {
        break missingId;
      }

      return new FmkManagingOrganizationsFragmentBinding((ScrollView) rootView,
          externalOrganizationsTable, fmkManagingOrganizationsList, internalOrganizationsTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
