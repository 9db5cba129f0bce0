/*
 * Inflates or wraps the show_observations_for_themes layout and exposes its LinearLayout root, a
 * Button and an EditText. Both inflate overloads delegate to bind. bind finds the button and then
 * the text field by ID and returns the binding only if both exist.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class ShowObservationsForThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button showObservations;

  @NonNull
  public final EditText themeCode;

  private ShowObservationsForThemesBinding(@NonNull LinearLayout rootView,
      @NonNull Button showObservations, @NonNull EditText themeCode) {
    this.rootView = rootView;
    this.showObservations = showObservations;
    this.themeCode = themeCode;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowObservationsForThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowObservationsForThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_observations_for_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowObservationsForThemesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. If the button is missing, the block exits at once and the
    // theme_code lookup never runs, so the message names show_observations.
    missingId: {
      id = R.id.show_observations;
      Button showObservations = ViewBindings.findChildViewById(rootView, id);
      if (showObservations == null) {
        break missingId;
      }

      id = R.id.theme_code;
      EditText themeCode = ViewBindings.findChildViewById(rootView, id);
      if (themeCode == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The unchecked cast requires the root to
      // be a LinearLayout.
      return new ShowObservationsForThemesBinding((LinearLayout) rootView, showObservations,
          themeCode);
    }
    // getResourceName gives the readable name of whichever ID was stored last, and that name goes
    // into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
