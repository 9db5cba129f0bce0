/*
 * Binds the activity_rootlayout layout, which has a ProtectionLayout root containing a
 * CoordinatorLayout. Both are exposed as fields, and the root is also the protectionLayout field.
 * inflate creates the tree and hands it to bind. bind finds the required child by id and casts the
 * root. If the child is absent, bind throws NullPointerException with the id's resource name and
 * returns no binding.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivityRootlayoutBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final CoordinatorLayout mainCoordinatorLayout;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityRootlayoutBinding(@NonNull ProtectionLayout rootView,
      @NonNull CoordinatorLayout mainCoordinatorLayout,
      @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with the parent used only for layout params. The addView
    // below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rootlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootlayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    // There is only one required child. If it is not found, the block breaks with id still equal
    // to R.id.mainCoordinatorLayout, and that resource name appears in the exception.
    missingId: {
      id = R.id.mainCoordinatorLayout;
      CoordinatorLayout mainCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCoordinatorLayout == null) {
        break missingId;
      }

      // A root that is not a ProtectionLayout makes this cast throw ClassCastException.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityRootlayoutBinding((ProtectionLayout) rootView, mainCoordinatorLayout,
          protectionLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
