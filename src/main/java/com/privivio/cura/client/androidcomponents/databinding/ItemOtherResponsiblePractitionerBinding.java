/*
 * Binds the item_other_responsible_practitioner layout, a LinearLayout holding one label TextView,
 * to a typed binding object. The inflate overloads create the tree and pass it to bind, which
 * looks up the label and throws a NullPointerException if it is absent, so the label field is
 * never null.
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

public final class ItemOtherResponsiblePractitionerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherResponsiblePractitionerLabel;

  private ItemOtherResponsiblePractitionerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otherResponsiblePractitionerLabel) {
    this.rootView = rootView;
    this.otherResponsiblePractitionerLabel = otherResponsiblePractitionerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherResponsiblePractitionerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherResponsiblePractitionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root, not the parent, comes back; it is added to parent
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_other_responsible_practitioner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherResponsiblePractitionerBinding bind(@NonNull View rootView) {
    // With one required view a plain if check does the job of the labelled block in the larger
    // bindings; on failure the message names this id through getResourceName.
    int id = R.id.other_responsible_practitioner_label;
    TextView otherResponsiblePractitionerLabel = ViewBindings.findChildViewById(rootView, id);
    if (otherResponsiblePractitionerLabel == null) {
      String missingId =
          rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemOtherResponsiblePractitionerBinding((LinearLayout) rootView,
        otherResponsiblePractitionerLabel);
  }
}
