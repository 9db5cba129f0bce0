/*
 * Wraps the inflated tree of vum_1_history_theme_dialog_activity and types it as its
 * CitizenContextHeaderLayout root; no child views are exposed. inflate builds the tree from the
 * resource, and bind checks it for null and casts it.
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

public final class Vum1HistoryThemeDialogActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private Vum1HistoryThemeDialogActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Vum1HistoryThemeDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Vum1HistoryThemeDialogActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, and attaching happens through addView
    // below, so a null parent with attachToParent true throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.vum_1_history_theme_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Vum1HistoryThemeDialogActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a CitizenContextHeaderLayout.
    return new Vum1HistoryThemeDialogActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
