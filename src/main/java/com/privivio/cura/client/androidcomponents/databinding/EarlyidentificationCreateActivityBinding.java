/*
 * Binds the early identification create activity layout, whose CitizenContextHeaderLayout root is
 * its only exposed view, so bind only null-checks and casts.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class EarlyidentificationCreateActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private EarlyidentificationCreateActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyidentificationCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyidentificationCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.earlyidentification_create_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarlyidentificationCreateActivityBinding bind(@NonNull View rootView) {
    // No child ids are resolved, so a null root is the only failure checked here, reported with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException.
    return new EarlyidentificationCreateActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
