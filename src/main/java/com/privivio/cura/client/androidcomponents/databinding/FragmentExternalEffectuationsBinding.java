/*
 * Binds the fragment_external_effectuations layout, whose NestedScrollView root also serves as the
 * swipeContainer field. bind has no failure path for a missing view: its one child lookup may
 * return null, and the result is stored as it is. Callers must therefore null-check
 * effectuationsTable before using it.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * View binding for the fragment_external_effectuations layout.
 */
public final class FragmentExternalEffectuationsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Null when the inflated layout has no view with the id effectuations_table.
   */
  @Nullable
  public final LinearLayout effectuationsTable;

  @NonNull
  public final NestedScrollView swipeContainer;

  private FragmentExternalEffectuationsBinding(@NonNull NestedScrollView rootView,
      @Nullable LinearLayout effectuationsTable, @NonNull NestedScrollView swipeContainer) {
    this.rootView = rootView;
    this.effectuationsTable = effectuationsTable;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalEffectuationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentExternalEffectuationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_external_effectuations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalEffectuationsBinding bind(@NonNull View rootView) {
    // The effectuations table may be absent, so it is not checked for null.
    LinearLayout effectuationsTable = ViewBindings.findChildViewById(rootView, R.id.effectuations_table);

    // The root must be a NestedScrollView, or this cast throws a ClassCastException.
    NestedScrollView swipeContainer = (NestedScrollView) rootView;

    // The same root object is passed twice, so getRoot and swipeContainer return one instance.
    return new FragmentExternalEffectuationsBinding(swipeContainer,
        effectuationsTable, swipeContainer);
  }
}
