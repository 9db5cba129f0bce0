/*
 * Wraps the root of fragment_configure_user_organizations, a NestedScrollView, with no child view
 * fields. inflate builds the tree and passes its root to bind, which checks it for null and casts
 * it, and getRoot returns that same view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

/**
 * Generated class from Android Jetpack ViewBinding.
 */
public final class FragmentConfigureUserOrganizationsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentConfigureUserOrganizationsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigureUserOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigureUserOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_configure_user_organizations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigureUserOrganizationsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since casting null
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentConfigureUserOrganizationsBinding((NestedScrollView) rootView);
  }
}
