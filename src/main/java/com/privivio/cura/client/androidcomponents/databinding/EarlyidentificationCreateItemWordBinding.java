/*
 * Binds the earlyidentification_create_item_word layout, the row for a single word, exposing its
 * title text, two icons and its root LinearLayout under a second name. inflate creates the view
 * tree and passes it to bind, which casts the root and then resolves the three children in order.
 * Any absent child aborts binding with an exception naming that child's resource.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class EarlyidentificationCreateItemWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns it by casting the root rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout earlyidentificationCreateWordItemLayout;

  @NonNull
  public final TextView earlyidentificationWordTitle;

  /**
   * IconicsImageView from the Iconics library, fetched by navigate_to_condition; no listener is
   * set here.
   */
  @NonNull
  public final IconicsImageView navigateToCondition;

  @NonNull
  public final IconicsImageView selectedWordIcon;

  private EarlyidentificationCreateItemWordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout earlyidentificationCreateWordItemLayout,
      @NonNull TextView earlyidentificationWordTitle,
      @NonNull IconicsImageView navigateToCondition,
      @NonNull IconicsImageView selectedWordIcon) {
    this.rootView = rootView;
    this.earlyidentificationCreateWordItemLayout = earlyidentificationCreateWordItemLayout;
    this.earlyidentificationWordTitle = earlyidentificationWordTitle;
    this.navigateToCondition = navigateToCondition;
    this.selectedWordIcon = selectedWordIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyidentificationCreateItemWordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyidentificationCreateItemWordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, while the addView call below does the attaching.
    // With attachToParent true, a null parent makes that call throw.
    View root = inflater.inflate(R.layout.earlyidentification_create_item_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarlyidentificationCreateItemWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when children are also missing.
      LinearLayout earlyidentificationCreateWordItemLayout = (LinearLayout) rootView;

      // Lookups run title, then navigate icon, then selected icon. If the title is missing, id
      // stays at earlyidentification_word_title and the icons are never checked.
      id = R.id.earlyidentification_word_title;
      // findChildViewById looks only below the root, returning the first match in child order when
      // an ID repeats.
      TextView earlyidentificationWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationWordTitle == null) {
        break missingId;
      }

      id = R.id.navigate_to_condition;
      IconicsImageView navigateToCondition = ViewBindings.findChildViewById(rootView, id);
      if (navigateToCondition == null) {
        break missingId;
      }

      id = R.id.selected_word_icon;
      IconicsImageView selectedWordIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedWordIcon == null) {
        break missingId;
      }

      return new EarlyidentificationCreateItemWordBinding((LinearLayout) rootView,
          earlyidentificationCreateWordItemLayout, earlyidentificationWordTitle, navigateToCondition,
          selectedWordIcon);
    }
    // Converts the failed ID to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
