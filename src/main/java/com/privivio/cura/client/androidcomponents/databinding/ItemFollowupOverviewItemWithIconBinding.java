/*
 * Binds a follow-up overview item holding content, date and owner text views, a spacer and a
 * nested type icon binding. inflate creates the view tree and delegates to bind, while bind alone
 * can attach to a root that was inflated elsewhere from the same layout. bind finds each child
 * once under the root and fails fast with the name of the first missing id. The resulting fields
 * stay fixed for the life of the binding.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.OverviewTypeIconBinding;

public final class ItemFollowupOverviewItemWithIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final TextView followupItemOwner;

  /**
   * Uses the legacy androidx Space, which takes up layout room but draws nothing; it is still
   * required, and binding fails if it is absent.
   */
  @NonNull
  public final Space followupItemSpacer;

  /**
   * A nested binding created by calling bind on the view found under icon_for_textview.
   */
  @NonNull
  public final OverviewTypeIconBinding iconForTextview;

  private ItemFollowupOverviewItemWithIconBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTextview, @NonNull TextView dateTextview,
      @NonNull TextView followupItemOwner, @NonNull Space followupItemSpacer,
      @NonNull OverviewTypeIconBinding iconForTextview) {
    this.rootView = rootView;
    this.contentTextview = contentTextview;
    this.dateTextview = dateTextview;
    this.followupItemOwner = followupItemOwner;
    this.followupItemSpacer = followupItemSpacer;
    this.iconForTextview = iconForTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowupOverviewItemWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowupOverviewItemWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_followup_overview_item_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowupOverviewItemWithIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break leaves id holding the missing view's id. If, say, the
    // spacer is absent, the three text views are found, id becomes followup_item_spacer, and the
    // error path reports that name.
    missingId: {
      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.followup_item_owner;
      TextView followupItemOwner = ViewBindings.findChildViewById(rootView, id);
      if (followupItemOwner == null) {
        break missingId;
      }

      id = R.id.followup_item_spacer;
      // The implicit cast from the generic lookup result expects the legacy Space class; a
      // different class under this id throws ClassCastException instead of breaking.
      Space followupItemSpacer = ViewBindings.findChildViewById(rootView, id);
      if (followupItemSpacer == null) {
        break missingId;
      }

      id = R.id.icon_for_textview;
      View iconForTextview = ViewBindings.findChildViewById(rootView, id);
      if (iconForTextview == null) {
        break missingId;
      }
      // Bound only after the icon view is known to exist; a failure inside the nested binding
      // surfaces from its own bind.
      OverviewTypeIconBinding binding_iconForTextview = OverviewTypeIconBinding.bind(iconForTextview);

      // The root must be a RelativeLayout or the cast throws after all lookups have passed.
      return new ItemFollowupOverviewItemWithIconBinding((RelativeLayout) rootView, contentTextview,
          dateTextview, followupItemOwner, followupItemSpacer, binding_iconForTextview);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
