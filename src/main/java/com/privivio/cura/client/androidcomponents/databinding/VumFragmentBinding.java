/*
 * Binds the vum_fragment layout: a NestedScrollView root and the single LinearLayout found under
 * it at R.id.vum_overview_list. inflate creates the tree from the resource and passes it to bind,
 * which looks up that child and throws if it is absent.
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

public final class VumFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout vumOverviewList;

  private VumFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout vumOverviewList) {
    this.rootView = rootView;
    this.vumOverviewList = vumOverviewList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. addView attaches the view afterwards, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.vum_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VumFragmentBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be reported after the block.
    int id;
    // With only one lookup, a break always means vum_overview_list is missing and the message
    // below names it. Otherwise the root is cast to NestedScrollView, and a root of another type
    // throws ClassCastException.
    missingId: {
      id = R.id.vum_overview_list;
      LinearLayout vumOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (vumOverviewList == null) {
        break missingId;
      }

      return new VumFragmentBinding((NestedScrollView) rootView, vumOverviewList);
    }
    // getResourceName gives the package:type/entry name used in the message; an id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
