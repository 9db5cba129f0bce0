/*
 * Holds typed references to the single-picker layout's root NestedScrollView and its one required
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only when asked, and then pass the root to bind. bind casts the root, looks up the list
 * child by id and builds the binding only if that child exists. If the child is absent, it throws
 * a NullPointerException that names the resource instead of returning a partial binding.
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

public final class FragmentSinglePickerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView fragmentSinglePickerRootview;

  @NonNull
  public final LinearLayout singlePickerList;

  private FragmentSinglePickerBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView fragmentSinglePickerRootview,
      @NonNull LinearLayout singlePickerList) {
    this.rootView = rootView;
    // fragmentSinglePickerRootview is the same object as rootView, because bind passes the cast
    // root for both arguments.
    this.fragmentSinglePickerRootview = fragmentSinglePickerRootview;
    this.singlePickerList = singlePickerList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinglePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the inflater can use it for layout params without
    // attaching; addView does the attaching below.
    View root = inflater.inflate(R.layout.fragment_single_picker, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here; the one-argument inflate
      // avoids this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglePickerBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    NestedScrollView fragmentSinglePickerRootview = (NestedScrollView) rootView;

    int id;
    missingId: {
      id = R.id.single_picker_list;
      LinearLayout singlePickerList = ViewBindings.findChildViewById(rootView, id);
      if (singlePickerList == null) {
        break missingId;
      }

      return new FragmentSinglePickerBinding((NestedScrollView) rootView,
          fragmentSinglePickerRootview, singlePickerList);
    }
    // Reached only through the break, so id still holds the failed lookup; getResourceName turns
    // it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
