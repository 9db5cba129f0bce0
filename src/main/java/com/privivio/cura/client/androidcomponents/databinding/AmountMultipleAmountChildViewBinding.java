/*
 * Wraps the amount_multiple_amount_child_view layout so callers reach its views through typed
 * final fields instead of repeated ID lookups. Both inflate overloads inflate the layout and pass
 * the result to bind. bind finds each required child by ID, takes the root by cast and only then
 * calls the private constructor. When any required child is absent, bind throws, so a returned
 * binding never holds a null view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class AmountMultipleAmountChildViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for createActivityAmountItem, so both
   * fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amountMultipleAmountChildAmountTypeLayout;

  @NonNull
  public final RelativeLayout createActivityAmountItem;

  @NonNull
  public final FloatingLabelView createActivityAmountType;

  @NonNull
  public final CheckBox createActivityDayEveningNightCheckbox;

  private AmountMultipleAmountChildViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountMultipleAmountChildAmountTypeLayout,
      @NonNull RelativeLayout createActivityAmountItem,
      @NonNull FloatingLabelView createActivityAmountType,
      @NonNull CheckBox createActivityDayEveningNightCheckbox) {
    this.rootView = rootView;
    this.amountMultipleAmountChildAmountTypeLayout = amountMultipleAmountChildAmountTypeLayout;
    this.createActivityAmountItem = createActivityAmountItem;
    this.createActivityAmountType = createActivityAmountType;
    this.createActivityDayEveningNightCheckbox = createActivityDayEveningNightCheckbox;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountMultipleAmountChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountMultipleAmountChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, which bind casts;
    // parent only supplies layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.amount_multiple_amount_child_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountMultipleAmountChildViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path and skips the
    // constructor; id then still holds the ID that failed.
    missingId: {
      id = R.id.amount_multiple_amount_child_amount_type_layout;
      LinearLayout amountMultipleAmountChildAmountTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountMultipleAmountChildAmountTypeLayout == null) {
        break missingId;
      }

      // The root itself is the amount item, taken by cast because findChildViewById searches only
      // below the root; a root of another type raises ClassCastException.
      RelativeLayout createActivityAmountItem = (RelativeLayout) rootView;

      id = R.id.create_activity_amount_type;
      FloatingLabelView createActivityAmountType = ViewBindings.findChildViewById(rootView, id);
      if (createActivityAmountType == null) {
        break missingId;
      }

      id = R.id.create_activity_day_evening_night_checkbox;
      CheckBox createActivityDayEveningNightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (createActivityDayEveningNightCheckbox == null) {
        break missingId;
      }

      return new AmountMultipleAmountChildViewBinding((RelativeLayout) rootView,
          amountMultipleAmountChildAmountTypeLayout, createActivityAmountItem,
          createActivityAmountType, createActivityDayEveningNightCheckbox);
    }
    // Lookups run in a fixed order, so only the first missing view is named. If the type layout is
    // found but create_activity_amount_type is not, that ID is reported even when the checkbox is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
