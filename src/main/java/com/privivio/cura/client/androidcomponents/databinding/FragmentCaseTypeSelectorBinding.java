/*
 * Binds the fragment_case_type_selector layout, a NestedScrollView root with one required
 * LinearLayout under R.id.case_types_list. With a single lookup, bind needs no labeled block and
 * throws directly when that view is missing.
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

public final class FragmentCaseTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout caseTypesList;

  private FragmentCaseTypeSelectorBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout caseTypesList) {
    this.rootView = rootView;
    this.caseTypesList = caseTypesList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root that bind expects; parent only
    // supplies layout parameters unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_case_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseTypeSelectorBinding bind(@NonNull View rootView) {
    int id = R.id.case_types_list;
    LinearLayout caseTypesList = ViewBindings.findChildViewById(rootView, id);
    if (caseTypesList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a missing list is reported as NullPointerException before
    // a wrong root type could raise ClassCastException.
    return new FragmentCaseTypeSelectorBinding((NestedScrollView) rootView, caseTypesList);
  }
}
