/*
 * Binds a fragment layout made of a NestedScrollView root that holds one LinearLayout container
 * for citizen entries. inflate builds the view tree and passes it to bind, which looks up the
 * container by id and throws with its resource name if it is absent. A returned binding therefore
 * always has both the root and the container set.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class MassObservationSelectCitizensFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by id among the root's descendants rather than as the root itself, so the layout can
   * nest it at any depth.
   */
  @NonNull
  public final LinearLayout groupSessionCitizens;

  private MassObservationSelectCitizensFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout groupSessionCitizens) {
    this.rootView = rootView;
    this.groupSessionCitizens = groupSessionCitizens;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MassObservationSelectCitizensFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MassObservationSelectCitizensFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters here; attaching, when asked for, is done by
    // the addView call that follows.
    View root = inflater.inflate(R.layout.mass_observation_select_citizens_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MassObservationSelectCitizensFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // With a single lookup the labelled block still routes a miss to the shared error path below
    // through break.
    missingId: {
      id = R.id.group_session_citizens;
      LinearLayout groupSessionCitizens = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionCitizens == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws a
      // ClassCastException.
      return new MassObservationSelectCitizensFragmentBinding((NestedScrollView) rootView,
          groupSessionCitizens);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
