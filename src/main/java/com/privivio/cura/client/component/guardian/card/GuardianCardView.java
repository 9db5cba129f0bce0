/*
 * Builds one Android row per guardian for the citizen's guardian card by overriding createItemView
 * from the base list view. Each row inflates guardian_item_view and binds its widgets to the
 * sub-view-models of one GuardianCardItemViewModel: name and relation, telephone numbers,
 * guardianship type, period, attachment icon, action menu and row click. The view only installs
 * bindings and holds no state of its own, so what a row shows depends on the item view model.
 */
package com.privivio.cura.client.component.guardian.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class GuardianCardView extends AbstractCitizenContextCardListView<GuardianCardViewModel, GuardianCardItemViewModel> {

    /**
     * Builds the view without a view model, passing only the context to the base list view.
     */
    public GuardianCardView(Context context) {
        super(context);
    }

    /**
     * Passes the guardian_title string resource to the base list view along with the card's view
     * model.
     */
    public GuardianCardView(Context context, GuardianCardViewModel viewModel) {
        super(context, viewModel, R.string.guardian_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, GuardianCardItemViewModel viewModel) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // parameters without adding it to the parent, so the row is returned unattached.
        View view = inflater.inflate(R.layout.guardian_item_view, parent, false);
        TextViewAdapter.installViewModel(view, R.id.guardian_name_and_relation, viewModel.getNameAndRelationViewModel());

        // The spacing and the contact label use the same contact-information visibility view
        // model, so the label and the gap before it appear or disappear together.
        VisibilityAdapter.installViewModel(view, R.id.guardian_spacing, viewModel.getTelephoneDisplayViewModel().getContactInformationVisibilityViewModel());
        VisibilityAdapter.installViewModel(view, R.id.contact_person_contact_label, viewModel.getTelephoneDisplayViewModel().getContactInformationVisibilityViewModel());
        // The home, mobile and work phone numbers each bind to their own text view model from the
        // same telephone display view model.
        TextViewAdapter.installViewModel(view, R.id.contact_person_home_phone, viewModel.getTelephoneDisplayViewModel().getHomePhoneViewModel());
        TextViewAdapter.installViewModel(view, R.id.contact_person_mobile_phone, viewModel.getTelephoneDisplayViewModel().getMobilePhoneViewModel());
        TextViewAdapter.installViewModel(view, R.id.contact_person_work_phone, viewModel.getTelephoneDisplayViewModel().getWorkPhoneViewModel());

        TextViewAdapter.installViewModel(view, R.id.guardianship_type, viewModel.getGuardianExtraInfo().getGuardianshipTypeViewModel());
        TextViewAdapter.installViewModel(view, R.id.guardian_period, viewModel.getGuardianExtraInfo().getPeriodViewModel());
        // The paperclip icon is drawn in the primary colour here, and the next line binds its
        // visibility and enablement to the attachment view model on the same view id.
        IconicsImageViewAdapter.installColoredIcon(view, R.id.guardian_attachment_paper_clip_icon, CommunityMaterial.Icon3.cmd_paperclip, com.privivio.cura.client.androidcore.R.color.curaColorPrimary);
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.guardian_attachment_paper_clip_icon, viewModel.getAttachmentVisibilityViewModel());
        // The item's action list drives the popup menu on guardian_button.
        PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.guardian_button, viewModel.getActions());
        // The click listener goes on the inflated root, so a tap anywhere on the row runs the
        // item's click action.
        ViewClickAdapter.installClickListener(view, viewModel.getOnClickAction());
        return view;
    }
}
