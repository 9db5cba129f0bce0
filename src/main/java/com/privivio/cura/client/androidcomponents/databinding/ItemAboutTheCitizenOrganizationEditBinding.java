/*
 * Binds the item_about_the_citizen_organization_edit layout: a LinearLayout root with an
 * InfixSearchComponent and an IconicsImageView beneath it. Both inflate overloads pass the newly
 * inflated root to bind. bind resolves each child by id inside a labeled block; the first child
 * not found breaks out, and its id becomes the resource name in the thrown exception. The root is
 * exposed twice, through getRoot and as aboutTheCitizenFragmentOrganization, and both refer to one
 * object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class ItemAboutTheCitizenOrganizationEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; it needs no lookup, so it can never be the view reported
   * as missing.
   */
  @NonNull
  public final LinearLayout aboutTheCitizenFragmentOrganization;

  @NonNull
  public final InfixSearchComponent aboutTheCitizenOrganizationSearchComponent;

  @NonNull
  public final IconicsImageView citizenOrganizationDeleteButton;

  private ItemAboutTheCitizenOrganizationEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutTheCitizenFragmentOrganization,
      @NonNull InfixSearchComponent aboutTheCitizenOrganizationSearchComponent,
      @NonNull IconicsImageView citizenOrganizationDeleteButton) {
    this.rootView = rootView;
    this.aboutTheCitizenFragmentOrganization = aboutTheCitizenFragmentOrganization;
    this.aboutTheCitizenOrganizationSearchComponent = aboutTheCitizenOrganizationSearchComponent;
    this.citizenOrganizationDeleteButton = citizenOrganizationDeleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutTheCitizenOrganizationEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutTheCitizenOrganizationEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately, so the
    // returned view is always this layout's root.
    View root = inflater.inflate(R.layout.item_about_the_citizen_organization_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutTheCitizenOrganizationEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the children are checked.
      LinearLayout aboutTheCitizenFragmentOrganization = (LinearLayout) rootView;

      // id is set before each lookup so that it still holds the failing id after the break. For
      // example, if the search component is found but the delete button is not, the message names
      // citizen_organization_delete_button.
      id = R.id.about_the_citizen_organization_search_component;
      // findChildViewById searches below the root and returns null when nothing matches; the
      // result's type comes from this assignment, so a view of another class with this id throws
      // ClassCastException.
      InfixSearchComponent aboutTheCitizenOrganizationSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenOrganizationSearchComponent == null) {
        break missingId;
      }

      id = R.id.citizen_organization_delete_button;
      IconicsImageView citizenOrganizationDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (citizenOrganizationDeleteButton == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as the container field.
      return new ItemAboutTheCitizenOrganizationEditBinding((LinearLayout) rootView,
          aboutTheCitizenFragmentOrganization, aboutTheCitizenOrganizationSearchComponent,
          citizenOrganizationDeleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
