/*
 * Gives typed, non-null access to the views of a layout with a LinearLayout root. The layout holds
 * a RecyclerView, a banner text, a button and an IconicsImageView icon. Both inflate methods hand
 * the inflated root to bind, which looks up all four children by ID. bind casts the root and
 * builds the binding only after every lookup succeeds. If any child is missing, bind throws an
 * exception that names the first missing ID.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class FragmentContextRecyclerviewWithBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the plain context-recyclerview binding, the RecyclerView here is a child found by ID,
   * not the root.
   */
  @NonNull
  public final RecyclerView contextRecyclerview;

  @NonNull
  public final TextView lastCitizenFskDataUpdateBannerText;

  @NonNull
  public final Button seeAndTransferFskDataButton;

  @NonNull
  public final IconicsImageView showFskErrorsIcon;

  private FragmentContextRecyclerviewWithBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contextRecyclerview,
      @NonNull TextView lastCitizenFskDataUpdateBannerText,
      @NonNull Button seeAndTransferFskDataButton, @NonNull IconicsImageView showFskErrorsIcon) {
    this.rootView = rootView;
    this.contextRecyclerview = contextRecyclerview;
    this.lastCitizenFskDataUpdateBannerText = lastCitizenFskDataUpdateBannerText;
    this.seeAndTransferFskDataButton = seeAndTransferFskDataButton;
    this.showFskErrorsIcon = showFskErrorsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContextRecyclerviewWithBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContextRecyclerviewWithBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the LinearLayout root rather than the
    // parent; attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_context_recyclerview_with_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContextRecyclerviewWithBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the first child that was not
      // found; for example, with the recycler and banner text present but
      // see_and_transfer_fsk_data_button absent, the message names that button.
      id = R.id.context_recyclerview;
      RecyclerView contextRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contextRecyclerview == null) {
        break missingId;
      }

      id = R.id.last_citizen_fsk_data_update_banner_text;
      TextView lastCitizenFskDataUpdateBannerText = ViewBindings.findChildViewById(rootView, id);
      if (lastCitizenFskDataUpdateBannerText == null) {
        break missingId;
      }

      id = R.id.see_and_transfer_fsk_data_button;
      Button seeAndTransferFskDataButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAndTransferFskDataButton == null) {
        break missingId;
      }

      id = R.id.show_fsk_errors_icon;
      IconicsImageView showFskErrorsIcon = ViewBindings.findChildViewById(rootView, id);
      if (showFskErrorsIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before a root of the wrong type can cause a ClassCastException.
      return new FragmentContextRecyclerviewWithBannerBinding((LinearLayout) rootView,
          contextRecyclerview, lastCitizenFskDataUpdateBannerText, seeAndTransferFskDataButton,
          showFskErrorsIcon);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
