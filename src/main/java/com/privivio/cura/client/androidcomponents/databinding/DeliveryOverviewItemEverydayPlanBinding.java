/*
 * Inflates the everyday-plan item of the delivery overview and holds typed references to its
 * LinearLayout root and four child views: header text, body text, a general-information container
 * and a user timestamp text. Both inflate overloads end in bind. bind looks up each child by id
 * under the root and either builds the binding or throws with the resource name of the first id it
 * cannot find. The constructor is private, so instances come only from inflate or bind, and
 * callers then read the public final fields.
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

public final class DeliveryOverviewItemEverydayPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
   * element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryOverviewEverydayPlanHeader;

  @NonNull
  public final TextView deliveryOverviewEverydayPlanText;

  @NonNull
  public final LinearLayout everydayPlanGeneralInformation;

  @NonNull
  public final TextView everydayPlanUserTimestamp;

  private DeliveryOverviewItemEverydayPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryOverviewEverydayPlanHeader,
      @NonNull TextView deliveryOverviewEverydayPlanText,
      @NonNull LinearLayout everydayPlanGeneralInformation,
      @NonNull TextView everydayPlanUserTimestamp) {
    this.rootView = rootView;
    this.deliveryOverviewEverydayPlanHeader = deliveryOverviewEverydayPlanHeader;
    this.deliveryOverviewEverydayPlanText = deliveryOverviewEverydayPlanText;
    this.everydayPlanGeneralInformation = everydayPlanGeneralInformation;
    this.everydayPlanUserTimestamp = everydayPlanUserTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryOverviewItemEverydayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryOverviewItemEverydayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without adding the
    // view. The separate addView below keeps root as the layout's own top view; inflating with
    // attach true would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.delivery_overview_item_everyday_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryOverviewItemEverydayPlanBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the error path after the block, with id still naming the missing
    // view. The return inside runs only when all four lookups succeed.
    missingId: {
      id = R.id.delivery_overview_everyday_plan_header;
      TextView deliveryOverviewEverydayPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewEverydayPlanHeader == null) {
        break missingId;
      }

      id = R.id.delivery_overview_everyday_plan_text;
      TextView deliveryOverviewEverydayPlanText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewEverydayPlanText == null) {
        break missingId;
      }

      id = R.id.everyday_plan_general_information;
      LinearLayout everydayPlanGeneralInformation = ViewBindings.findChildViewById(rootView, id);
      if (everydayPlanGeneralInformation == null) {
        break missingId;
      }

      id = R.id.everyday_plan_user_timestamp;
      TextView everydayPlanUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (everydayPlanUserTimestamp == null) {
        break missingId;
      }

      return new DeliveryOverviewItemEverydayPlanBinding((LinearLayout) rootView,
          deliveryOverviewEverydayPlanHeader, deliveryOverviewEverydayPlanText,
          everydayPlanGeneralInformation, everydayPlanUserTimestamp);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message shows
    // a readable view id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
