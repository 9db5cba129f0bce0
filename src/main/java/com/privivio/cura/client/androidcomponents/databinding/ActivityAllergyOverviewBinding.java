/*
 * Wraps the activity_allergy_overview layout, whose root is a CitizenContextHeaderLayout that this
 * binding exposes through getRoot and nothing else. inflate creates the view, optionally adds it
 * to a parent, and passes it to bind, which checks for null and then casts the root.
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

@SuppressWarnings("all")
public final class ActivityAllergyOverviewBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityAllergyOverviewBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllergyOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllergyOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled by hand below, so the inflater returns the new root itself and
    // not the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_allergy_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllergyOverviewBinding bind(@NonNull View rootView) {
    // A null view passes the annotation unchecked and would only fail later, so it is stopped here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAllergyOverviewBinding((CitizenContextHeaderLayout) rootView);
  }
}
