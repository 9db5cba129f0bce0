/*
 * Gives typed, non-null access to the views of the diagnosis-discharge layout, whose root is a
 * NestedScrollView. It exposes a LinearLayout container, a main-diagnosis CheckBox and a
 * DiagnosisSearchComponent. The timestamp section is exposed not as a view but as a nested
 * TimestampLayoutBinding, built from the included view. Both inflate methods end in bind, which
 * finds each child by ID and builds the nested binding before the outer one.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.component.diagnosis.DiagnosisSearchComponent;

public final class FragmentDiagnosisDischargeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout diagnosisLayout;

  @NonNull
  public final CheckBox diagnosisMain;

  @NonNull
  public final DiagnosisSearchComponent diagnosisSearchComponent;

  /**
   * A binding object rather than a view; the timestamp views are reached through it, and its root
   * is the view found under timestamp_layout.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  private FragmentDiagnosisDischargeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout diagnosisLayout, @NonNull CheckBox diagnosisMain,
      @NonNull DiagnosisSearchComponent diagnosisSearchComponent,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.diagnosisLayout = diagnosisLayout;
    this.diagnosisMain = diagnosisMain;
    this.diagnosisSearchComponent = diagnosisSearchComponent;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosisDischargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosisDischargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root; attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_diagnosis_discharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosisDischargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names the first missing child; for example,
      // with diagnosis_layout and diagnosis_main present but diagnosis_search_component absent,
      // the message names the search component.
      id = R.id.diagnosis_layout;
      LinearLayout diagnosisLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisLayout == null) {
        break missingId;
      }

      id = R.id.diagnosis_main;
      CheckBox diagnosisMain = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisMain == null) {
        break missingId;
      }

      id = R.id.diagnosis_search_component;
      DiagnosisSearchComponent diagnosisSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisSearchComponent == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // Looked up as a plain View because it is only passed to the nested binding's bind, not
      // stored directly.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so an absent timestamp section is reported here by
      // its ID, timestamp_layout.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      return new FragmentDiagnosisDischargeBinding((NestedScrollView) rootView, diagnosisLayout,
          diagnosisMain, diagnosisSearchComponent, binding_timestampLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
