/*
 * Wraps the fragment_organizational_task_template_list layout, whose root view is itself the
 * RecyclerView, so the binding holds the same object twice: once as the root for getRoot and once
 * as organizationalTaskTemplateList. Both inflate overloads build the tree and pass it to bind,
 * which needs no id lookups.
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

public final class FragmentOrganizationalTaskTemplateListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView organizationalTaskTemplateList;

  private FragmentOrganizationalTaskTemplateListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView organizationalTaskTemplateList) {
    this.rootView = rootView;
    this.organizationalTaskTemplateList = organizationalTaskTemplateList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationalTaskTemplateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationalTaskTemplateListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_organizational_task_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationalTaskTemplateListBinding bind(@NonNull View rootView) {
    // A null root would pass both casts unchanged, so without this check the binding would be
    // built holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so no search is done; a view of any other class throws
    // ClassCastException here.
    RecyclerView organizationalTaskTemplateList = (RecyclerView) rootView;

    return new FragmentOrganizationalTaskTemplateListBinding((RecyclerView) rootView,
        organizationalTaskTemplateList);
  }
}
