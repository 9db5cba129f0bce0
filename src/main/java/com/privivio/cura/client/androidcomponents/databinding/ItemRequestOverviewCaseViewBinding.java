/*
 * Binds the item_request_overview_case_view layout to typed references under a RelativeLayout
 * root. The references are six TextViews and the included unfinished-documentation view, which it
 * wraps in a nested UnfinishedDocumentationBinding. inflate builds the tree from that layout and
 * passes its root to bind. bind looks up the seven children in a fixed order and throws, naming
 * the first absent id. Each reference is set once, so the binding stays tied to the tree it was
 * built from.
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
import com.privivio.cura.client.androidcore.databinding.UnfinishedDocumentationBinding;

public final class ItemRequestOverviewCaseViewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top element must be of that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView requestOverviewCaseDesicionType;

  @NonNull
  public final TextView requestOverviewCaseOwner;

  @NonNull
  public final TextView requestOverviewCaseStatus;

  @NonNull
  public final TextView requestOverviewCaseTypeName;

  @NonNull
  public final TextView requestOverviewCaseTypeParentTypeName;

  @NonNull
  public final TextView requestOverviewSecondaryCaseOwner;

  /**
   * Holds a nested binding, not a raw view. bind passes the view under unfinished_layout to
   * UnfinishedDocumentationBinding.bind and keeps the result, so that part's widgets are reached
   * through this field.
   */
  @NonNull
  public final UnfinishedDocumentationBinding unfinishedLayout;

  /**
   * Private, so instances come only from bind after each argument has been checked for null.
   */
  private ItemRequestOverviewCaseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView requestOverviewCaseDesicionType,
      @NonNull TextView requestOverviewCaseOwner, @NonNull TextView requestOverviewCaseStatus,
      @NonNull TextView requestOverviewCaseTypeName,
      @NonNull TextView requestOverviewCaseTypeParentTypeName,
      @NonNull TextView requestOverviewSecondaryCaseOwner,
      @NonNull UnfinishedDocumentationBinding unfinishedLayout) {
    this.rootView = rootView;
    this.requestOverviewCaseDesicionType = requestOverviewCaseDesicionType;
    this.requestOverviewCaseOwner = requestOverviewCaseOwner;
    this.requestOverviewCaseStatus = requestOverviewCaseStatus;
    this.requestOverviewCaseTypeName = requestOverviewCaseTypeName;
    this.requestOverviewCaseTypeParentTypeName = requestOverviewCaseTypeParentTypeName;
    this.requestOverviewSecondaryCaseOwner = requestOverviewSecondaryCaseOwner;
    this.unfinishedLayout = unfinishedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestOverviewCaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestOverviewCaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root, which bind
    // needs. The addView below attaches it only when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_request_overview_case_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestOverviewCaseViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Each lookup overwrites id just before it runs. Example: if request_overview_case_owner is
    // absent, the decision-type lookup passes, id becomes the owner id, the break follows, and the
    // exception names request_overview_case_owner even if later children are also absent.
    missingId: {
      id = R.id.request_overview_case_desicion_type;
      TextView requestOverviewCaseDesicionType = ViewBindings.findChildViewById(rootView, id);
      if (requestOverviewCaseDesicionType == null) {
        break missingId;
      }

      id = R.id.request_overview_case_owner;
      TextView requestOverviewCaseOwner = ViewBindings.findChildViewById(rootView, id);
      if (requestOverviewCaseOwner == null) {
        break missingId;
      }

      id = R.id.request_overview_case_status;
      TextView requestOverviewCaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestOverviewCaseStatus == null) {
        break missingId;
      }

      id = R.id.request_overview_case_type_name;
      TextView requestOverviewCaseTypeName = ViewBindings.findChildViewById(rootView, id);
      if (requestOverviewCaseTypeName == null) {
        break missingId;
      }

      id = R.id.request_overview_case_type_parent_type_name;
      TextView requestOverviewCaseTypeParentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (requestOverviewCaseTypeParentTypeName == null) {
        break missingId;
      }

      id = R.id.request_overview_secondary_case_owner;
      TextView requestOverviewSecondaryCaseOwner = ViewBindings.findChildViewById(rootView, id);
      if (requestOverviewSecondaryCaseOwner == null) {
        break missingId;
      }

      id = R.id.unfinished_layout;
      // Looked up as a plain View because it is wrapped below rather than stored directly.
      View unfinishedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null from this
      // method.
      UnfinishedDocumentationBinding binding_unfinishedLayout = UnfinishedDocumentationBinding.bind(unfinishedLayout);

      // Arguments follow constructor order. Six are TextViews, so a swap would compile yet wire
      // the wrong widget; the cast also needs a RelativeLayout root.
      return new ItemRequestOverviewCaseViewBinding((RelativeLayout) rootView,
          requestOverviewCaseDesicionType, requestOverviewCaseOwner, requestOverviewCaseStatus,
          requestOverviewCaseTypeName, requestOverviewCaseTypeParentTypeName,
          requestOverviewSecondaryCaseOwner, binding_unfinishedLayout);
    }
    // Reached only through a break; getResourceName turns the failed id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
