/*
 * Binds the contact-responsible card item layout, a LinearLayout root with one TextView for the
 * number of contacts. Both inflate methods inflate without letting the inflater attach, optionally
 * add the root to the parent, and finish in bind. bind finds the TextView anywhere under the root
 * and throws NullPointerException naming its id if it is absent.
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

public final class ContactResponsibleCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberOfContacts;

  private ContactResponsibleCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numberOfContacts) {
    this.rootView = rootView;
    this.numberOfContacts = numberOfContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ContactResponsibleCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactResponsibleCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_responsible_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactResponsibleCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.number_of_contacts;
      TextView numberOfContacts = ViewBindings.findChildViewById(rootView, id);
      if (numberOfContacts == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout. Otherwise a
      // ClassCastException is thrown rather than the missing-view exception.
      return new ContactResponsibleCardItemBinding((LinearLayout) rootView, numberOfContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
