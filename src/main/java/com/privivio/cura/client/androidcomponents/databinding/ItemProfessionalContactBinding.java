/*
 * Binds item_professional_contact, a LinearLayout with two included blocks, to nested bindings: a
 * ThreeDotMenuBinding for the button and a LayoutContactPersonDisplayBinding for the contact
 * person. bind finds each included root by id and passes it to that type's bind, so the inner
 * views are checked as well. A missing view throws a NullPointerException naming its id, either
 * from this bind or from the nested one.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class ItemProfessionalContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose getRoot is the view found under professional_contact_button.
   */
  @NonNull
  public final ThreeDotMenuBinding professionalContactButton;

  @NonNull
  public final LayoutContactPersonDisplayBinding professionalContactContactPerson;

  private ItemProfessionalContactBinding(@NonNull LinearLayout rootView,
      @NonNull ThreeDotMenuBinding professionalContactButton,
      @NonNull LayoutContactPersonDisplayBinding professionalContactContactPerson) {
    this.rootView = rootView;
    this.professionalContactButton = professionalContactButton;
    this.professionalContactContactPerson = professionalContactContactPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionalContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_professional_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionalContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break names the first included root not found; e.g. no
    // contact person view gives R.id.professional_contact_contact_person.
    missingId: {
      id = R.id.professional_contact_button;
      View professionalContactButton = ViewBindings.findChildViewById(rootView, id);
      if (professionalContactButton == null) {
        break missingId;
      }
      // Bound before the contact person is looked up, so a fault inside the menu block is reported
      // first.
      ThreeDotMenuBinding binding_professionalContactButton = ThreeDotMenuBinding.bind(professionalContactButton);

      id = R.id.professional_contact_contact_person;
      View professionalContactContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (professionalContactContactPerson == null) {
        break missingId;
      }
      LayoutContactPersonDisplayBinding binding_professionalContactContactPerson = LayoutContactPersonDisplayBinding.bind(professionalContactContactPerson);

      return new ItemProfessionalContactBinding((LinearLayout) rootView,
          binding_professionalContactButton, binding_professionalContactContactPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
