/*
 * Binds the item_request_decision_activity_selector layout to typed references for a checkbox, an
 * inner LinearLayout and a name TextView under a RelativeLayout root. inflate builds the tree from
 * that layout and hands its root to bind. bind finds the three children in a fixed order and
 * throws, naming the first absent one. Callers then use the public final fields and getRoot.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemRequestDecisionActivitySelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox grantedActivityCheckbox;

  /**
   * A child looked up under granted_activity_layout. The lookup is typed by its assignment, so a
   * different view class under that id throws a ClassCastException rather than being reported
   * missing.
   */
  @NonNull
  public final LinearLayout grantedActivityLayout;

  @NonNull
  public final TextView grantedActivityName;

  /**
   * Private, so instances are made only by bind once all three children have been found.
   */
  private ItemRequestDecisionActivitySelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox grantedActivityCheckbox, @NonNull LinearLayout grantedActivityLayout,
      @NonNull TextView grantedActivityName) {
    this.rootView = rootView;
    this.grantedActivityCheckbox = grantedActivityCheckbox;
    this.grantedActivityLayout = grantedActivityLayout;
    this.grantedActivityName = grantedActivityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestDecisionActivitySelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestDecisionActivitySelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // addView below then attaches it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_request_decision_activity_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestDecisionActivitySelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // id always holds the lookup last tried. Example: if only granted_activity_name is missing,
    // the checkbox and layout lookups pass, id becomes the name id, and the exception names it.
    missingId: {
      id = R.id.granted_activity_checkbox;
      CheckBox grantedActivityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (grantedActivityCheckbox == null) {
        break missingId;
      }

      id = R.id.granted_activity_layout;
      LinearLayout grantedActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (grantedActivityLayout == null) {
        break missingId;
      }

      id = R.id.granted_activity_name;
      TextView grantedActivityName = ViewBindings.findChildViewById(rootView, id);
      if (grantedActivityName == null) {
        break missingId;
      }

      // Casting here requires the layout's top element to be a RelativeLayout; any other type
      // throws a ClassCastException.
      return new ItemRequestDecisionActivitySelectorBinding((RelativeLayout) rootView,
          grantedActivityCheckbox, grantedActivityLayout, grantedActivityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
