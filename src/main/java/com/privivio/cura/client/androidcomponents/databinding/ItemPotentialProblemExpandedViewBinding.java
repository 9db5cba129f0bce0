/*
 * Binds item_potential_problem_expanded_view, a LinearLayout with three TextViews, to typed
 * fields. It uses the same potential_problems id as ItemPotentialProblemCollapsedViewBinding and
 * adds description and user timestamp views. bind looks these up in order, takes the root itself
 * as the list-item field, and throws a NullPointerException naming the first id not found.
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

public final class ItemPotentialProblemExpandedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView potentialProblems;

  @NonNull
  public final TextView potentialProblemsDescription;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout potentialProblemsListItem;

  @NonNull
  public final TextView potentialProblemsUserTimestamp;

  private ItemPotentialProblemExpandedViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView potentialProblems, @NonNull TextView potentialProblemsDescription,
      @NonNull LinearLayout potentialProblemsListItem,
      @NonNull TextView potentialProblemsUserTimestamp) {
    this.rootView = rootView;
    this.potentialProblems = potentialProblems;
    this.potentialProblemsDescription = potentialProblemsDescription;
    this.potentialProblemsListItem = potentialProblemsListItem;
    this.potentialProblemsUserTimestamp = potentialProblemsUserTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPotentialProblemExpandedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPotentialProblemExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_potential_problem_expanded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPotentialProblemExpandedViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order problems, description, timestamp, and id holds the one being
    // searched, so only the first missing view is reported; e.g. with the first two present and no
    // timestamp, the message names potential_problems_user_timestamp.
    missingId: {
      id = R.id.potential_problems;
      TextView potentialProblems = ViewBindings.findChildViewById(rootView, id);
      if (potentialProblems == null) {
        break missingId;
      }

      id = R.id.potential_problems_description;
      TextView potentialProblemsDescription = ViewBindings.findChildViewById(rootView, id);
      if (potentialProblemsDescription == null) {
        break missingId;
      }

      // The root cast sits between lookups but does not change id, so it never affects which view
      // is reported.
      LinearLayout potentialProblemsListItem = (LinearLayout) rootView;

      id = R.id.potential_problems_user_timestamp;
      TextView potentialProblemsUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (potentialProblemsUserTimestamp == null) {
        break missingId;
      }

      return new ItemPotentialProblemExpandedViewBinding((LinearLayout) rootView, potentialProblems,
          potentialProblemsDescription, potentialProblemsListItem, potentialProblemsUserTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
