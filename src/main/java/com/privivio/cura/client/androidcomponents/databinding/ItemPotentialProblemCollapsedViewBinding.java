/*
 * Binds item_potential_problem_collapsed_view, a LinearLayout holding one TextView, to typed
 * fields. bind looks up the text view and takes the root itself as the list-item field. If the
 * text view is absent it throws a NullPointerException naming its id.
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

public final class ItemPotentialProblemCollapsedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView potentialProblems;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout potentialProblemsListItem;

  private ItemPotentialProblemCollapsedViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView potentialProblems,
      @NonNull LinearLayout potentialProblemsListItem) {
    this.rootView = rootView;
    this.potentialProblems = potentialProblems;
    this.potentialProblemsListItem = potentialProblemsListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPotentialProblemCollapsedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPotentialProblemCollapsedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root comes back; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_potential_problem_collapsed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPotentialProblemCollapsedViewBinding bind(@NonNull View rootView) {
    int id;
    // Only the one lookup can break out, so a failure here always names potential_problems.
    missingId: {
      id = R.id.potential_problems;
      TextView potentialProblems = ViewBindings.findChildViewById(rootView, id);
      if (potentialProblems == null) {
        break missingId;
      }

      // Cast from the root, so a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout potentialProblemsListItem = (LinearLayout) rootView;

      return new ItemPotentialProblemCollapsedViewBinding((LinearLayout) rootView, potentialProblems,
          potentialProblemsListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
