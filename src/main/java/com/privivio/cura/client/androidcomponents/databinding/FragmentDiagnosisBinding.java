/*
 * Gives typed, non-null access to the views of the diagnosis layout. It exposes a LinearLayout
 * container, an EditText for the responsible person, a DiagnosisSearchComponent, a
 * DateAndTimePicker for the start date and a TextView for the user timestamp. The NestedScrollView
 * root is reachable only through getRoot, not through a public field. Both inflate methods end in
 * bind, which resolves all five children by ID and returns a binding only when each one exists. It
 * shares the diagnosis_layout and diagnosis_search_component IDs with the discharge binding below,
 * but it binds a separate layout resource.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.diagnosis.DiagnosisSearchComponent;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class FragmentDiagnosisBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout diagnosisLayout;

  @NonNull
  public final EditText diagnosisResponsible;

  @NonNull
  public final DiagnosisSearchComponent diagnosisSearchComponent;

  @NonNull
  public final DateAndTimePicker diagnosisStartDate;

  @NonNull
  public final TextView diagnosisUserTimestamp;

  private FragmentDiagnosisBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout diagnosisLayout, @NonNull EditText diagnosisResponsible,
      @NonNull DiagnosisSearchComponent diagnosisSearchComponent,
      @NonNull DateAndTimePicker diagnosisStartDate, @NonNull TextView diagnosisUserTimestamp) {
    this.rootView = rootView;
    this.diagnosisLayout = diagnosisLayout;
    this.diagnosisResponsible = diagnosisResponsible;
    this.diagnosisSearchComponent = diagnosisSearchComponent;
    this.diagnosisStartDate = diagnosisStartDate;
    this.diagnosisUserTimestamp = diagnosisUserTimestamp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent;
    // attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five lookups run in a fixed order and id is updated before each one; for example, if
      // diagnosis_layout and diagnosis_responsible are found but diagnosis_search_component is
      // not, the exception names the search component, and the later IDs are never checked.
      id = R.id.diagnosis_layout;
      LinearLayout diagnosisLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisLayout == null) {
        break missingId;
      }

      id = R.id.diagnosis_responsible;
      EditText diagnosisResponsible = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisResponsible == null) {
        break missingId;
      }

      id = R.id.diagnosis_search_component;
      DiagnosisSearchComponent diagnosisSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisSearchComponent == null) {
        break missingId;
      }

      id = R.id.diagnosis_start_date;
      DateAndTimePicker diagnosisStartDate = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisStartDate == null) {
        break missingId;
      }

      id = R.id.diagnosis_user_timestamp;
      TextView diagnosisUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisUserTimestamp == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child is found; a root of another
      // type fails here with ClassCastException.
      return new FragmentDiagnosisBinding((NestedScrollView) rootView, diagnosisLayout,
          diagnosisResponsible, diagnosisSearchComponent, diagnosisStartDate,
          diagnosisUserTimestamp);
    }
    // Reached only through a break; the message shows the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
