/*
 * Card showing a citizen's general practitioner. Each item binds the insurance group, the
 * practitioner's name, address and identification code, and a nested contact-point list whose rows
 * ContactPointViewAction builds through LinearLayoutListAdapter. Visibility models then show or
 * hide the contact-point container, the identification-code line and the two info blocks. This
 * lets empty sections collapse separately from the text bindings.
 */
package com.privivio.cura.client.component.citizeninfo.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.citizeninfo.CitizenGeneralPractitionerCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenGeneralPractitionerCardViewModel;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointCardItemViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class CitizenGeneralPractitionerCardView extends AbstractCitizenContextCardListView<CitizenGeneralPractitionerCardViewModel, CitizenGeneralPractitionerCardItemViewModel> {

    public CitizenGeneralPractitionerCardView(Context context) {
        super(context);
    }

    public CitizenGeneralPractitionerCardView(Context context, CitizenGeneralPractitionerCardViewModel viewModel) {
        super(context, viewModel, R.string.citizen_general_practitioner_card_title);
    }

    @Override
    protected View createItemView(ViewGroup viewGroup, LayoutInflater inflater, CitizenGeneralPractitionerCardItemViewModel itemViewModel) {
        View itemView = inflater.inflate(R.layout.card_citizen_general_practitioner, viewGroup, false);

        // The insurance group is bound apart from the practitioner fields because its block has
        // its own visibility model at insurance_group_info.
        TextViewAdapter.installViewModel(itemView, R.id.citizen_general_practitioner_card_insurance_group, itemViewModel.getInsuranceGroupViewModel());

        TextViewAdapter.installViewModel(itemView, R.id.citizen_general_practitioner_card_name, itemViewModel.getGeneralPractitionerNameViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_general_practitioner_card_address_street, itemViewModel.getGeneralPractitionerAddressStreetViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_general_practitioner_card_address_zipCode, itemViewModel.getGeneralPractitionerAddressZipCodeViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_general_practitioner_card_address_city, itemViewModel.getGeneralPractititonerAddressCityViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_general_practitioner_card_physician_identification_code, itemViewModel.getGeneralPractitionerPhysicianIdentificationCodeViewModel());
        // Each entry in the contact-point view model becomes one row made by
        // ContactPointViewAction. A new action object is created for every item view.
        LinearLayoutListAdapter.installAdapter(itemView, R.id.general_practitioner_contact_point_list, itemViewModel.getGeneralPractitionerContactPointViewModel(), new ContactPointViewAction());

        // The contact-point container has a visibility model of its own, separate from the list,
        // so the whole block, including any surrounding label, can be hidden at once.
        VisibilityAdapter.installViewModel(itemView, R.id.general_practitioner_contact_point_container, itemViewModel.getGeneralPractitionerContactPointVisibilityModel());
        // The whole identification-code line follows the visibility of the code's own text model,
        // so hiding the code also hides the line around it.
        VisibilityAdapter.installViewModel(itemView, R.id.citizen_general_practitioner_card_physician_identification_code_line, itemViewModel.getGeneralPractitionerPhysicianIdentificationCodeViewModel().getVisibilityAndEnablementViewModel());
        // The insurance-group info and the GP info hang off separate availability models, so
        // either block can be shown without the other.
        VisibilityAdapter.installViewModel(itemView, R.id.citizen_general_practitioner_card_insurance_group_info, itemViewModel.isInsuranceGroupInfoAvailable());
        VisibilityAdapter.installViewModel(itemView, R.id.citizen_general_practitioner_card_info, itemViewModel.isGPInfoAvailable());

        return itemView;
    }

    /**
     * Builds one row per contact point, with its type and its value in separate text views.
     */
    private class ContactPointViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ContactPointCardItemViewModel> {

        @Override
        public View createView(ViewGroup viewGroup, LayoutInflater inflater, ContactPointCardItemViewModel contactPointCardItemViewModel) {
            // Inflated without attaching to viewGroup, so LinearLayoutListAdapter receives the row
            // itself.
            View contactDetailField = inflater.inflate(R.layout.item_gp_contact_point, viewGroup, false);

            TextViewAdapter.installViewModel(contactDetailField, R.id.gp_contact_point_type, contactPointCardItemViewModel.getTypeViewModel());
            TextViewAdapter.installViewModel(contactDetailField, R.id.gp_contact_point_value, contactPointCardItemViewModel.getValueViewModel());
            return contactDetailField;
        }
    }
}
