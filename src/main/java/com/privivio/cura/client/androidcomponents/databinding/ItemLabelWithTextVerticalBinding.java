package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view binding class for the layout defined in R.layout.item_label_with_text_vertical.xml.
 *
 * This class provides direct access to the views present in this layout, allowing you to easily reference any view by accessing a public member of this class.
 *
 */
public final class ItemLabelWithTextVerticalBinding implements ViewBinding {
  /**
   * Same ids as the horizontal variant; only the layout file differs.
   */
  @NotNull
  public final TextView labelWithTextItemLabel;

  @NotNull
  public final TextView labelWithTextItemText;

  @NotNull
  private final LinearLayout rootView;

  /**
   * Called only by bind, after both children have been found.
   */
  private ItemLabelWithTextVerticalBinding(@NotNull LinearLayout rootView,
      @NotNull TextView labelWithTextItemLabel, @NotNull TextView labelWithTextItemText) {
    this.rootView = rootView;
    this.labelWithTextItemLabel = labelWithTextItemLabel;
    this.labelWithTextItemText = labelWithTextItemText;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemLabelWithTextVerticalBinding inflate(@NotNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemLabelWithTextVerticalBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_label_with_text_vertical, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a ClassCastException if the root is not a LinearLayout, and a NullPointerException
   * naming the missing id.
   */
  @NotNull
  public static ItemLabelWithTextVerticalBinding bind(@NotNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // Leaving the block early skips construction and carries the failing id to the throw.
    missingId: {
      id = R.id.label_with_text_item_label;
      TextView labelWithTextItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (labelWithTextItemLabel == null) {
        break missingId;
      }

      id = R.id.label_with_text_item_text;
      TextView labelWithTextItemText = ViewBindings.findChildViewById(rootView, id);
      if (labelWithTextItemText == null) {
        break missingId;
      }

      return new ItemLabelWithTextVerticalBinding((LinearLayout) rootView, labelWithTextItemLabel,
          labelWithTextItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
