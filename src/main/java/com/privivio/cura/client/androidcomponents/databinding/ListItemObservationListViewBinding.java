/*
 * Binds the list_item_observation_list_view layout, a LinearLayout root, to three typed fields: a
 * TextView, an IconicsImageView from the Iconics library and a RelativeLayout. inflate builds the
 * view tree and hands it to bind; bind can also be called directly on an existing tree. bind looks
 * up observation_title, preliminary_icon and viewholder_obs in that order and constructs the
 * binding only if all three are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ListItemObservationListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView observationTitle;

  /**
   * Typed as IconicsImageView, so the view under preliminary_icon must be that class or a
   * subclass; a plain ImageView there would fail the lookup with ClassCastException.
   */
  @NonNull
  public final IconicsImageView preliminaryIcon;

  /**
   * A RelativeLayout nested inside the LinearLayout root; it is a separate object from the view
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewholderObs;

  /**
   * Private, so the only source of instances is bind, which passes in non-null views.
   */
  private ListItemObservationListViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView observationTitle, @NonNull IconicsImageView preliminaryIcon,
      @NonNull RelativeLayout viewholderObs) {
    this.rootView = rootView;
    this.observationTitle = observationTitle;
    this.preliminaryIcon = preliminaryIcon;
    this.viewholderObs = viewholderObs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemObservationListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemObservationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below does any attaching, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_observation_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemObservationListViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The lookups stop at the first null. Example: if observation_title is found but
    // preliminary_icon is not, id holds R.id.preliminary_icon at the break, and viewholder_obs is
    // never looked up.
    missingId: {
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

      id = R.id.viewholder_obs;
      RelativeLayout viewholderObs = ViewBindings.findChildViewById(rootView, id);
      if (viewholderObs == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemObservationListViewBinding((LinearLayout) rootView, observationTitle,
          preliminaryIcon, viewholderObs);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
