/*
 * Wraps the context_card_task_overview_type_icon layout, a single IconicsImageView that is its own
 * root. inflate builds the view without attaching it, adds it to parent when asked, and passes it
 * to bind. bind needs no id lookups and just casts the view.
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

public final class ContextCardTaskOverviewTypeIconBinding implements ViewBinding {
  @NonNull
  private final IconicsImageView rootView;

  private ContextCardTaskOverviewTypeIconBinding(@NonNull IconicsImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IconicsImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextCardTaskOverviewTypeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextCardTaskOverviewTypeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.context_card_task_overview_type_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextCardTaskOverviewTypeIconBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException for a null view. A view that is not an
    // IconicsImageView fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContextCardTaskOverviewTypeIconBinding((IconicsImageView) rootView);
  }
}
