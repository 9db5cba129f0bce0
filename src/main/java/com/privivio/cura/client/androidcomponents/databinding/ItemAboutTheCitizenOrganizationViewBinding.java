/*
 * Binds the item_about_the_citizen_organization_view layout, a LinearLayout root with two
 * TextViews and an IconicsImageView beneath it. inflate hands the inflated root to bind. bind
 * reuses the root as aboutTheCitizenFragmentOrganizationview, then looks up lockedinfo, name and
 * lock in that order. The first lookup that returns null ends the labeled block, and the thrown
 * NullPointerException carries that id's resource name, so only one missing view is reported even
 * when several are absent.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ItemAboutTheCitizenOrganizationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; it is taken from the root, not found by id.
   */
  @NonNull
  public final LinearLayout aboutTheCitizenFragmentOrganizationview;

  @NonNull
  public final TextView aboutTheCitizenOrganizationLockedinfo;

  @NonNull
  public final TextView aboutTheCitizenOrganizationName;

  @NonNull
  public final IconicsImageView citizenOrganizationLock;

  private ItemAboutTheCitizenOrganizationViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutTheCitizenFragmentOrganizationview,
      @NonNull TextView aboutTheCitizenOrganizationLockedinfo,
      @NonNull TextView aboutTheCitizenOrganizationName,
      @NonNull IconicsImageView citizenOrganizationLock) {
    this.rootView = rootView;
    this.aboutTheCitizenFragmentOrganizationview = aboutTheCitizenFragmentOrganizationview;
    this.aboutTheCitizenOrganizationLockedinfo = aboutTheCitizenOrganizationLockedinfo;
    this.aboutTheCitizenOrganizationName = aboutTheCitizenOrganizationName;
    this.citizenOrganizationLock = citizenOrganizationLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutTheCitizenOrganizationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is never attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutTheCitizenOrganizationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_about_the_citizen_organization_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutTheCitizenOrganizationViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is looked up.
      LinearLayout aboutTheCitizenFragmentOrganizationview = (LinearLayout) rootView;

      // The lookup order decides the error. For example, if both lockedinfo and lock are absent,
      // only about_the_citizen_organization_lockedinfo is named, because it is checked first.
      id = R.id.about_the_citizen_organization_lockedinfo;
      TextView aboutTheCitizenOrganizationLockedinfo = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenOrganizationLockedinfo == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_organization_name;
      TextView aboutTheCitizenOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenOrganizationName == null) {
        break missingId;
      }

      id = R.id.citizen_organization_lock;
      // The lock icon is required like the text views; a layout without it fails here, not when
      // the icon is first used.
      IconicsImageView citizenOrganizationLock = ViewBindings.findChildViewById(rootView, id);
      if (citizenOrganizationLock == null) {
        break missingId;
      }

      // rootView fills both the root and the container field, so the two are one view.
      return new ItemAboutTheCitizenOrganizationViewBinding((LinearLayout) rootView,
          aboutTheCitizenFragmentOrganizationview, aboutTheCitizenOrganizationLockedinfo,
          aboutTheCitizenOrganizationName, citizenOrganizationLock);
    }
    // This line is reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
