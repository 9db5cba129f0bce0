/*
 * Gives typed access to the views of the card_overview_card_item layout, a RelativeLayout holding
 * a header, an icon, important and other counts and a separator. Both inflate overloads end in
 * bind, which resolves five descendants in order and wraps the icon view in a
 * ContextCardTaskOverviewTypeIconBinding. It then casts the root, throwing on the first missing
 * view. Instances come only from bind through the private constructor, so no field holds null.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ContextCardTaskOverviewTypeIconBinding;

public final class CardOverviewCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView overviewCardItemHeader;

  /**
   * Holds a binding built from the overview_card_item_icon view rather than the view itself.
   */
  @NonNull
  public final ContextCardTaskOverviewTypeIconBinding overviewCardItemIcon;

  @NonNull
  public final TextView overviewCardItemImportantCount;

  @NonNull
  public final TextView overviewCardItemImportantSeparator;

  @NonNull
  public final TextView overviewCardItemOtherCount;

  @NonNull
  public final RelativeLayout overviewItemLayout;

  private CardOverviewCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView overviewCardItemHeader,
      @NonNull ContextCardTaskOverviewTypeIconBinding overviewCardItemIcon,
      @NonNull TextView overviewCardItemImportantCount,
      @NonNull TextView overviewCardItemImportantSeparator,
      @NonNull TextView overviewCardItemOtherCount, @NonNull RelativeLayout overviewItemLayout) {
    this.rootView = rootView;
    this.overviewCardItemHeader = overviewCardItemHeader;
    this.overviewCardItemIcon = overviewCardItemIcon;
    this.overviewCardItemImportantCount = overviewCardItemImportantCount;
    this.overviewCardItemImportantSeparator = overviewCardItemImportantSeparator;
    this.overviewCardItemOtherCount = overviewCardItemOtherCount;
    this.overviewItemLayout = overviewItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOverviewCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOverviewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by addView only on request; attachToParent true
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_overview_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOverviewCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so when a lookup breaks out of the block, id
      // names exactly the view that was missing.
      id = R.id.overview_card_item_header;
      TextView overviewCardItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardItemHeader == null) {
        break missingId;
      }

      id = R.id.overview_card_item_icon;
      // Fetched as a plain View because the binding wrapper below, not this lookup, supplies the
      // typed access.
      View overviewCardItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardItemIcon == null) {
        break missingId;
      }
      ContextCardTaskOverviewTypeIconBinding binding_overviewCardItemIcon = ContextCardTaskOverviewTypeIconBinding.bind(overviewCardItemIcon);

      id = R.id.overview_card_item_important_count;
      TextView overviewCardItemImportantCount = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardItemImportantCount == null) {
        break missingId;
      }

      id = R.id.overview_card_item_important_separator;
      TextView overviewCardItemImportantSeparator = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardItemImportantSeparator == null) {
        break missingId;
      }

      id = R.id.overview_card_item_other_count;
      TextView overviewCardItemOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardItemOtherCount == null) {
        break missingId;
      }

      // The root serves as overviewItemLayout, so it is cast after all lookups; a root that is not
      // a RelativeLayout throws ClassCastException rather than the missing-view exception.
      RelativeLayout overviewItemLayout = (RelativeLayout) rootView;

      return new CardOverviewCardItemBinding((RelativeLayout) rootView, overviewCardItemHeader,
          binding_overviewCardItemIcon, overviewCardItemImportantCount,
          overviewCardItemImportantSeparator, overviewCardItemOtherCount, overviewItemLayout);
    }
    // Example: if only overview_card_item_other_count is absent, the first four lookups pass, id
    // holds its value, and the message ends with id/overview_card_item_other_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
