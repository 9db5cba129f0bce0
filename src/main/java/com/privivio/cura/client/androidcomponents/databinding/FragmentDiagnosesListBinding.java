/*
 * Gives typed, non-null access to the diagnoses-list layout, whose NestedScrollView root is also
 * exposed as healthConditionOverviewScroll. Both inflate methods end in bind, which finds the one
 * required child by ID and casts the root.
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

public final class FragmentDiagnosesListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout diagnosesList;

  /**
   * Holds the same object as rootView, because this field's view is the layout root.
   */
  @NonNull
  public final NestedScrollView healthConditionOverviewScroll;

  private FragmentDiagnosesListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout diagnosesList,
      @NonNull NestedScrollView healthConditionOverviewScroll) {
    this.rootView = rootView;
    this.diagnosesList = diagnosesList;
    this.healthConditionOverviewScroll = healthConditionOverviewScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root; attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_diagnoses_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only ID lookup, so a failed bind can only report diagnoses_list.
      id = R.id.diagnoses_list;
      LinearLayout diagnosesList = ViewBindings.findChildViewById(rootView, id);
      if (diagnosesList == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root; a root of another
      // type throws ClassCastException here.
      NestedScrollView healthConditionOverviewScroll = (NestedScrollView) rootView;

      return new FragmentDiagnosesListBinding((NestedScrollView) rootView, diagnosesList,
          healthConditionOverviewScroll);
    }
    // Reached only through the break; the message carries the resource name of diagnoses_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
