/*
 * Binds the fragment_my_starred_citizens_overview layout, whose root view is itself the list, so
 * bind does no child lookups. inflate builds the view tree, attaches it to a parent only on
 * request, and passes the root to bind, which checks for null and casts.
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

public final class FragmentMyStarredCitizensOverviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView myStarredCitizensList;

  private FragmentMyStarredCitizensOverviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView myStarredCitizensList) {
    this.rootView = rootView;
    this.myStarredCitizensList = myStarredCitizensList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyStarredCitizensOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyStarredCitizensOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below. A true attachToParent together with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_starred_citizens_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyStarredCitizensOverviewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. Without this check, a null root would
    // pass the casts below without error and produce a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list and the root are the same object, and both fields refer to it. The cast throws
    // ClassCastException when the root is any other view type.
    RecyclerView myStarredCitizensList = (RecyclerView) rootView;

    return new FragmentMyStarredCitizensOverviewBinding((RecyclerView) rootView,
        myStarredCitizensList);
  }
}
