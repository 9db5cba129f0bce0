/*
 * Binds the fragment_admission_overview_list layout, whose root is itself a RecyclerView. Because
 * of that, bind does no child lookups and only casts the root.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentAdmissionOverviewListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, because the RecyclerView is the layout's top view.
   */
  @NonNull
  public final RecyclerView admissionModelList;

  private FragmentAdmissionOverviewListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView admissionModelList) {
    this.rootView = rootView;
    this.admissionModelList = admissionModelList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdmissionOverviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdmissionOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the RecyclerView itself. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_admission_overview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdmissionOverviewListBinding bind(@NonNull View rootView) {
    // Checks for a null root explicitly, since no lookup runs that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    RecyclerView admissionModelList = (RecyclerView) rootView;

    return new FragmentAdmissionOverviewListBinding((RecyclerView) rootView, admissionModelList);
  }
}
