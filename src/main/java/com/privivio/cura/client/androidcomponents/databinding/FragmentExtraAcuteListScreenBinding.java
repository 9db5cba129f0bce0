/*
 * Binds the fragment_extra_acute_list_screen layout: a RecyclerView found by id, and the
 * NestedScrollView root, which is also exposed as asignedExtraAcuteVisitsOverviewScroll. Both
 * inflate overloads produce the tree and hand it to bind. bind throws a NullPointerException
 * naming all_visits if that view is absent, and otherwise builds the binding.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * View binding for the fragment_extra_acute_list_screen layout.
 */
public final class FragmentExtraAcuteListScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by the id all_visits; bind will not build a binding without it.
   */
  @NonNull
  public final RecyclerView allVisits;

  @NonNull
  public final NestedScrollView asignedExtraAcuteVisitsOverviewScroll;

  private FragmentExtraAcuteListScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView allVisits,
      @NonNull NestedScrollView asignedExtraAcuteVisitsOverviewScroll) {
    this.rootView = rootView;
    this.allVisits = allVisits;
    this.asignedExtraAcuteVisitsOverviewScroll = asignedExtraAcuteVisitsOverviewScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraAcuteListScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it once
   * inflation is done.
   */
  @NonNull
  public static FragmentExtraAcuteListScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_extra_acute_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraAcuteListScreenBinding bind(@NonNull View rootView) {
    // The lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.all_visits;
      RecyclerView allVisits = ViewBindings.findChildViewById(rootView, id);
      if (allVisits == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so getRoot and this field are one object; the
      // cast throws a ClassCastException for any other root type.
      NestedScrollView asignedExtraAcuteVisitsOverviewScroll = (NestedScrollView) rootView;

      return new FragmentExtraAcuteListScreenBinding((NestedScrollView) rootView, allVisits,
          asignedExtraAcuteVisitsOverviewScroll);
    }
    // Reached only through the break above, so id here is R.id.all_visits and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
