/*
 * Wraps one inflated visit item layout and keeps typed references to four text views plus nested
 * bindings for an included menu and a status icon. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or call bind directly on a root already inflated
 * from the same layout. bind resolves every child once, so later field reads need no further
 * lookups. If any required child is absent, bind throws with the resource name of the first one it
 * could not find.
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
import com.privivio.cura.client.androidcore.databinding.CardStatusIconBinding;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class ItemExtraOrAcuteVisitBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included menu layout rather than a raw view; that binding's own root
   * is the view found under the action menu id.
   */
  @NonNull
  public final ThreeDotMenuBinding actionMenu;

  @NonNull
  public final TextView extraOrAcuteItemPractitioner;

  @NonNull
  public final TextView extraOrAcuteItemStartEnd;

  @NonNull
  public final CardStatusIconBinding extraOrAcuteItemStatusIcon;

  @NonNull
  public final TextView extraOrAcuteItemType;

  @NonNull
  public final TextView extraOrAcuteTitle;

  private ItemExtraOrAcuteVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull ThreeDotMenuBinding actionMenu, @NonNull TextView extraOrAcuteItemPractitioner,
      @NonNull TextView extraOrAcuteItemStartEnd,
      @NonNull CardStatusIconBinding extraOrAcuteItemStatusIcon,
      @NonNull TextView extraOrAcuteItemType, @NonNull TextView extraOrAcuteTitle) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.extraOrAcuteItemPractitioner = extraOrAcuteItemPractitioner;
    this.extraOrAcuteItemStartEnd = extraOrAcuteItemStartEnd;
    this.extraOrAcuteItemStatusIcon = extraOrAcuteItemStatusIcon;
    this.extraOrAcuteItemType = extraOrAcuteItemType;
    this.extraOrAcuteTitle = extraOrAcuteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraOrAcuteVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraOrAcuteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params here. Attaching
    // happens in the next step through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_extra_or_acute_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraOrAcuteVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the break leaves this
    // block, id still names the missing view. For example, if the practitioner text is absent, the
    // menu is bound first, then the break fires with id set to extra_or_acute_item_practitioner.
    missingId: {
      id = R.id.action_menu;
      // findChildViewById searches the subtrees of the root's children, not the root itself, and
      // returns null when no view has the id.
      View actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }
      // The nested bind runs right away, so a view missing inside the included menu throws from
      // that binding before any lookup below runs.
      ThreeDotMenuBinding binding_actionMenu = ThreeDotMenuBinding.bind(actionMenu);

      id = R.id.extra_or_acute_item_practitioner;
      TextView extraOrAcuteItemPractitioner = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteItemPractitioner == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_item_start_end;
      TextView extraOrAcuteItemStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteItemStartEnd == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_item_status_icon;
      View extraOrAcuteItemStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteItemStatusIcon == null) {
        break missingId;
      }
      CardStatusIconBinding binding_extraOrAcuteItemStatusIcon = CardStatusIconBinding.bind(extraOrAcuteItemStatusIcon);

      id = R.id.extra_or_acute_item_type;
      TextView extraOrAcuteItemType = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteItemType == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_title;
      TextView extraOrAcuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ItemExtraOrAcuteVisitBinding((RelativeLayout) rootView, binding_actionMenu,
          extraOrAcuteItemPractitioner, extraOrAcuteItemStartEnd, binding_extraOrAcuteItemStatusIcon,
          extraOrAcuteItemType, extraOrAcuteTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
