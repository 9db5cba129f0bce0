/*
 * Inflates or wraps the timestamp_card_layout layout and exposes its LinearLayout root with the
 * timestamp_created_timestamp and timestamp_updated_timestamp TextViews. Both inflate overloads
 * delegate to bind. bind looks up both children by ID in order and throws a NullPointerException
 * naming the first missing ID.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class TimestampCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timestampCreatedTimestamp;

  @NonNull
  public final TextView timestampUpdatedTimestamp;

  private TimestampCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timestampCreatedTimestamp,
      @NonNull TextView timestampUpdatedTimestamp) {
    this.rootView = rootView;
    this.timestampCreatedTimestamp = timestampCreatedTimestamp;
    this.timestampUpdatedTimestamp = timestampUpdatedTimestamp;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimestampCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimestampCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the LinearLayout. Attaching happens below only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.timestamp_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimestampCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup so the code after the block knows which view was
    // absent.
    missingId: {
      id = R.id.timestamp_created_timestamp;
      TextView timestampCreatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestampCreatedTimestamp == null) {
        break missingId;
      }

      // Reached only when the created timestamp view exists. If this one is missing, the message
      // names timestamp_updated_timestamp.
      id = R.id.timestamp_updated_timestamp;
      TextView timestampUpdatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestampUpdatedTimestamp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new TimestampCardLayoutBinding((LinearLayout) rootView, timestampCreatedTimestamp,
          timestampUpdatedTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
