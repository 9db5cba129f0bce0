/*
 * Binds the general information layout, whose scrolling root holds one required list container.
 * bind checks for that list and returns both views, filling the scroll field from the root itself.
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

public final class FragmentGeneralInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout generalInformationOverviewList;

  /**
   * bind sets this from the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final NestedScrollView generalInformationOverviewScroll;

  private FragmentGeneralInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout generalInformationOverviewList,
      @NonNull NestedScrollView generalInformationOverviewScroll) {
    this.rootView = rootView;
    this.generalInformationOverviewList = generalInformationOverviewList;
    this.generalInformationOverviewScroll = generalInformationOverviewScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does that, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_general_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralInformationBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id at the list's id, so the exception names
    // general_information_overview_list, the only child checked.
    missingId: {
      id = R.id.general_information_overview_list;
      LinearLayout generalInformationOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationOverviewList == null) {
        break missingId;
      }

      // No lookup is made here: the scroll view is the root, and ViewBindings.findChildViewById
      // searches only below the root, so the view is taken by casting.
      NestedScrollView generalInformationOverviewScroll = (NestedScrollView) rootView;

      return new FragmentGeneralInformationBinding((NestedScrollView) rootView,
          generalInformationOverviewList, generalInformationOverviewScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
