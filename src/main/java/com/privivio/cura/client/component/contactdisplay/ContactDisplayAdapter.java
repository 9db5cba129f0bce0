/*
 * Binds a contact display view model to an inflated view by looking up child widgets by id and
 * attaching each sub-model to its widget. Text values go through TextViewAdapter. The labels
 * beside phone, email and address reuse the visibility-and-enablement model of the matching text
 * model, so each label follows its value field instead of having state of its own.
 */
package com.privivio.cura.client.component.contactdisplay;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.contactpoint.ContactDisplayViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class ContactDisplayAdapter {

    public static void installViewModel(View view, ContactDisplayViewModel contactDisplayViewModel) {
        TextViewAdapter.installViewModel(view, R.id.contact_person_name_and_relation, contactDisplayViewModel.getContactNameAndRelationVM());
        TextViewAdapter.installViewModel(view, R.id.contact_person_contact_phone, contactDisplayViewModel.getContactPersonContactPhoneVM());
        // The phone label reads its visibility from the phone value's own model, so the label and
        // the number follow the same state.
        VisibilityAdapter.installViewModel(view, R.id.contact_person_contact_phone_label, contactDisplayViewModel.getContactPersonContactPhoneVM().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.contact_person_contact_email, contactDisplayViewModel.getContactPersonContactEmailVM());
        VisibilityAdapter.installViewModel(view, R.id.contact_person_contact_email_label, contactDisplayViewModel.getContactPersonContactEmailVM().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.contact_person_address, contactDisplayViewModel.getContactPersonAddressVM());
        VisibilityAdapter.installViewModel(view, R.id.contact_person_address_label, contactDisplayViewModel.getContactPersonAddressVM().getVisibilityAndEnablementViewModel());
        // The address label and the spacing view both bind to the address model's visibility, so
        // the gap goes with the address.
        VisibilityAdapter.installViewModel(view, R.id.contact_person_address_spacing, contactDisplayViewModel.getContactPersonAddressVM().getVisibilityAndEnablementViewModel());


    }


}
