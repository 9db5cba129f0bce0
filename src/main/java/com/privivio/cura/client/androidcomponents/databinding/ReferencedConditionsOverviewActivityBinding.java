/*
 * Binds the overview activity layout, whose root is a CitizenContextHeaderLayout. The binding
 * exposes no child views, only the typed root. Both inflate methods create the layout and pass it
 * to bind, which checks for null and casts.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

/**
 * A view binding for the referenced_conditions_overview_activity.xml view
 */
public final class ReferencedConditionsOverviewActivityBinding implements ViewBinding {
  /**
   * The only field; getRoot returns it with its concrete type, so callers need no cast of their
   * own.
   */
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ReferencedConditionsOverviewActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsOverviewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsOverviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout parameters; attaching is a separate step
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.referenced_conditions_overview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsOverviewActivityBinding bind(@NonNull View rootView) {
    // Run-time guard, since the NonNull annotation does not keep a null from being passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any other root type. No children are looked up, so
    // views inside this layout must be found through the root.
    return new ReferencedConditionsOverviewActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
