/*
 * Binds activity_nsp_login, a LinearLayout root with an IconicsButton and a TextView looked up by
 * id. inflate builds the tree detached, adds it to parent if asked, and passes it to bind. bind
 * returns a binding only when both children exist and otherwise throws, naming the missing one.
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

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;

public final class ActivityNspLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by R.id.nsp_login_ok; it is not null once bind returns.
   */
  @NonNull
  public final IconicsButton nspLoginOk;

  @NonNull
  public final TextView nspLoginText;

  private ActivityNspLoginBinding(@NonNull final LinearLayout rootView,
      @NonNull final IconicsButton nspLoginOk, @NonNull final TextView nspLoginText) {
    this.rootView = rootView;
    this.nspLoginOk = nspLoginOk;
    this.nspLoginText = nspLoginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNspLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNspLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, parent must not be null.
    final View root = inflater.inflate(R.layout.activity_nsp_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNspLoginBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is set before each lookup so the error path reports the one that failed. For example,
      // if nsp_login_text is absent, id is R.id.nsp_login_text when the block breaks.
      id = R.id.nsp_login_ok;
      IconicsButton nspLoginOk = ViewBindings.findChildViewById(rootView, id);
      if (nspLoginOk == null) {
        break missingId;
      }

      id = R.id.nsp_login_text;
      TextView nspLoginText = ViewBindings.findChildViewById(rootView, id);
      if (nspLoginText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityNspLoginBinding((LinearLayout) rootView, nspLoginOk, nspLoginText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
