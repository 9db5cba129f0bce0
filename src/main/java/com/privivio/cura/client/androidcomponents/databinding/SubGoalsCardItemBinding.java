/*
 * Wraps the inflated sub-goal card layout and exposes its views as typed fields. Callers either
 * use inflate, which inflates the layout and passes the result to bind, or call bind on a view
 * they already hold. bind looks up each required child by id, wraps the included actions view in a
 * ThreeDotMenuBinding, and builds the object only when every child is present. Otherwise it throws
 * with the name of the missing id.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class SubGoalsCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subGoalCardItem;

  @NonNull
  public final ThreeDotMenuBinding subGoalCardItemActions;

  @NonNull
  public final TextView subGoalCardItemGoalTitle;

  @NonNull
  public final TextView subGoalCardItemProvider;

  @NonNull
  public final TextView subGoalCardItemSubGoalTitle;

  private SubGoalsCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subGoalCardItem, @NonNull ThreeDotMenuBinding subGoalCardItemActions,
      @NonNull TextView subGoalCardItemGoalTitle, @NonNull TextView subGoalCardItemProvider,
      @NonNull TextView subGoalCardItemSubGoalTitle) {
    this.rootView = rootView;
    this.subGoalCardItem = subGoalCardItem;
    this.subGoalCardItemActions = subGoalCardItemActions;
    this.subGoalCardItemGoalTitle = subGoalCardItemGoalTitle;
    this.subGoalCardItemProvider = subGoalCardItemProvider;
    this.subGoalCardItemSubGoalTitle = subGoalCardItemSubGoalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubGoalsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubGoalsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout's root parameters be resolved against it, while false keeps
    // the inflater from attaching. The add below runs only when asked, so attachToParent true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sub_goals_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubGoalsCardItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root doubles as the card item field, so a root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout subGoalCardItem = (LinearLayout) rootView;

      id = R.id.sub_goal_card_item_actions;
      View subGoalCardItemActions = ViewBindings.findChildViewById(rootView, id);
      if (subGoalCardItemActions == null) {
        break missingId;
      }
      // The found view goes to ThreeDotMenuBinding.bind before the title lookups, so anything that
      // call throws stops this method early.
      ThreeDotMenuBinding binding_subGoalCardItemActions = ThreeDotMenuBinding.bind(subGoalCardItemActions);

      id = R.id.sub_goal_card_item_goal_title;
      TextView subGoalCardItemGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (subGoalCardItemGoalTitle == null) {
        break missingId;
      }

      id = R.id.sub_goal_card_item_provider;
      TextView subGoalCardItemProvider = ViewBindings.findChildViewById(rootView, id);
      if (subGoalCardItemProvider == null) {
        break missingId;
      }

      id = R.id.sub_goal_card_item_sub_goal_title;
      TextView subGoalCardItemSubGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (subGoalCardItemSubGoalTitle == null) {
        break missingId;
      }

      return new SubGoalsCardItemBinding((LinearLayout) rootView, subGoalCardItem,
          binding_subGoalCardItemActions, subGoalCardItemGoalTitle, subGoalCardItemProvider,
          subGoalCardItemSubGoalTitle);
    }
    // id still holds the id whose lookup failed. For example, a missing provider view reports the
    // sub_goal_card_item_provider name, which getResourceName builds from the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
