/*
 * Binds the telephone view layout: a LinearLayout root with four TextViews, one for a contact
 * label and one each for home, mobile and work phone numbers. inflate inflates the layout
 * detached, adds it to the parent when attachToParent is true, and passes the view to bind. bind
 * finds each TextView by id and constructs the binding only when all four exist. Otherwise it
 * throws with the missing id's resource name.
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

public final class TelephoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactPersonContactLabel;

  @NonNull
  public final TextView contactPersonHomePhone;

  @NonNull
  public final TextView contactPersonMobilePhone;

  @NonNull
  public final TextView contactPersonWorkPhone;

  private TelephoneViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactPersonContactLabel, @NonNull TextView contactPersonHomePhone,
      @NonNull TextView contactPersonMobilePhone, @NonNull TextView contactPersonWorkPhone) {
    this.rootView = rootView;
    this.contactPersonContactLabel = contactPersonContactLabel;
    this.contactPersonHomePhone = contactPersonHomePhone;
    this.contactPersonMobilePhone = contactPersonMobilePhone;
    this.contactPersonWorkPhone = contactPersonWorkPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelephoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout parameters unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelephoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below attaches, and it throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.telephone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelephoneViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Lookups go label, home, mobile, work, and the first null breaks out with id left at that
    // view. For example, a layout missing only the work phone reports contact_person_work_phone.
    missingId: {
      id = R.id.contact_person_contact_label;
      // A child with this id that is not a TextView throws ClassCastException at this assignment
      // rather than the missing-view error.
      TextView contactPersonContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonContactLabel == null) {
        break missingId;
      }

      id = R.id.contact_person_home_phone;
      TextView contactPersonHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonHomePhone == null) {
        break missingId;
      }

      id = R.id.contact_person_mobile_phone;
      TextView contactPersonMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonMobilePhone == null) {
        break missingId;
      }

      id = R.id.contact_person_work_phone;
      TextView contactPersonWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonWorkPhone == null) {
        break missingId;
      }

      // All four TextViews are non-null here, matching the NonNull fields; the root is cast to
      // LinearLayout only at this point.
      return new TelephoneViewBinding((LinearLayout) rootView, contactPersonContactLabel,
          contactPersonHomePhone, contactPersonMobilePhone, contactPersonWorkPhone);
    }
    // id is the lookup that returned null; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
