/*
 * Wraps the preventive_visits_card_item layout, a RelativeLayout root with two text views: one for
 * a visit's date and status and one for its practitioners. inflate builds the tree and hands it to
 * bind, which checks that both texts exist. If either is missing, bind throws with the resource
 * name of the first one missing.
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

public final class PreventiveVisitsCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView preventiveVisitsItemTextDateAndStatus;

  @NonNull
  public final TextView preventiveVisitsItemTextPractitioners;

  private PreventiveVisitsCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView preventiveVisitsItemTextDateAndStatus,
      @NonNull TextView preventiveVisitsItemTextPractitioners) {
    this.rootView = rootView;
    this.preventiveVisitsItemTextDateAndStatus = preventiveVisitsItemTextDateAndStatus;
    this.preventiveVisitsItemTextPractitioners = preventiveVisitsItemTextPractitioners;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreventiveVisitsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreventiveVisitsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added below when asked, so bind gets the
    // card root itself.
    View root = inflater.inflate(R.layout.preventive_visits_card_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreventiveVisitsCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preventive_visits_item_text_date_and_status;
      TextView preventiveVisitsItemTextDateAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (preventiveVisitsItemTextDateAndStatus == null) {
        break missingId;
      }

      id = R.id.preventive_visits_item_text_practitioners;
      TextView preventiveVisitsItemTextPractitioners = ViewBindings.findChildViewById(rootView, id);
      if (preventiveVisitsItemTextPractitioners == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException here, after both lookups succeed.
      return new PreventiveVisitsCardItemBinding((RelativeLayout) rootView,
          preventiveVisitsItemTextDateAndStatus, preventiveVisitsItemTextPractitioners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
