/*
 * Binds the item_all_requests_request layout. The inflate methods inflate it and hand the root to
 * bind, which finds ten child views by id and builds an instance holding them. The view with id
 * request_task_history_menu is not kept as a plain view; it is passed to ThreeDotMenuBinding.bind
 * and the returned binding is stored. The root LinearLayout is stored twice, as rootView and as
 * itemRequestLayouts, with no lookup for the second. A missing child ends bind with a
 * NullPointerException naming its id.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class ItemAllRequestsRequestBinding implements ViewBinding {
  /**
   * Same object as itemRequestLayouts; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout caseList;

  @NonNull
  public final IconicsImageView historyRequestPaperClipIcon;

  @NonNull
  public final LinearLayout itemRequestLayout;

  /**
   * Taken from the root view itself in bind rather than found by id, so it is always the object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout itemRequestLayouts;

  @NonNull
  public final TextView requestTaskHistoryCaseTypes;

  @NonNull
  public final TextView requestTaskHistoryCloseReason;

  @NonNull
  public final TextView requestTaskHistoryDates;

  /**
   * Holds the binding that ThreeDotMenuBinding.bind returned for the menu view, not the view
   * itself.
   */
  @NonNull
  public final ThreeDotMenuBinding requestTaskHistoryMenu;

  @NonNull
  public final TextView requestTaskHistoryReason;

  @NonNull
  public final TextView requestTaskHistoryReferredFrom;

  @NonNull
  public final TextView requestTaskHistoryResponsible;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded.
   */
  private ItemAllRequestsRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caseList, @NonNull IconicsImageView historyRequestPaperClipIcon,
      @NonNull LinearLayout itemRequestLayout, @NonNull LinearLayout itemRequestLayouts,
      @NonNull TextView requestTaskHistoryCaseTypes,
      @NonNull TextView requestTaskHistoryCloseReason, @NonNull TextView requestTaskHistoryDates,
      @NonNull ThreeDotMenuBinding requestTaskHistoryMenu,
      @NonNull TextView requestTaskHistoryReason,
      @NonNull TextView requestTaskHistoryReferredFrom,
      @NonNull TextView requestTaskHistoryResponsible) {
    this.rootView = rootView;
    this.caseList = caseList;
    this.historyRequestPaperClipIcon = historyRequestPaperClipIcon;
    this.itemRequestLayout = itemRequestLayout;
    this.itemRequestLayouts = itemRequestLayouts;
    this.requestTaskHistoryCaseTypes = requestTaskHistoryCaseTypes;
    this.requestTaskHistoryCloseReason = requestTaskHistoryCloseReason;
    this.requestTaskHistoryDates = requestTaskHistoryDates;
    this.requestTaskHistoryMenu = requestTaskHistoryMenu;
    this.requestTaskHistoryReason = requestTaskHistoryReason;
    this.requestTaskHistoryReferredFrom = requestTaskHistoryReferredFrom;
    this.requestTaskHistoryResponsible = requestTaskHistoryResponsible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllRequestsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllRequestsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // but leaves it detached until the addView below.
    View root = inflater.inflate(R.layout.item_all_requests_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllRequestsRequestBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break leaves id at the lookup that failed. For example, if case_list, the paper clip icon
    // and item_request_layout are found but request_task_history_case_types is not, the message
    // names that fourth id.
    missingId: {
      id = R.id.case_list;
      LinearLayout caseList = ViewBindings.findChildViewById(rootView, id);
      if (caseList == null) {
        break missingId;
      }

      id = R.id.history_request_paper_clip_icon;
      IconicsImageView historyRequestPaperClipIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyRequestPaperClipIcon == null) {
        break missingId;
      }

      id = R.id.item_request_layout;
      LinearLayout itemRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRequestLayout == null) {
        break missingId;
      }

      // This cast of the root needs no lookup and cannot break the block, but a root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout itemRequestLayouts = (LinearLayout) rootView;

      id = R.id.request_task_history_case_types;
      TextView requestTaskHistoryCaseTypes = ViewBindings.findChildViewById(rootView, id);
      if (requestTaskHistoryCaseTypes == null) {
        break missingId;
      }

      id = R.id.request_task_history_close_reason;
      TextView requestTaskHistoryCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (requestTaskHistoryCloseReason == null) {
        break missingId;
      }

      id = R.id.request_task_history_dates;
      TextView requestTaskHistoryDates = ViewBindings.findChildViewById(rootView, id);
      if (requestTaskHistoryDates == null) {
        break missingId;
      }

      id = R.id.request_task_history_menu;
      View requestTaskHistoryMenu = ViewBindings.findChildViewById(rootView, id);
      if (requestTaskHistoryMenu == null) {
        break missingId;
      }
      // Called only after the null check above and before the later lookups, so the menu view is
      // wrapped even if a view checked afterwards turns out to be missing.
      ThreeDotMenuBinding binding_requestTaskHistoryMenu = ThreeDotMenuBinding.bind(requestTaskHistoryMenu);

      id = R.id.request_task_history_reason;
      TextView requestTaskHistoryReason = ViewBindings.findChildViewById(rootView, id);
      if (requestTaskHistoryReason == null) {
        break missingId;
      }

      id = R.id.request_task_history_referred_from;
      TextView requestTaskHistoryReferredFrom = ViewBindings.findChildViewById(rootView, id);
      if (requestTaskHistoryReferredFrom == null) {
        break missingId;
      }

      id = R.id.request_task_history_responsible;
      TextView requestTaskHistoryResponsible = ViewBindings.findChildViewById(rootView, id);
      if (requestTaskHistoryResponsible == null) {
        break missingId;
      }

      return new ItemAllRequestsRequestBinding((LinearLayout) rootView, caseList,
          historyRequestPaperClipIcon, itemRequestLayout, itemRequestLayouts,
          requestTaskHistoryCaseTypes, requestTaskHistoryCloseReason, requestTaskHistoryDates,
          binding_requestTaskHistoryMenu, requestTaskHistoryReason, requestTaskHistoryReferredFrom,
          requestTaskHistoryResponsible);
    }
    // Reached only through a break; getResourceName converts the id left in id into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
