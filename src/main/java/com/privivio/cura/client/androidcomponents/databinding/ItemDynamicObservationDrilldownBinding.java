/*
 * Holds typed references to the item_dynamic_observation_drilldown layout: date and title texts,
 * an IndeterminateCheckBox and a preliminary icon, with the root LinearLayout exposed a second
 * time as observationDrillDownCard. inflate builds the tree and passes it to bind. bind checks
 * each looked-up child and throws a NullPointerException naming the first missing id instead of
 * returning a partly filled binding.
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

import com.buildware.widget.indeterm.IndeterminateCheckBox;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

/**
 * Helper to bind UI items with the data views.
 */
public final class ItemDynamicObservationDrilldownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView observationDate;

  /**
   * This field refers to the same object as rootView, so changes made through either field affect
   * the same view.
   */
  @NonNull
  public final LinearLayout observationDrillDownCard;

  @NonNull
  public final IndeterminateCheckBox observationItemCheckbox;

  @NonNull
  public final TextView observationTitle;

  @NonNull
  public final IconicsImageView preliminaryIcon;

  private ItemDynamicObservationDrilldownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView observationDate, @NonNull LinearLayout observationDrillDownCard,
      @NonNull IndeterminateCheckBox observationItemCheckbox, @NonNull TextView observationTitle,
      @NonNull IconicsImageView preliminaryIcon) {
    this.rootView = rootView;
    this.observationDate = observationDate;
    this.observationDrillDownCard = observationDrillDownCard;
    this.observationItemCheckbox = observationItemCheckbox;
    this.observationTitle = observationTitle;
    this.preliminaryIcon = preliminaryIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicObservationDrilldownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicObservationDrilldownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view. The addView below attaches it only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_dynamic_observation_drilldown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicObservationDrilldownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.observation_date;
      TextView observationDate = ViewBindings.findChildViewById(rootView, id);
      if (observationDate == null) {
        break missingId;
      }

      // The root itself is used as this view, so there is no lookup and no null check. The cast
      // throws ClassCastException if the root is not a LinearLayout, and it runs only after
      // observation_date has been found.
      LinearLayout observationDrillDownCard = (LinearLayout) rootView;

      id = R.id.observation_item_checkbox;
      // The generic lookup casts to IndeterminateCheckBox, so a view with this id but of another
      // class fails here with a ClassCastException rather than a null.
      IndeterminateCheckBox observationItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (observationItemCheckbox == null) {
        break missingId;
      }

      id = R.id.observation_title;
      TextView observationTitle = ViewBindings.findChildViewById(rootView, id);
      if (observationTitle == null) {
        break missingId;
      }

      id = R.id.preliminary_icon;
      IconicsImageView preliminaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (preliminaryIcon == null) {
        break missingId;
      }

      return new ItemDynamicObservationDrilldownBinding((LinearLayout) rootView, observationDate,
          observationDrillDownCard, observationItemCheckbox, observationTitle, preliminaryIcon);
    }
    // This line is reached only through a break, when id holds the lookup that failed. For
    // R.id.preliminary_icon, the message ends in id/preliminary_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
