/*
 * Binds the activity_planning_alternative_name_fragment layout, whose root is a NestedScrollView.
 * Its four children, found by id, are an add-task button, a text view for the activity name, a
 * LinearLayout container for the names list and an editable text field for a task name. inflate
 * builds the tree and passes its root to bind. bind looks up the children in order and constructs
 * the binding only when all four exist; otherwise it throws with the first missing id's resource
 * name.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivityPlanningAlternativeNameFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addTaskButton;

  @NonNull
  public final TextView alternativeNameActivityName;

  @NonNull
  public final LinearLayout alternativeNamesList;

  @NonNull
  public final EditText alternativeTaskName;

  /**
   * Private; bind is the only caller, so every field holds a non-null view found under its id.
   */
  private ActivityPlanningAlternativeNameFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addTaskButton, @NonNull TextView alternativeNameActivityName,
      @NonNull LinearLayout alternativeNamesList, @NonNull EditText alternativeTaskName) {
    this.rootView = rootView;
    this.addTaskButton = addTaskButton;
    this.alternativeNameActivityName = alternativeNameActivityName;
    this.alternativeNamesList = alternativeNamesList;
    this.alternativeTaskName = alternativeTaskName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningAlternativeNameFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningAlternativeNameFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, the root is added to the parent
    // afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_planning_alternative_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningAlternativeNameFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id still holding the failing id; only a complete set of four
    // views reaches the return inside the block.
    missingId: {
      id = R.id.add_task_button;
      Button addTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (addTaskButton == null) {
        break missingId;
      }

      id = R.id.alternative_name_activity_name;
      TextView alternativeNameActivityName = ViewBindings.findChildViewById(rootView, id);
      if (alternativeNameActivityName == null) {
        break missingId;
      }

      id = R.id.alternative_names_list;
      LinearLayout alternativeNamesList = ViewBindings.findChildViewById(rootView, id);
      if (alternativeNamesList == null) {
        break missingId;
      }

      id = R.id.alternative_task_name;
      // Typed as EditText, so callers can read and change the entered task name through this
      // field.
      EditText alternativeTaskName = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTaskName == null) {
        break missingId;
      }

      // Cast to NestedScrollView only after all four lookups succeed; a root of another class
      // fails here with a ClassCastException.
      return new ActivityPlanningAlternativeNameFragmentBinding((NestedScrollView) rootView,
          addTaskButton, alternativeNameActivityName, alternativeNamesList, alternativeTaskName);
    }
    // Converts the failing id into its package:type/entry resource name; for example, if
    // alternative_task_name is absent, the message ends in id/alternative_task_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
