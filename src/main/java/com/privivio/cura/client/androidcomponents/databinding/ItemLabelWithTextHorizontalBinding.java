/*
 * Gives typed access to the label and text views of the item_label_with_text_horizontal layout.
 * inflate creates the tree and passes its root to bind, which finds both TextViews by id and
 * builds the immutable instance. If either view is absent, bind throws and names the missing
 * resource.
 */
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
 * A view binding class for the layout defined in R.layout.item_label_with_text_horizontal.xml.
 *
 * This class provides direct access to the views present in this layout, allowing you to easily reference any view by accessing a public member of this class.
 *
 */
public final class ItemLabelWithTextHorizontalBinding implements ViewBinding {
  @NotNull
  public final TextView labelWithTextItemLabel;

  @NotNull
  public final TextView labelWithTextItemText;

  /**
   * Returned by getRoot; declared as LinearLayout so callers get that type without casting.
   */
  @NotNull
  private final LinearLayout rootView;

  private ItemLabelWithTextHorizontalBinding(@NotNull LinearLayout rootView,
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
  public static ItemLabelWithTextHorizontalBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemLabelWithTextHorizontalBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that bind receives this layout's root; when attachToParent is
    // true the view is added below instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_label_with_text_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemLabelWithTextHorizontalBinding bind(@NotNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // The label is checked before the text, so if both are missing the label's id is the one
    // reported.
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

      // Reached only if both lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemLabelWithTextHorizontalBinding((LinearLayout) rootView, labelWithTextItemLabel,
          labelWithTextItemText);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
