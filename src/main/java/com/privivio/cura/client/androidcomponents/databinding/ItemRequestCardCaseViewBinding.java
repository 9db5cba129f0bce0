/*
 * Binds the item_request_card_case_view layout to typed references so callers can reach its
 * widgets without repeated lookups. inflate builds the view tree from that layout and passes the
 * root to bind. bind checks nine required children in a fixed order: eight plain views, plus the
 * menu view, which it wraps in a nested ThreeDotMenuBinding. It throws as soon as one is absent,
 * naming that child. Every reference is set once at construction, so a binding stays tied to the
 * single tree it was built from.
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

public final class ItemRequestCardCaseViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout
   * whose top element is another type fails there with a ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView casePaperClipIcon;

  @NonNull
  public final TextView requestCardCaseComment;

  @NonNull
  public final TextView requestCardCaseDesicionType;

  @NonNull
  public final TextView requestCardCaseStatus;

  /**
   * Holds a nested binding, not a raw view. bind looks up the view under
   * request_card_case_type_item_button, passes it to ThreeDotMenuBinding.bind and keeps the
   * result, so the menu's own widgets are reached through this field.
   */
  @NonNull
  public final ThreeDotMenuBinding requestCardCaseTypeItemButton;

  @NonNull
  public final TextView requestCardCaseTypeName;

  @NonNull
  public final TextView requestCardCaseTypeParentTypeName;

  @NonNull
  public final TextView requestOverviewCaseOwner;

  @NonNull
  public final TextView requestOverviewSecondaryCaseOwner;

  /**
   * Private, so every instance comes from bind, which has already checked each of these arguments
   * for null before calling here.
   */
  private ItemRequestCardCaseViewBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView casePaperClipIcon, @NonNull TextView requestCardCaseComment,
      @NonNull TextView requestCardCaseDesicionType, @NonNull TextView requestCardCaseStatus,
      @NonNull ThreeDotMenuBinding requestCardCaseTypeItemButton,
      @NonNull TextView requestCardCaseTypeName,
      @NonNull TextView requestCardCaseTypeParentTypeName,
      @NonNull TextView requestOverviewCaseOwner,
      @NonNull TextView requestOverviewSecondaryCaseOwner) {
    this.rootView = rootView;
    this.casePaperClipIcon = casePaperClipIcon;
    this.requestCardCaseComment = requestCardCaseComment;
    this.requestCardCaseDesicionType = requestCardCaseDesicionType;
    this.requestCardCaseStatus = requestCardCaseStatus;
    this.requestCardCaseTypeItemButton = requestCardCaseTypeItemButton;
    this.requestCardCaseTypeName = requestCardCaseTypeName;
    this.requestCardCaseTypeParentTypeName = requestCardCaseTypeParentTypeName;
    this.requestOverviewCaseOwner = requestOverviewCaseOwner;
    this.requestOverviewSecondaryCaseOwner = requestOverviewSecondaryCaseOwner;
  }

  /**
   * Returns the same root view that bind received, so attaching or removing it moves the whole
   * card.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, the same as inflate(inflater, null, false), so the
   * root gets no layout params from a container.
   */
  @NonNull
  public static ItemRequestCardCaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestCardCaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view yet. Attaching is done separately below, so bind always receives
    // this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_request_card_case_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestCardCaseViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Each found view is a local scoped to this block, and reaching the return means all nine were
    // found. Example: if request_card_case_status is absent, the first three lookups succeed, id
    // becomes the status id, the null check breaks out, and the message below names that id.
    missingId: {
      id = R.id.case_paper_clip_icon;
      IconicsImageView casePaperClipIcon = ViewBindings.findChildViewById(rootView, id);
      if (casePaperClipIcon == null) {
        break missingId;
      }

      id = R.id.request_card_case_comment;
      TextView requestCardCaseComment = ViewBindings.findChildViewById(rootView, id);
      if (requestCardCaseComment == null) {
        break missingId;
      }

      id = R.id.request_card_case_desicion_type;
      TextView requestCardCaseDesicionType = ViewBindings.findChildViewById(rootView, id);
      if (requestCardCaseDesicionType == null) {
        break missingId;
      }

      id = R.id.request_card_case_status;
      TextView requestCardCaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestCardCaseStatus == null) {
        break missingId;
      }

      id = R.id.request_card_case_type_item_button;
      View requestCardCaseTypeItemButton = ViewBindings.findChildViewById(rootView, id);
      if (requestCardCaseTypeItemButton == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null from this
      // method.
      ThreeDotMenuBinding binding_requestCardCaseTypeItemButton = ThreeDotMenuBinding.bind(requestCardCaseTypeItemButton);

      id = R.id.request_card_case_type_name;
      TextView requestCardCaseTypeName = ViewBindings.findChildViewById(rootView, id);
      if (requestCardCaseTypeName == null) {
        break missingId;
      }

      id = R.id.request_card_case_type_parent_type_name;
      TextView requestCardCaseTypeParentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (requestCardCaseTypeParentTypeName == null) {
        break missingId;
      }

      id = R.id.request_overview_case_owner;
      TextView requestOverviewCaseOwner = ViewBindings.findChildViewById(rootView, id);
      if (requestOverviewCaseOwner == null) {
        break missingId;
      }

      id = R.id.request_overview_secondary_case_owner;
      TextView requestOverviewSecondaryCaseOwner = ViewBindings.findChildViewById(rootView, id);
      if (requestOverviewSecondaryCaseOwner == null) {
        break missingId;
      }

      // Arguments must follow constructor order. Several share the TextView type, so swapping two
      // would still compile but wire the wrong widget to a field.
      return new ItemRequestCardCaseViewBinding((LinearLayout) rootView, casePaperClipIcon,
          requestCardCaseComment, requestCardCaseDesicionType, requestCardCaseStatus,
          binding_requestCardCaseTypeItemButton, requestCardCaseTypeName,
          requestCardCaseTypeParentTypeName, requestOverviewCaseOwner,
          requestOverviewSecondaryCaseOwner);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
