/*
 * Wraps the root of the contact-responsible activity layout, a UserContextHeaderLayout with no
 * child views bound by id. Inflation goes through bind, which only rejects a null root and casts
 * it to the header layout type. A layout with a different root type therefore fails with
 * ClassCastException.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.UserContextHeaderLayout;

public final class ContactResponsibleActivityBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private ContactResponsibleActivityBinding(@NonNull UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactResponsibleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactResponsibleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the returned root is always the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.contact_responsible_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactResponsibleActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContactResponsibleActivityBinding((UserContextHeaderLayout) rootView);
  }
}
