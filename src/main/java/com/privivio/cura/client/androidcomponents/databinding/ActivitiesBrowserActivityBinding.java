/*
 * Holds typed references to the activities_browser_activity layout, whose root is a
 * CitizenContextHeaderLayout. inflate builds the tree and delegates to bind, which resolves a
 * LinearLayout, a Button, a TextView and a FloatingLabelView by ID. Construction goes only through
 * bind, so every field is set to a view that was found. A missing view aborts with an exception
 * naming its resource.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ActivitiesBrowserActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  @NonNull
  public final LinearLayout activitiesBrowser;

  @NonNull
  public final Button activityCataloguesSelection;

  @NonNull
  public final TextView selectedCatalogues;

  @NonNull
  public final FloatingLabelView selectedCataloguesLayout;

  private ActivitiesBrowserActivityBinding(@NonNull CitizenContextHeaderLayout rootView,
      @NonNull LinearLayout activitiesBrowser, @NonNull Button activityCataloguesSelection,
      @NonNull TextView selectedCatalogues, @NonNull FloatingLabelView selectedCataloguesLayout) {
    this.rootView = rootView;
    this.activitiesBrowser = activitiesBrowser;
    this.activityCataloguesSelection = activityCataloguesSelection;
    this.selectedCatalogues = selectedCatalogues;
    this.selectedCataloguesLayout = selectedCataloguesLayout;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so the root is attached at most once; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activities_browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesBrowserActivityBinding bind(@NonNull View rootView) {
    // Declared outside the block so the exception path can read the last ID tried.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view, so only that view is
      // reported. A view found under an ID but of another type fails with ClassCastException at
      // the assignment instead.
      id = R.id.activities_browser;
      LinearLayout activitiesBrowser = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowser == null) {
        break missingId;
      }

      id = R.id.activity_catalogues_selection;
      Button activityCataloguesSelection = ViewBindings.findChildViewById(rootView, id);
      if (activityCataloguesSelection == null) {
        break missingId;
      }

      id = R.id.selected_catalogues;
      TextView selectedCatalogues = ViewBindings.findChildViewById(rootView, id);
      if (selectedCatalogues == null) {
        break missingId;
      }

      id = R.id.selected_catalogues_layout;
      FloatingLabelView selectedCataloguesLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedCataloguesLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a CitizenContextHeaderLayout; any other root type throws
      // ClassCastException, and only after all four lookups have succeeded.
      return new ActivitiesBrowserActivityBinding((CitizenContextHeaderLayout) rootView,
          activitiesBrowser, activityCataloguesSelection, selectedCatalogues,
          selectedCataloguesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
