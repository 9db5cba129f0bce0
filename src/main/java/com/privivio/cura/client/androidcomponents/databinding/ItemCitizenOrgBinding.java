/*
 * Binds the item_citizen_org layout, which consists of a single TextView that serves as both the
 * root and the only exposed view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemCitizenOrgBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView and getRoot, so setting its text changes the root.
   */
  @NonNull
  public final TextView citizenCardAboutManagingOrg;

  private ItemCitizenOrgBinding(@NonNull TextView rootView,
      @NonNull TextView citizenCardAboutManagingOrg) {
    this.rootView = rootView;
    this.citizenCardAboutManagingOrg = citizenCardAboutManagingOrg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitizenOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitizenOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps the TextView, not the parent, as the returned view;
    // addView below attaches it if asked.
    View root = inflater.inflate(R.layout.item_citizen_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitizenOrgBinding bind(@NonNull View rootView) {
    // Annotations are not checked at run time, so null is rejected here explicitly with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView citizenCardAboutManagingOrg = (TextView) rootView;

    return new ItemCitizenOrgBinding((TextView) rootView, citizenCardAboutManagingOrg);
  }
}
