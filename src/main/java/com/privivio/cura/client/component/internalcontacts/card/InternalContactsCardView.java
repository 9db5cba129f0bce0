/*
 * Renders InternalContactsCardViewModel as a titled card list through
 * AbstractCitizenContextCardListView. For each item view model, createItemView inflates the item
 * layout and binds its name, organization, phone list, three flag labels, popup menu and click
 * handler through adapter helpers. Each binding reads the item view model's getters, so changes to
 * what a row shows belong in InternalContactsCardItemViewModel.
 */
package com.privivio.cura.client.component.internalcontacts.card;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class InternalContactsCardView extends AbstractCitizenContextCardListView<InternalContactsCardViewModel, InternalContactsCardItemViewModel> {

    public InternalContactsCardView(Context context, InternalContactsCardViewModel internalContactsCardViewModel) {
        super(context, internalContactsCardViewModel, R.string.internal_contacts_title);
    }

    /**
     * Inflates with the parent so layout parameters resolve, but with attachToRoot false, so the
     * detached view is returned to the caller.
     */
    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, InternalContactsCardItemViewModel itemViewModel) {
        View itemView = layoutInflater.inflate(R.layout.item_internal_contact, parent, false);

        TextViewAdapter.installViewModel(itemView, R.id.internal_contact_name, itemViewModel.getInternalContactNameViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.internal_contact_organization, itemViewModel.getInternalContactOrganizationViewModel());

        // Each work phone label gets a plain TextView built in code rather than inflated, with no
        // styling beyond the auto-link mask.
        LinearLayoutListAdapter.installAdapter(itemView, R.id.internal_contact_work_phones, itemViewModel.getWorkPhoneNumbers(), new LinearLayoutListAdapter.CreateListItemViewAction<LabelWidgetViewModel>() {
            @Override
            public View createView(ViewGroup parent, LayoutInflater inflater, LabelWidgetViewModel viewModel) {
                TextView textView = new TextView(parent.getContext());
                // The mask makes text that looks like a phone number or email address clickable,
                // so a number such as 12345678 can open the dialer.
                textView.setAutoLinkMask(Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
                TextViewAdapter.installViewModel(textView, viewModel);
                return textView;
            }
        });

        // The progressmanager_label view is bound to the pathway-responsible visibility. Each of
        // these three labels is shown or hidden according to its flag from the item.
        VisibilityAdapter.installViewModel(itemView, R.id.internal_contact_progressmanager_label, itemViewModel.getInternalContactPathwayResponsibleVisibilityViewModel());
        VisibilityAdapter.installViewModel(itemView, R.id.internal_contact_preventive_homecare_responsible_label, itemViewModel.getInternalContactPreventiveHomecareResponsibleVisibilityViewModel());
        VisibilityAdapter.installViewModel(itemView, R.id.internal_contact_primary_contact_label, itemViewModel.getInternalContactPrimaryContactVisibilityViewModel());

        // The actions button opens a popup built from the item's actions, which here hold only the
        // delete action. A click on the rest of the row runs the navigation action.
        PopupMenuAdapter.installViewModel(itemView, R.id.internal_contact_actions_button, itemViewModel.getActions());
        ViewClickAdapter.installClickListener(itemView, itemViewModel.getOnClickAction());

        return itemView;
    }
}
