/*
 * Binds the item_order_pause layout to typed fields. Its LinearLayout root holds end and start
 * DateAndTimePicker widgets, two TextView labels and a delete icon. inflate creates the tree and
 * hands the root to bind. bind looks up the five child views in order and returns an instance only
 * when every one is found, otherwise throwing a NullPointerException naming the first missing ID.
 * The fields are final, so a binding always refers to the views it was created with.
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
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class ItemOrderPauseBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout, and the value of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final DateAndTimePicker medicationOrderPauseEnd;

  @Nullable
  public final DateAndTimePicker medicationOrderPauseStart;

  @Nullable
  public final TextView medicationOrderPausedAt;

  @Nullable
  public final TextView medicationOrderPausedBy;

  @Nullable
  public final IconicsImageView pauseDeleteIcon;

  private ItemOrderPauseBinding(@NonNull LinearLayout rootView,
      @Nullable DateAndTimePicker medicationOrderPauseEnd,
      @Nullable DateAndTimePicker medicationOrderPauseStart,
      @Nullable TextView medicationOrderPausedAt, @Nullable TextView medicationOrderPausedBy,
      @Nullable IconicsImageView pauseDeleteIcon) {
    this.rootView = rootView;
    this.medicationOrderPauseEnd = medicationOrderPauseEnd;
    this.medicationOrderPauseStart = medicationOrderPauseStart;
    this.medicationOrderPausedAt = medicationOrderPausedAt;
    this.medicationOrderPausedBy = medicationOrderPausedBy;
    this.pauseDeleteIcon = pauseDeleteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflated root rather than the parent is returned
    // and bound. The parent only determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_order_pause, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPauseBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the code after the labeled block reads it to name
    // the missing view.
    int id;
    missingId: {
      // Lookups run end picker first and stop at the first miss. With both pickers absent, only
      // the end picker is reported.
      id = R.id.medication_order_pause_end;
      DateAndTimePicker medicationOrderPauseEnd = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPauseEnd == null) {
        break missingId;
      }

      id = R.id.medication_order_pause_start;
      DateAndTimePicker medicationOrderPauseStart = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPauseStart == null) {
        break missingId;
      }

      id = R.id.medication_order_paused_at;
      TextView medicationOrderPausedAt = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPausedAt == null) {
        break missingId;
      }

      id = R.id.medication_order_paused_by;
      TextView medicationOrderPausedBy = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPausedBy == null) {
        break missingId;
      }

      id = R.id.pause_delete_icon;
      IconicsImageView pauseDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseDeleteIcon == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemOrderPauseBinding((LinearLayout) rootView, medicationOrderPauseEnd,
          medicationOrderPauseStart, medicationOrderPausedAt, medicationOrderPausedBy,
          pauseDeleteIcon);
    }
    // For example, if the delete icon is missing the message ends in id/pause_delete_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
