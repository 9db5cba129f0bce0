/*
 * Gives typed access to the five required views of the fragment_potential_problems_edit layout,
 * which is rooted in a NestedScrollView. An inflate overload builds the tree detached, adds it to
 * the given parent if asked, then calls bind; bind can also be used alone on an existing tree.
 * bind looks up each view by id in turn and either constructs the binding or throws a
 * NullPointerException naming the first id it did not find. All fields are final and set once by
 * the private constructor.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentPotentialProblemsEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView potentialProblemArea;

  /**
   * The description is the only editable field; the area, finished description and user timestamp
   * are bound as TextView.
   */
  @NonNull
  public final EditText potentialProblemDescription;

  /**
   * A LinearLayout container bound by id like the other views; it is required, so bind fails if
   * the layout drops it.
   */
  @NonNull
  public final LinearLayout potentialProblems;

  @NonNull
  public final TextView potentialProblemsFinishedDescription;

  @NonNull
  public final TextView potentialProblemsUserTimestamp;

  private FragmentPotentialProblemsEditBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView potentialProblemArea, @NonNull EditText potentialProblemDescription,
      @NonNull LinearLayout potentialProblems,
      @NonNull TextView potentialProblemsFinishedDescription,
      @NonNull TextView potentialProblemsUserTimestamp) {
    this.rootView = rootView;
    this.potentialProblemArea = potentialProblemArea;
    this.potentialProblemDescription = potentialProblemDescription;
    this.potentialProblems = potentialProblems;
    this.potentialProblemsFinishedDescription = potentialProblemsFinishedDescription;
    this.potentialProblemsUserTimestamp = potentialProblemsUserTimestamp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPotentialProblemsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPotentialProblemsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, and attachToRoot stays false, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_potential_problems_edit, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPotentialProblemsEditBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.potential_problem_area;
      TextView potentialProblemArea = ViewBindings.findChildViewById(rootView, id);
      if (potentialProblemArea == null) {
        break missingId;
      }

      id = R.id.potential_problem_description;
      EditText potentialProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (potentialProblemDescription == null) {
        break missingId;
      }

      id = R.id.potential_problems;
      LinearLayout potentialProblems = ViewBindings.findChildViewById(rootView, id);
      if (potentialProblems == null) {
        break missingId;
      }

      id = R.id.potential_problems_finished_description;
      TextView potentialProblemsFinishedDescription = ViewBindings.findChildViewById(rootView, id);
      if (potentialProblemsFinishedDescription == null) {
        break missingId;
      }

      id = R.id.potential_problems_user_timestamp;
      TextView potentialProblemsUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (potentialProblemsUserTimestamp == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the cast fails with ClassCastException if
      // rootView is not the NestedScrollView root.
      return new FragmentPotentialProblemsEditBinding((NestedScrollView) rootView,
          potentialProblemArea, potentialProblemDescription, potentialProblems,
          potentialProblemsFinishedDescription, potentialProblemsUserTimestamp);
    }
    // If only potential_problems_user_timestamp is missing, four lookups succeed, id holds that id
    // at the break, and the message ends with its resource name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
