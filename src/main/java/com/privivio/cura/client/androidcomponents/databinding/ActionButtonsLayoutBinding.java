/*
 * Wraps the action_buttons_layout view tree in a typed holder. inflate creates the tree and hands
 * it to bind, which looks up two floating action buttons by ID below the LinearLayout root and
 * fails fast if either is absent. Callers either inflate fresh views or call bind on a tree they
 * already have. The returned object holds only final view references and keeps no other state.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivio.cura.client.androidcomponents.R;

public final class ActionButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton cardFilterActionMenu;

  @NonNull
  public final FloatingActionButton floatingActionMenu;

  private ActionButtonsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton cardFilterActionMenu,
      @NonNull FloatingActionButton floatingActionMenu) {
    this.rootView = rootView;
    this.cardFilterActionMenu = cardFilterActionMenu;
    this.floatingActionMenu = floatingActionMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params; attaching happens
    // separately below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.action_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump out with id still holding the ID that was
    // tried. For example, a missing floating_action_menu leaves id at that value for the message
    // below.
    missingId: {
      id = R.id.card_filter_action_menu;
      FloatingActionButton cardFilterActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardFilterActionMenu == null) {
        break missingId;
      }

      id = R.id.floating_action_menu;
      FloatingActionButton floatingActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionMenu == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActionButtonsLayoutBinding((LinearLayout) rootView, cardFilterActionMenu,
          floatingActionMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
