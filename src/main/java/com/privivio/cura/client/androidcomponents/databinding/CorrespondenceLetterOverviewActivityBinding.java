/*
 * Gives typed access to the correspondence_letter_overview_activity layout, whose root is itself a
 * CitizenContextHeaderLayout and which has no child views bound. The binding therefore holds only
 * that root. Both inflate overloads delegate to bind, which just checks the root for null and
 * casts it.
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

public final class CorrespondenceLetterOverviewActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private CorrespondenceLetterOverviewActivityBinding(@NonNull CitizenContextHeaderLayout rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorrespondenceLetterOverviewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorrespondenceLetterOverviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand when asked; passing true together with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.correspondence_letter_overview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorrespondenceLetterOverviewActivityBinding bind(@NonNull View rootView) {
    // The annotation does not stop Java callers from passing null, and a cast of null would
    // succeed, so without this check a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CorrespondenceLetterOverviewActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
