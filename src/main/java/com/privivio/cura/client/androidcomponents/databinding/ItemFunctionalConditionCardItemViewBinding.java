/*
 * Wraps the views of the item_functional_condition_card_item_view layout in typed fields: a nested
 * LinearLayout for evaluations and a title TextView under a LinearLayout root. bind looks both up
 * by id and throws a NullPointerException naming the first one it cannot find. Both inflate
 * overloads inflate the layout and hand the root to bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemFunctionalConditionCardItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id, not the root itself, unlike the root-aliasing fields in the
   * other item bindings.
   */
  @NonNull
  public final LinearLayout functionalConditionCardEvaluations;

  @NonNull
  public final TextView functionalConditionTitle;

  private ItemFunctionalConditionCardItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout functionalConditionCardEvaluations,
      @NonNull TextView functionalConditionTitle) {
    this.rootView = rootView;
    this.functionalConditionCardEvaluations = functionalConditionCardEvaluations;
    this.functionalConditionTitle = functionalConditionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionalConditionCardItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionalConditionCardItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root comes back for bind; attaching is a separate addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_functional_condition_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionalConditionCardItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup so that a break leaves it on the missing view; with the
    // evaluations container absent, the message names functional_condition_card_evaluations even
    // if the title is missing too.
    missingId: {
      id = R.id.functional_condition_card_evaluations;
      LinearLayout functionalConditionCardEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (functionalConditionCardEvaluations == null) {
        break missingId;
      }

      id = R.id.functional_condition_title;
      TextView functionalConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (functionalConditionTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after both lookups succeed.
      return new ItemFunctionalConditionCardItemViewBinding((LinearLayout) rootView,
          functionalConditionCardEvaluations, functionalConditionTitle);
    }
    // getResourceName converts the id of the failed lookup into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
