/*
 * Binds the observations_browser_activity layout, a CitizenContextHeaderLayout root, to a holder
 * with two children found below it: the LinearLayout observationsBrowser and a RecyclerView list.
 * The inflate overloads build the tree and hand its root to bind. Bind finds both children by id
 * before creating the holder through the private constructor.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class ObservationsBrowserActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  @NonNull
  public final LinearLayout observationsBrowser;

  @NonNull
  public final RecyclerView observationsBrowserObservationsList;

  private ObservationsBrowserActivityBinding(@NonNull CitizenContextHeaderLayout rootView,
      @NonNull LinearLayout observationsBrowser,
      @NonNull RecyclerView observationsBrowserObservationsList) {
    this.rootView = rootView;
    this.observationsBrowser = observationsBrowser;
    this.observationsBrowserObservationsList = observationsBrowserObservationsList;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObservationsBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only shapes the root's layout params. Attaching is
   * done by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ObservationsBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.observations_browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * observations_browser is checked first, so when both ids are absent the message names it and
   * not the list.
   */
  @NonNull
  public static ObservationsBrowserActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.observations_browser;
      LinearLayout observationsBrowser = ViewBindings.findChildViewById(rootView, id);
      if (observationsBrowser == null) {
        break missingId;
      }

      id = R.id.observations_browser_observations_list;
      RecyclerView observationsBrowserObservationsList = ViewBindings.findChildViewById(rootView, id);
      if (observationsBrowserObservationsList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type fails with
      // ClassCastException instead of the missing-view exception.
      return new ObservationsBrowserActivityBinding((CitizenContextHeaderLayout) rootView,
          observationsBrowser, observationsBrowserObservationsList);
    }
    // getResourceName turns the id left by the failed lookup into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
