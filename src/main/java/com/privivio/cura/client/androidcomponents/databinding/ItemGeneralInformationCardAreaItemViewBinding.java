/*
 * Wraps the views of the item_general_information_card_area_item_view layout in typed fields: a
 * plain item text, an ExpandableTextView variant of it, and a header, under a LinearLayout root.
 * Both inflate overloads lead to bind. bind finds the three views by id in that order and throws a
 * NullPointerException naming the first one not found. A view whose id matches but whose class
 * differs surfaces as a ClassCastException instead.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.ExpandableTextView;

public final class ItemGeneralInformationCardAreaItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView generalInformationAreaItem;

  /**
   * Typed as the project's ExpandableTextView, so the layout must declare that class for this id.
   */
  @NonNull
  public final ExpandableTextView generalInformationAreaItemExpandable;

  @NonNull
  public final TextView generalInformationAreaItemHeader;

  private ItemGeneralInformationCardAreaItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView generalInformationAreaItem,
      @NonNull ExpandableTextView generalInformationAreaItemExpandable,
      @NonNull TextView generalInformationAreaItemHeader) {
    this.rootView = rootView;
    this.generalInformationAreaItem = generalInformationAreaItem;
    this.generalInformationAreaItemExpandable = generalInformationAreaItemExpandable;
    this.generalInformationAreaItemHeader = generalInformationAreaItemHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralInformationCardAreaItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false attach leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralInformationCardAreaItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root view is inflated with attach false and returned; adding it to parent happens only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_general_information_card_area_item_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralInformationCardAreaItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so a break leaves id on the missing view, and lookups
    // after it are never made.
    missingId: {
      id = R.id.general_information_area_item;
      TextView generalInformationAreaItem = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationAreaItem == null) {
        break missingId;
      }

      id = R.id.general_information_area_item_expandable;
      // findChildViewById is generic, so the cast to ExpandableTextView happens at this assignment
      // and throws ClassCastException if the view with this id is of another type.
      ExpandableTextView generalInformationAreaItemExpandable = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationAreaItemExpandable == null) {
        break missingId;
      }

      id = R.id.general_information_area_item_header;
      TextView generalInformationAreaItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationAreaItemHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemGeneralInformationCardAreaItemViewBinding((LinearLayout) rootView,
          generalInformationAreaItem, generalInformationAreaItemExpandable,
          generalInformationAreaItemHeader);
    }
    // Only reached on a break; getResourceName turns the failing id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
