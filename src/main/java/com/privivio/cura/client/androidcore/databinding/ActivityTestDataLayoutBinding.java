/*
 * Binds the activity_test_data_layout layout, whose top view is a ProtectionLayout containing one
 * LinearLayout. inflate always routes through bind. bind treats the root itself as one field and
 * looks up only the inner layout by id. A missing inner layout ends in a NullPointerException
 * naming its resource.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class ActivityTestDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  /**
   * The same object as rootView, exposed under the layout's id name.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  @NonNull
  public final LinearLayout testDataLayout;

  private ActivityTestDataLayoutBinding(@NonNull ProtectionLayout rootView,
      @NonNull ProtectionLayout protectionLayout, @NonNull LinearLayout testDataLayout) {
    this.rootView = rootView;
    this.protectionLayout = protectionLayout;
    this.testDataLayout = testDataLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDataLayoutBinding bind(@NonNull View rootView) {
    // Taken from the root by a cast, not by a lookup, so this field never takes the missing-view
    // path. A root of another type throws a ClassCastException before any id is checked.
    ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

    int id;
    missingId: {
      id = R.id.test_data_layout;
      LinearLayout testDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (testDataLayout == null) {
        break missingId;
      }

      // rootView and protectionLayout are passed as the same reference, so getRoot() and
      // protectionLayout always agree.
      return new ActivityTestDataLayoutBinding((ProtectionLayout) rootView, protectionLayout,
          testDataLayout);
    }
    // Only test_data_layout can reach this line, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
