/*
 * Gives typed access to a layout that consists of a single RecyclerView, exposed both as the root
 * and as contextRecyclerview. Both inflate methods end in bind, which needs no ID lookups because
 * the root itself is the only view.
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

public final class FragmentContextRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView contextRecyclerview;

  private FragmentContextRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView contextRecyclerview) {
    this.rootView = rootView;
    this.contextRecyclerview = contextRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContextRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContextRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_context_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContextRecyclerviewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding whose
    // @NonNull fields hold null; the check fails early with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the RecyclerView itself; a root of any other type throws ClassCastException
    // here.
    RecyclerView contextRecyclerview = (RecyclerView) rootView;

    return new FragmentContextRecyclerviewBinding((RecyclerView) rootView, contextRecyclerview);
  }
}
