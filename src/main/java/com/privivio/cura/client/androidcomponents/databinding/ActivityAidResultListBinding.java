/*
 * Binds the activity_aid_result_list layout to typed fields, so callers can reach its nine named
 * child views without repeated lookups. Callers either inflate the layout through an inflate
 * overload, which passes the new view on to bind, or hand an existing view straight to bind. bind
 * resolves every id under the root in a fixed order and only then calls the private constructor,
 * so an instance never holds a null view. The first id that cannot be found aborts with a
 * NullPointerException naming that resource.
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

/**
 * Every field is final and set once by the private constructor, and bind is the only code that
 * calls it.
 */
@SuppressWarnings("all")
public final class ActivityAidResultListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which ViewBinding requires; its type is LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView aidSearchFavoriteIcon;

  @NonNull
  public final LinearLayout aidsLinearList;

  @NonNull
  public final TextView headerHmiNoTextView;

  @NonNull
  public final TextView headerIsoNoTextView;

  @NonNull
  public final TextView headerItemNoTextView;

  @NonNull
  public final LinearLayout headerListLinear;

  @NonNull
  public final TextView headerStockTextView;

  @NonNull
  public final TextView headerSupplierTextView;

  @NonNull
  public final TextView headerTitleTextView;

  private ActivityAidResultListBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView aidSearchFavoriteIcon, @NonNull LinearLayout aidsLinearList,
      @NonNull TextView headerHmiNoTextView, @NonNull TextView headerIsoNoTextView,
      @NonNull TextView headerItemNoTextView, @NonNull LinearLayout headerListLinear,
      @NonNull TextView headerStockTextView, @NonNull TextView headerSupplierTextView,
      @NonNull TextView headerTitleTextView) {
    this.rootView = rootView;
    this.aidSearchFavoriteIcon = aidSearchFavoriteIcon;
    this.aidsLinearList = aidsLinearList;
    this.headerHmiNoTextView = headerHmiNoTextView;
    this.headerIsoNoTextView = headerIsoNoTextView;
    this.headerItemNoTextView = headerItemNoTextView;
    this.headerListLinear = headerListLinear;
    this.headerStockTextView = headerStockTextView;
    this.headerSupplierTextView = headerSupplierTextView;
    this.headerTitleTextView = headerTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAidResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAidResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks for it. With attach set to
    // true, LayoutInflater would return the parent instead of the inflated root, and bind would
    // search the wrong view. Passing the parent still lets the inflater build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.activity_aid_result_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAidResultListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block knows which view was
    // missing.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, falling to the error
    // path below. The only normal exit from the block is returning a complete binding.
    missingId: {
      id = R.id.aid_search_favorite_icon;
      IconicsImageView aidSearchFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.aids_linear_list;
      LinearLayout aidsLinearList = ViewBindings.findChildViewById(rootView, id);
      if (aidsLinearList == null) {
        break missingId;
      }

      id = R.id.header_hmiNo_textView;
      TextView headerHmiNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerHmiNoTextView == null) {
        break missingId;
      }

      id = R.id.header_isoNo_textView;
      TextView headerIsoNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerIsoNoTextView == null) {
        break missingId;
      }

      id = R.id.header_itemNo_textView;
      TextView headerItemNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerItemNoTextView == null) {
        break missingId;
      }

      id = R.id.header_list_linear;
      LinearLayout headerListLinear = ViewBindings.findChildViewById(rootView, id);
      if (headerListLinear == null) {
        break missingId;
      }

      id = R.id.header_stock_textView;
      TextView headerStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerStockTextView == null) {
        break missingId;
      }

      id = R.id.header_supplier_textView;
      TextView headerSupplierTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerSupplierTextView == null) {
        break missingId;
      }

      id = R.id.header_title_textView;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after all nine child lookups have succeeded.
      return new ActivityAidResultListBinding((LinearLayout) rootView, aidSearchFavoriteIcon,
          aidsLinearList, headerHmiNoTextView, headerIsoNoTextView, headerItemNoTextView,
          headerListLinear, headerStockTextView, headerSupplierTextView, headerTitleTextView);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // header_stock_textView and header_title_textView are both absent, the lookups stop at the
    // stock view, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
