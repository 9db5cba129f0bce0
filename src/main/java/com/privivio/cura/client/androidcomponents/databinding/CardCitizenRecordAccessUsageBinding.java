/*
 * Binds the card_citizen_record_access_usage layout, whose LinearLayout root doubles as the
 * record_access_usage_card field and holds four required TextViews for created, creator, period
 * and purpose. bind checks the four children in that order. At the first absent one it throws a
 * NullPointerException naming it; otherwise all five references go into one immutable binding.
 * Both inflate overloads reach bind by the same path.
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

public final class CardCitizenRecordAccessUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, because bind assigns the root view
   * itself here.
   */
  @NonNull
  public final LinearLayout recordAccessUsageCard;

  @NonNull
  public final TextView recordAccessUsageCreated;

  @NonNull
  public final TextView recordAccessUsageCreator;

  @NonNull
  public final TextView recordAccessUsagePeriod;

  @NonNull
  public final TextView recordAccessUsagePurpose;

  private CardCitizenRecordAccessUsageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recordAccessUsageCard,
      @NonNull TextView recordAccessUsageCreated,
      @NonNull TextView recordAccessUsageCreator,
      @NonNull TextView recordAccessUsagePeriod,
      @NonNull TextView recordAccessUsagePurpose) {
    this.rootView = rootView;
    this.recordAccessUsageCard = recordAccessUsageCard;
    this.recordAccessUsageCreated = recordAccessUsageCreated;
    this.recordAccessUsageCreator = recordAccessUsageCreator;
    this.recordAccessUsagePeriod = recordAccessUsagePeriod;
    this.recordAccessUsagePurpose = recordAccessUsagePurpose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCitizenRecordAccessUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCitizenRecordAccessUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view so that bind
    // can cast it. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.card_citizen_record_access_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCitizenRecordAccessUsageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // No lookup is done for the card, because the root is the card. A root that is not a
      // LinearLayout throws ClassCastException here, before any child is checked.
      LinearLayout recordAccessUsageCard = (LinearLayout) rootView;

      // Children are checked in the order created, creator, period, purpose. If several are
      // missing, the first in this order is the one reported.
      id = R.id.record_access_usage_created;
      TextView recordAccessUsageCreated = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsageCreated == null) {
        break missingId;
      }

      id = R.id.record_access_usage_creator;
      TextView recordAccessUsageCreator = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsageCreator == null) {
        break missingId;
      }

      id = R.id.record_access_usage_period;
      TextView recordAccessUsagePeriod = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsagePeriod == null) {
        break missingId;
      }

      id = R.id.record_access_usage_purpose;
      TextView recordAccessUsagePurpose = ViewBindings.findChildViewById(rootView, id);
      if (recordAccessUsagePurpose == null) {
        break missingId;
      }

      return new CardCitizenRecordAccessUsageBinding((LinearLayout) rootView, recordAccessUsageCard,
          recordAccessUsageCreated, recordAccessUsageCreator, recordAccessUsagePeriod,
          recordAccessUsagePurpose);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
