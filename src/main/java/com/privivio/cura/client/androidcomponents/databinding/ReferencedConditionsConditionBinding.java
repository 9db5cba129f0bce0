/*
 * Gives typed access to the five required children of the referenced_conditions_condition layout,
 * whose root is a LinearLayout. The inflate overloads inflate that layout and then call bind. bind
 * fetches each child by id below the root, in a fixed order, and passes them with the cast root to
 * the private constructor. The first id not found aborts with a NullPointerException carrying its
 * resource name. The resulting instance only holds final references.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ReferencedConditionsConditionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting its argument, not by a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView conditionCollapseIcon;

  @NonNull
  public final TextView conditionHeader;

  @NonNull
  public final LinearLayout conditionHeaderContainer;

  /**
   * Found by id below the root, so it is a different view from rootView. This differs from the
   * collapsed and expanded bindings, where the list field is the root itself.
   */
  @NonNull
  public final LinearLayout referencedConditionsConditionList;

  /**
   * bind succeeds only if the view under this id is a ViewSwitcher or a subclass. A view of
   * another class makes the assignment throw ClassCastException.
   */
  @NonNull
  public final ViewSwitcher referencedConditionsConditionSwitcher;

  private ReferencedConditionsConditionBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView conditionCollapseIcon, @NonNull TextView conditionHeader,
      @NonNull LinearLayout conditionHeaderContainer,
      @NonNull LinearLayout referencedConditionsConditionList,
      @NonNull ViewSwitcher referencedConditionsConditionSwitcher) {
    this.rootView = rootView;
    this.conditionCollapseIcon = conditionCollapseIcon;
    this.conditionHeader = conditionHeader;
    this.conditionHeaderContainer = conditionHeaderContainer;
    this.referencedConditionsConditionList = referencedConditionsConditionList;
    this.referencedConditionsConditionSwitcher = referencedConditionsConditionSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done separately, and it
    // fails when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.referenced_conditions_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsConditionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first, so a layout missing several of these views reports condition_collapse_icon
      // whenever it is among them.
      id = R.id.condition_collapse_icon;
      IconicsImageView conditionCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionCollapseIcon == null) {
        break missingId;
      }

      id = R.id.condition_header;
      TextView conditionHeader = ViewBindings.findChildViewById(rootView, id);
      if (conditionHeader == null) {
        break missingId;
      }

      id = R.id.condition_header_container;
      LinearLayout conditionHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (conditionHeaderContainer == null) {
        break missingId;
      }

      id = R.id.referenced_conditions_condition_list;
      LinearLayout referencedConditionsConditionList = ViewBindings.findChildViewById(rootView, id);
      if (referencedConditionsConditionList == null) {
        break missingId;
      }

      id = R.id.referenced_conditions_condition_switcher;
      ViewSwitcher referencedConditionsConditionSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (referencedConditionsConditionSwitcher == null) {
        break missingId;
      }

      // This point is reached only when all five lookups have succeeded. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ReferencedConditionsConditionBinding((LinearLayout) rootView,
          conditionCollapseIcon, conditionHeader, conditionHeaderContainer,
          referencedConditionsConditionList, referencedConditionsConditionSwitcher);
    }
    // After a break, id holds the id whose lookup returned null. getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
