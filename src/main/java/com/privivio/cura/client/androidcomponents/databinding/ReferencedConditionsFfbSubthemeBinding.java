/*
 * Binds the subtheme layout, a LinearLayout root holding a single text view for the subtheme text.
 * Both inflate paths hand the new view to bind, which finds subtheme_text once and stores it for
 * direct field access.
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

import com.privivio.cura.client.androidcomponents.R;

/**
 * A view binding for the referenced_conditions_ffb_subtheme.xml view
 */
public final class ReferencedConditionsFfbSubthemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
     * The text view used for the subtheme
     */
  @NonNull
  public final TextView subthemeText;

  private ReferencedConditionsFfbSubthemeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subthemeText) {
    this.rootView = rootView;
    this.subthemeText = subthemeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsFfbSubthemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsFfbSubthemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.referenced_conditions_ffb_subtheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsFfbSubthemeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break out of the labeled block the failure
    // message can name it.
    int id;
    missingId: {
      id = R.id.subtheme_text;
      TextView subthemeText = ViewBindings.findChildViewById(rootView, id);
      if (subthemeText == null) {
        break missingId;
      }

      // Reached only when subtheme_text was found; the root must itself be a LinearLayout or the
      // cast fails.
      return new ReferencedConditionsFfbSubthemeBinding((LinearLayout) rootView, subthemeText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, so the
    // exception shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
