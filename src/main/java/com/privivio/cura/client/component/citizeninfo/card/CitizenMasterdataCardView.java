/*
 * Card for a citizen's master data. createItemView inflates one row per item view model and binds
 * these texts: name, gender, address, communication language, temporary address and SMS consent.
 * It colours the address by its protected flag, lists managing organizations through
 * CreateManagingOrgViewAction, and wires up the phone display. Visibility models then hide
 * sections that have no data. A tap on the row goes to the header handler, while the contact area
 * and the temporary-address area share the item's blue-area action.
 */
package com.privivio.cura.client.component.citizeninfo.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardViewModel;
import com.privivio.cura.client.component.contactdisplay.TelephoneDisplayAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class CitizenMasterdataCardView extends AbstractCitizenContextCardListView<CitizenMasterdataCardViewModel, CitizenMasterdataCardItemViewModel> {

    public CitizenMasterdataCardView(Context context) {
        super(context);
    }

    public CitizenMasterdataCardView(Context context, CitizenMasterdataCardViewModel viewModel) {
        super(context, viewModel, R.string.about_the_citizen_title);
    }

    @Override
    protected View createItemView(ViewGroup viewGroup, LayoutInflater inflater, CitizenMasterdataCardItemViewModel itemViewModel) {
        View itemView = inflater.inflate(R.layout.card_citizen_about, viewGroup, false);
        
        TextViewAdapter.installViewModel(itemView, R.id.about_the_citizen_card_official_name, itemViewModel.getOfficialNameLabelWidgetViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.about_the_citizen_card_gender, itemViewModel.getGenderLabelWidgetViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.about_the_citizen_card_address, itemViewModel.getAddressLabelWidgetViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.about_the_citizen_card_translator, itemViewModel.getCommunicationLanguageLabelWidgetViewModel());
        // Acts on the same view as the text binding above. The address colour follows the
        // protected-address boolean, choosing between the primary text colour and the error
        // colour.
        TextColorChangeAdapter.installViewModel(itemView, R.id.about_the_citizen_card_address, itemViewModel.getIsAddressProtectedBooleanViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, com.privivio.cura.client.androidcore.R.color.curaErrorColor);

        // Each organization name string becomes one row through CreateManagingOrgViewAction.
        LinearLayoutListAdapter.installAdapter(itemView, R.id.about_the_citizen_card_managing_orgs, itemViewModel.getOrganizationNames(), new CreateManagingOrgViewAction());
        TextViewAdapter.installViewModel(itemView, R.id.about_the_citizen_card_temporary_address, itemViewModel.getTemporaryAddressLabelWidgetViewModel());

        VisibilityAdapter.installViewModel(itemView, R.id.citizen_card_about_card_address_container, itemViewModel.getAddressVisibilityViewModel());
        // The contact area's visibility comes from the telephone display model's
        // contact-information visibility, the same model TelephoneDisplayAdapter binds on the next
        // line. This keeps the area and the phone fields in step.
        VisibilityAdapter.installViewModel(itemView, R.id.about_the_citizen_card_contact_point_blue_area, itemViewModel.getTelephoneDisplayViewModel().getContactInformationVisibilityViewModel());
        TelephoneDisplayAdapter.installViewModel(itemView, itemViewModel.getTelephoneDisplayViewModel());
        // The list and its label share one visibility model, so the label never shows without the
        // list.
        VisibilityAdapter.installViewModel(itemView, R.id.about_the_citizen_card_managing_orgs, itemViewModel.getManagingOrganizationsVisibilityViewModel());
        VisibilityAdapter.installViewModel(itemView, R.id.about_the_citizen_card_managing_org_label, itemViewModel.getManagingOrganizationsVisibilityViewModel());
        VisibilityAdapter.installViewModel(itemView, R.id.about_the_citizen_card_temporary_address_container, itemViewModel.getTemporaryAddressVisibilityViewModel());
        VisibilityAdapter.installViewModel(itemView, R.id.about_the_citizen_card_translator_label, itemViewModel.getCommunicationLanguageVisibilityViewModel());
        VisibilityAdapter.installViewModel(itemView, R.id.about_the_citizen_card_expensive_cases_container, itemViewModel.getExpensiveCaseVisibilityViewModel());

        TextViewAdapter.installViewModel(itemView, R.id.about_the_citizen_card_sms_consent, itemViewModel.getSmsConsentLabelWidgetViewModel());
        VisibilityAdapter.installViewModel(itemView, R.id.about_the_citizen_card_sms_consent_container, itemViewModel.getSmsConsentVisibilityViewModel());
        // A tap anywhere on the row acts like a header tap and calls onTouchHeader on the card
        // view model.
        itemView.setOnClickListener(getHeaderClickListener());
        // Both areas get the same blue-area action. On Android, a clickable child consumes its own
        // taps, so taps inside these areas do not reach the row listener set above.
        ViewClickAdapter.installClickListener(itemView, R.id.about_the_citizen_card_contact_point_blue_area, itemViewModel.getOnClickBlueAreaAction());
        ViewClickAdapter.installClickListener(itemView, R.id.about_the_citizen_card_temporary_address_container, itemViewModel.getOnClickBlueAreaAction());


        return itemView;
    }

    @Override
    protected OnClickListener getHeaderClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onTouchHeader();
            }
        };
    }

    /**
     * Wraps each plain name string in a new LabelWidgetViewModel so that TextViewAdapter can bind
     * it the same way as the other texts.
     */
    private class CreateManagingOrgViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<String>{

        @Override
        public View createView(ViewGroup rootView, LayoutInflater inflater, String displayName) {
            View view = inflater.inflate(R.layout.item_citizen_org, rootView, false);
            TextViewAdapter.installViewModel(view, R.id.citizen_card_about_managing_org, new LabelWidgetViewModel(displayName));
            return view;
        }
    }
}
