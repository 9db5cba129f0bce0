/*
 * Binds the help icon layout, whose root is itself the IconicsImageView, so there is no child
 * lookup: bind casts the root and stores it as both rootView and helpIcon.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;

public final class HelpIconBinding implements ViewBinding {
  @NonNull
  private final IconicsImageView rootView;

  @NonNull
  public final IconicsImageView helpIcon;

  private HelpIconBinding(@NonNull IconicsImageView rootView, @NonNull IconicsImageView helpIcon) {
    this.rootView = rootView;
    this.helpIcon = helpIcon;
  }

  @Override
  @NonNull
  public IconicsImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpIconBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView, so this explicit null check is needed. Without it, a null
    // root would cast silently and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an IconicsImageView.
    IconicsImageView helpIcon = (IconicsImageView) rootView;

    return new HelpIconBinding(helpIcon, helpIcon);
  }
}
