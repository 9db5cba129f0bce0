/*
 * Binds one row of the activity_planning_alternative_name layout, a LinearLayout that holds an
 * alternative-name text and a checkbox. inflate builds the row and hands it to bind. bind finds
 * both children by id and constructs the binding, or throws with the first missing id's resource
 * name.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivityPlanningAlternativeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alternativeName;

  @NonNull
  public final CheckBox alternativeNameCheckbox;

  /**
   * Private; reached only from bind after both lookups succeed, so neither field is null.
   */
  private ActivityPlanningAlternativeNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alternativeName, @NonNull CheckBox alternativeNameCheckbox) {
    this.rootView = rootView;
    this.alternativeName = alternativeName;
    this.alternativeNameCheckbox = alternativeNameCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningAlternativeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningAlternativeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row; with attachToParent true the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_planning_alternative_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningAlternativeNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early means a lookup failed, and id then holds that view's id for the
    // error message.
    missingId: {
      id = R.id.alternative_name;
      TextView alternativeName = ViewBindings.findChildViewById(rootView, id);
      if (alternativeName == null) {
        break missingId;
      }

      id = R.id.alternative_name_checkbox;
      CheckBox alternativeNameCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (alternativeNameCheckbox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups, so a root of another class fails
      // here with a ClassCastException.
      return new ActivityPlanningAlternativeNameBinding((LinearLayout) rootView, alternativeName,
          alternativeNameCheckbox);
    }
    // Names only the first absent id; for example, if alternative_name is absent the checkbox is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
