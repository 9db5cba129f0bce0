/*
 * Binds the fragment_prescriptions layout: the root NestedScrollView plus one LinearLayout that
 * may be absent. Both inflate overloads end in bind, which, unlike bindings that have required
 * views, never throws for a missing child.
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

public final class FragmentPrescriptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Callers must check this for null before use, since bind stores whatever the lookup returns.
   */
  @Nullable
  public final LinearLayout prescriptionsTable;

  private FragmentPrescriptionsBinding(@NonNull NestedScrollView rootView,
      @Nullable LinearLayout prescriptionsTable) {
    this.rootView = rootView;
    this.prescriptionsTable = prescriptionsTable;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_prescriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrescriptionsBinding bind(@NonNull View rootView) {
    // The table is optional in this layout, so a missing view is passed on as null.
    LinearLayout prescriptionsTable = ViewBindings.findChildViewById(rootView, R.id.prescriptions_table);

    // Only the root cast can fail here, with ClassCastException if the view is not a
    // NestedScrollView.
    return new FragmentPrescriptionsBinding((NestedScrollView) rootView, prescriptionsTable);
  }
}
