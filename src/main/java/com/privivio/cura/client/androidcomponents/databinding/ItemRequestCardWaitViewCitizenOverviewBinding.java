/*
 * Binds the item_request_card_wait_view_citizen_overview layout, whose one required child is the
 * requestCardCaseWaitReason TextView, to a typed reference. inflate builds the tree and hands its
 * root to bind, which looks up that child, casts the root to LinearLayout and returns the binding.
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

import com.privivio.cura.client.androidcomponents.R;

public final class ItemRequestCardWaitViewCitizenOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestCardCaseWaitReason;

  /**
   * Private, so instances come only from bind after its null check.
   */
  private ItemRequestCardWaitViewCitizenOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestCardCaseWaitReason) {
    this.rootView = rootView;
    this.requestCardCaseWaitReason = requestCardCaseWaitReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestCardWaitViewCitizenOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestCardWaitViewCitizenOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, so bind receives this layout's
    // root, and attachToParent set to true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_request_card_wait_view_citizen_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestCardWaitViewCitizenOverviewBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.request_card_case_wait_reason;
      TextView requestCardCaseWaitReason = ViewBindings.findChildViewById(rootView, id);
      if (requestCardCaseWaitReason == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws a
      // ClassCastException instead of the missing-view error.
      return new ItemRequestCardWaitViewCitizenOverviewBinding((LinearLayout) rootView,
          requestCardCaseWaitReason);
    }
    // Only reached by the break above, with id still holding request_card_case_wait_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
