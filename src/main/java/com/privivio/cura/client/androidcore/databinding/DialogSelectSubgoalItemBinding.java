/*
 * Binds a subgoal card item layout. Its LinearLayout root is also exposed as the card, next to
 * TextViews for the parent goal's title and the subgoal's own title. Both inflate overloads hand
 * off to bind, which checks the two titles in order and throws with the resource name of the first
 * one missing.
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

public final class DialogSelectSubgoalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root once for the card and again for the constructor.
   */
  @NonNull
  public final LinearLayout subGoalCardItem;

  @NonNull
  public final TextView subGoalCardItemGoalTitle;

  @NonNull
  public final TextView subGoalCardItemSubGoalTitle;

  private DialogSelectSubgoalItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subGoalCardItem, @NonNull TextView subGoalCardItemGoalTitle,
      @NonNull TextView subGoalCardItemSubGoalTitle) {
    this.rootView = rootView;
    this.subGoalCardItem = subGoalCardItem;
    this.subGoalCardItemGoalTitle = subGoalCardItemGoalTitle;
    this.subGoalCardItemSubGoalTitle = subGoalCardItemSubGoalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSubgoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSubgoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent to get layout params but with attach set to false. The addView below
    // does any attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_subgoal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSubgoalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout subGoalCardItem = (LinearLayout) rootView;

      // id is set before each lookup so the throw after the block can report which one failed. If
      // the goal title is found but the subgoal title is not, the message names
      // sub_goal_card_item_sub_goal_title.
      id = R.id.sub_goal_card_item_goal_title;
      TextView subGoalCardItemGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (subGoalCardItemGoalTitle == null) {
        break missingId;
      }

      id = R.id.sub_goal_card_item_sub_goal_title;
      TextView subGoalCardItemSubGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (subGoalCardItemSubGoalTitle == null) {
        break missingId;
      }

      return new DialogSelectSubgoalItemBinding((LinearLayout) rootView, subGoalCardItem,
          subGoalCardItemGoalTitle, subGoalCardItemSubGoalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
