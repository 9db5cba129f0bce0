/*
 * Wraps an inflated see_followups_fragment layout whose root is a CitizenContextHeaderLayout and
 * exposes only that root, with no child views. Both inflate overloads end in bind, so a view tree
 * built elsewhere can be wrapped the same way.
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

public final class SeeFollowupsFragmentBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private SeeFollowupsFragmentBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeFollowupsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeFollowupsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply the root's layout params without adding
    // the view; the addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.see_followups_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeFollowupsFragmentBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is rejected here by name; a root
    // of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeeFollowupsFragmentBinding((CitizenContextHeaderLayout) rootView);
  }
}
