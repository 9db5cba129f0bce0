/*
 * Gives typed access to the views of the item_aid_search layout. Either inflate method inflates
 * the layout and passes its root to bind. bind looks up ten child views by id, and only when all
 * are found does it build an instance that holds them next to the root LinearLayout. A missing
 * child ends binding with a NullPointerException that names the absent id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ItemAidSearchBinding implements ViewBinding {
  /**
   * Root of the row and the value getRoot returns; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView aidSearchFavoriteIcon;

  @NonNull
  public final TextView aidSearchHmiNoTextView;

  @NonNull
  public final TextView aidSearchIsoNoTextView;

  @NonNull
  public final TextView aidSearchItemNoTextView;

  @NonNull
  public final TextView aidSearchStockTextView;

  @NonNull
  public final TextView aidSearchSupplierTextView;

  @NonNull
  public final TextView aidSearchTitleTextView;

  @NonNull
  public final LinearLayout aidsSearchHeader;

  @NonNull
  public final IconicsImageView collapseExpandSearchForAids;

  @NonNull
  public final ViewSwitcher searchAidsSwitcher;

  private ItemAidSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView aidSearchFavoriteIcon, @NonNull TextView aidSearchHmiNoTextView,
      @NonNull TextView aidSearchIsoNoTextView, @NonNull TextView aidSearchItemNoTextView,
      @NonNull TextView aidSearchStockTextView, @NonNull TextView aidSearchSupplierTextView,
      @NonNull TextView aidSearchTitleTextView, @NonNull LinearLayout aidsSearchHeader,
      @NonNull IconicsImageView collapseExpandSearchForAids,
      @NonNull ViewSwitcher searchAidsSwitcher) {
    this.rootView = rootView;
    this.aidSearchFavoriteIcon = aidSearchFavoriteIcon;
    this.aidSearchHmiNoTextView = aidSearchHmiNoTextView;
    this.aidSearchIsoNoTextView = aidSearchIsoNoTextView;
    this.aidSearchItemNoTextView = aidSearchItemNoTextView;
    this.aidSearchStockTextView = aidSearchStockTextView;
    this.aidSearchSupplierTextView = aidSearchSupplierTextView;
    this.aidSearchTitleTextView = aidSearchTitleTextView;
    this.aidsSearchHeader = aidsSearchHeader;
    this.collapseExpandSearchForAids = collapseExpandSearchForAids;
    this.searchAidsSwitcher = searchAidsSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemAidSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAidSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from parent without adding it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_aid_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so a layout lacking one of the ids fails here after the root is
    // already in parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; any other view can pass every lookup and still fail the cast
   * at the return with a ClassCastException.
   */
  @NonNull
  public static ItemAidSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break leaves id holding the id just tried. For example, if the first five views are found
    // and the supplier text view is not, id is still R.id.aid_search_supplier_textView when the
    // throw below runs.
    missingId: {
      id = R.id.aid_search_favorite_icon;
      IconicsImageView aidSearchFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.aid_search_hmiNo_textView;
      TextView aidSearchHmiNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchHmiNoTextView == null) {
        break missingId;
      }

      id = R.id.aid_search_isoNo_textView;
      TextView aidSearchIsoNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchIsoNoTextView == null) {
        break missingId;
      }

      id = R.id.aid_search_itemNo_textView;
      TextView aidSearchItemNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchItemNoTextView == null) {
        break missingId;
      }

      id = R.id.aid_search_stock_textView;
      TextView aidSearchStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchStockTextView == null) {
        break missingId;
      }

      id = R.id.aid_search_supplier_textView;
      TextView aidSearchSupplierTextView = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchSupplierTextView == null) {
        break missingId;
      }

      id = R.id.aid_search_title_textView;
      TextView aidSearchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchTitleTextView == null) {
        break missingId;
      }

      id = R.id.aidsSearchHeader;
      LinearLayout aidsSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (aidsSearchHeader == null) {
        break missingId;
      }

      id = R.id.collapse_expand_search_for_aids;
      IconicsImageView collapseExpandSearchForAids = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandSearchForAids == null) {
        break missingId;
      }

      id = R.id.search_aids_switcher;
      ViewSwitcher searchAidsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (searchAidsSwitcher == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded.
      return new ItemAidSearchBinding((LinearLayout) rootView, aidSearchFavoriteIcon,
          aidSearchHmiNoTextView, aidSearchIsoNoTextView, aidSearchItemNoTextView,
          aidSearchStockTextView, aidSearchSupplierTextView, aidSearchTitleTextView,
          aidsSearchHeader, collapseExpandSearchForAids, searchAidsSwitcher);
    }
    // The block otherwise ends in return, so only a break gets here; getResourceName turns the
    // numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
