/*
 * Gives typed access to the citizen settings layout: a header text, a subline label, an
 * observations button, an observations list and a nested timestamp section. Either inflate
 * overload loads the layout and hands its root to bind. bind looks up each required child, wraps
 * the timestamp subtree in its own binding and then builds the instance through the private
 * constructor. All fields are final and set once, so each instance stays tied to the one view tree
 * it was bound to.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class CitizenSettingsFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to NestedScrollView, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView editCitizenSettingsHeader;

  @NonNull
  public final FloatingLabelView editCitizenSettingsHeaderSubline;

  @NonNull
  public final Button editCitizenSettingsObservationsButton;

  @NonNull
  public final LinearLayout editCitizenSettingsObservationsList;

  /**
   * Held as a nested binding rather than a raw view, so the children of the included timestamp
   * section are already resolved.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  private CitizenSettingsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView editCitizenSettingsHeader,
      @NonNull FloatingLabelView editCitizenSettingsHeaderSubline,
      @NonNull Button editCitizenSettingsObservationsButton,
      @NonNull LinearLayout editCitizenSettingsObservationsList,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.editCitizenSettingsHeader = editCitizenSettingsHeader;
    this.editCitizenSettingsHeaderSubline = editCitizenSettingsHeaderSubline;
    this.editCitizenSettingsObservationsButton = editCitizenSettingsObservationsButton;
    this.editCitizenSettingsObservationsList = editCitizenSettingsObservationsList;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CitizenSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitizenSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by hand. With true, LayoutInflater
    // would return the parent instead of the layout root. Passing parent still lets the root's
    // layout params be built for that container.
    View root = inflater.inflate(R.layout.citizen_settings_fragment, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitizenSettingsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one,
      // starting with this header, is reported.
      id = R.id.edit_citizen_settings_header;
      TextView editCitizenSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (editCitizenSettingsHeader == null) {
        break missingId;
      }

      id = R.id.edit_citizen_settings_header_subline;
      FloatingLabelView editCitizenSettingsHeaderSubline = ViewBindings.findChildViewById(rootView, id);
      if (editCitizenSettingsHeaderSubline == null) {
        break missingId;
      }

      id = R.id.edit_citizen_settings_observations_button;
      Button editCitizenSettingsObservationsButton = ViewBindings.findChildViewById(rootView, id);
      if (editCitizenSettingsObservationsButton == null) {
        break missingId;
      }

      id = R.id.edit_citizen_settings_observations_list;
      LinearLayout editCitizenSettingsObservationsList = ViewBindings.findChildViewById(rootView, id);
      if (editCitizenSettingsObservationsList == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // Fetched as a plain View because TimestampLayoutBinding.bind takes the included layout's
      // root and resolves its own children.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      return new CitizenSettingsFragmentBinding((NestedScrollView) rootView,
          editCitizenSettingsHeader, editCitizenSettingsHeaderSubline,
          editCitizenSettingsObservationsButton, editCitizenSettingsObservationsList,
          binding_timestampLayout);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // resource name, so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
