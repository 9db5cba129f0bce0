/*
 * Binds a telephone display view model to a view. The contact label's visibility comes from a
 * separate contact-information visibility model, and the home, mobile and work numbers each go to
 * their own text view by id.
 */
package com.privivio.cura.client.component.contactdisplay;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.contactpoint.TelephoneDisplayViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class TelephoneDisplayAdapter {
    public static void installViewModel(View view, TelephoneDisplayViewModel model){
        VisibilityAdapter.installViewModel(view,R.id.contact_person_contact_label, model.getContactInformationVisibilityViewModel());
        TextViewAdapter.installViewModel(view, R.id.contact_person_home_phone, model.getHomePhoneViewModel());
        TextViewAdapter.installViewModel(view, R.id.contact_person_mobile_phone, model.getMobilePhoneViewModel());
        TextViewAdapter.installViewModel(view, R.id.contact_person_work_phone, model.getWorkPhoneViewModel());
    }
}
