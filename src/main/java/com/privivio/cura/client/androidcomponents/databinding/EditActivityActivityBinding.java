/*
 * Binds the edit_activity_activity layout, whose root is a CitizenContextHeaderLayout with no
 * other required views. The root is exposed twice, once through getRoot and once as
 * createServiceActivityLayout, and bind sets both from the same view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class EditActivityActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final CitizenContextHeaderLayout createServiceActivityLayout;

  private EditActivityActivityBinding(@NonNull CitizenContextHeaderLayout rootView,
      @NonNull CitizenContextHeaderLayout createServiceActivityLayout) {
    this.rootView = rootView;
    this.createServiceActivityLayout = createServiceActivityLayout;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, so the returned view is the layout root. addView
   * attaches it only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static EditActivityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_activity_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActivityActivityBinding bind(@NonNull View rootView) {
    // Needed because nothing else here dereferences rootView; a null would pass both casts and
    // produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is of any other type.
    CitizenContextHeaderLayout createServiceActivityLayout = (CitizenContextHeaderLayout) rootView;

    return new EditActivityActivityBinding((CitizenContextHeaderLayout) rootView, createServiceActivityLayout);
  }
}
