/*
 * Binds the select_effectuation_dialog_fragment layout, a NestedScrollView root holding a
 * no-effectuations TextView, a new-effectuation Button and a LinearLayout table. inflate builds
 * the view tree and hands it to bind. bind looks up the three children in a fixed order and either
 * returns a binding that holds all of them or throws, naming the first id it could not find.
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

public final class SelectEffectuationDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView noEffectuations;

  @NonNull
  public final Button selectEffectuationNewEffectuationButton;

  @NonNull
  public final LinearLayout selectEffectuationTable;

  private SelectEffectuationDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView noEffectuations,
      @NonNull Button selectEffectuationNewEffectuationButton,
      @NonNull LinearLayout selectEffectuationTable) {
    this.rootView = rootView;
    this.noEffectuations = noEffectuations;
    this.selectEffectuationNewEffectuationButton = selectEffectuationNewEffectuationButton;
    this.selectEffectuationTable = selectEffectuationTable;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectEffectuationDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectEffectuationDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true adds the view to it next,
    // so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.select_effectuation_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectEffectuationDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run no_effectuations, then the button, then the table, and the first miss ends the
    // block; if both the button and the table are absent, only the button's id is reported.
    missingId: {
      id = R.id.no_effectuations;
      TextView noEffectuations = ViewBindings.findChildViewById(rootView, id);
      if (noEffectuations == null) {
        break missingId;
      }

      id = R.id.select_effectuation_new_effectuation_button;
      Button selectEffectuationNewEffectuationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectEffectuationNewEffectuationButton == null) {
        break missingId;
      }

      id = R.id.select_effectuation_table;
      LinearLayout selectEffectuationTable = ViewBindings.findChildViewById(rootView, id);
      if (selectEffectuationTable == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type raises
      // ClassCastException here, after all three children were found.
      return new SelectEffectuationDialogFragmentBinding((NestedScrollView) rootView, noEffectuations,
          selectEffectuationNewEffectuationButton, selectEffectuationTable);
    }
    // id still holds the id that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
