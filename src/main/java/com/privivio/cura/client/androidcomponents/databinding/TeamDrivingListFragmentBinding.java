/*
 * Binds a layout whose root is a RecyclerView. inflate inflates it detached, adds it to the parent
 * if asked, and calls bind. bind casts the root and stores it both as the root and as the item
 * list field.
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

public final class TeamDrivingListFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same RecyclerView object as the root, so getRoot() and this field return the
   * same view.
   */
  @NonNull
  public final RecyclerView teamDrivingListItems;

  private TeamDrivingListFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView teamDrivingListItems) {
    this.rootView = rootView;
    this.teamDrivingListItems = teamDrivingListItems;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamDrivingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamDrivingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_driving_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamDrivingListFragmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed and build a binding around null, so this check makes a null root
    // fail early with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView teamDrivingListItems = (RecyclerView) rootView;

    return new TeamDrivingListFragmentBinding((RecyclerView) rootView, teamDrivingListItems);
  }
}
