/*
 * Binds one goal card item for the goal-selection list: a LinearLayout root that also serves as
 * the card itself, and two TextViews for the goal and purpose titles. Inflating a new tree and
 * binding an existing one both finish in bind. bind finds the titles by ID and throws an exception
 * naming the first one that is absent.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class DialogSelectGoalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final LinearLayout goalCardItem;

  @NonNull
  public final TextView goalItemGoalTitle;

  @NonNull
  public final TextView goalItemPurposeTitle;

  private DialogSelectGoalItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goalCardItem, @NonNull TextView goalItemGoalTitle,
      @NonNull TextView goalItemPurposeTitle) {
    this.rootView = rootView;
    this.goalCardItem = goalCardItem;
    this.goalItemGoalTitle = goalItemGoalTitle;
    this.goalItemPurposeTitle = goalItemPurposeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent only supplies layout params;
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGoalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, so it is cast rather than searched for, and this step cannot
      // lead to the missing-ID path. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout goalCardItem = (LinearLayout) rootView;

      id = R.id.goal_item_goal_title;
      TextView goalItemGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalItemGoalTitle == null) {
        break missingId;
      }

      id = R.id.goal_item_purpose_title;
      TextView goalItemPurposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalItemPurposeTitle == null) {
        break missingId;
      }

      return new DialogSelectGoalItemBinding((LinearLayout) rootView, goalCardItem,
          goalItemGoalTitle, goalItemPurposeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
