/*
 * Builds the form for writing a care communication message and binds each widget to a view model
 * taken from the service locator. The model is restored from saved state or initialized from the
 * current activity's navigation parameter before any widget is bound. It is saved back under the
 * same key when fragment state is saved. The send menu item calls saveChanges, and results from
 * the observation and external link screens feed observation text, attachments and links back into
 * the model. Nested helpers create item views for attachment lists and bind the list of previous
 * messages.
 */
package com.privivio.cura.client.component.correspondence.carecommunication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.attachments.AttachmentItemView;
import com.privivio.cura.client.component.attachments.AttachmentItemViewModel;
import com.privivio.cura.client.component.correspondence.carecommunication.linkattachment.LinkAttachmentItemView;
import com.privivio.cura.client.component.correspondence.carecommunication.linkattachment.LinkAttachmentListItemViewModel;
import com.privivio.cura.client.component.correspondence.consentradiobuttons.CommunicationRequestConsentRadioButtonsAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentForCommunicationDTO;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.util.Collections;
import java.util.List;

public class CareCommunicationFragment extends Fragment implements UnsavedChangesPage {
    /**
     * Bundle key shared by onSaveInstanceState and onCreateView, so the saved model state is found
     * again when the fragment is recreated.
     */
    private static final String MODEL_OBJECT = "CareCommunicationViewModel";
    /**
     * Compared with the request code in onActivityResult. A result for this code carries an
     * AttachmentForCommunicationDTO.
     */
    private static final int OBSERVATION_RESULT_CODE = 8534710;
    /**
     * Compared with the request code in onActivityResult. A result for this code carries a
     * LinkDTO.
     */
    private static final int EXTERNAL_LINK_RESULT_CODE = 323371;
    /**
     * Assigned in onCreateView. Until then it is null, and getViewModel and
     * getModelForHandlingUnsavedChanges return that null.
     */
    private CareCommunicationViewModel viewModel;

    public CareCommunicationViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_care_communication, container, true);
        // Fetched on every view creation, then filled from saved state or from navigation state
        // below.
        viewModel = ServiceLocator.get().getCareCommunicationViewModel();
        // Needed for the fragment's onCreateOptionsMenu and onOptionsItemSelected to be called,
        // which provide the send action.
        setHasOptionsMenu(true);
        CareCommunicationViewModel restoredModel = viewModel;
        // Restoring and initializing exclude each other: with saved state the navigation parameter
        // is not read. Both run before any adapter is installed, so every binding starts from the
        // filled model.
        if (savedInstanceState != null) {
            restoredModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            restoredModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }

        // Normal and high priority each bind to their own radio model, and the priority label's
        // visibility is a separate model.
        RadioButtonAdapter.installViewModel(view, R.id.correspondence_care_communication_priority_normal_radio_button, viewModel.getPriorityNormalRadioButtonViewModel());
        RadioButtonAdapter.installViewModel(view, R.id.correspondence_care_communication_priority_high_radio_button, viewModel.getPriorityHighRadioButtonViewModel());
        VisibilityAdapter.installViewModel(view, R.id.correspondence_care_communication_priority_label, viewModel.getPriorityButtonsVisibilityModel());
        EditTextAdapter.installViewModel(view, R.id.correspondence_care_communication_subject, viewModel.getSubjectValueWidgetViewModel());
        EditTextAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_recipient, viewModel.getSpecificRecipientValueWidgetViewModel());
        EditTextAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_sender, viewModel.getSpecificSenderValueWidgetViewModel());
        // The recipient type label, the role label and the free-text recipient container each have
        // their own visibility model, so the view model decides which of them show.
        VisibilityAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_recipient_type_label, viewModel.getSpecificRecipientTypeVisibility());
        ComboboxAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_recipient_type,
                viewModel.getSpecificRecipientTypeComboboxModel(), getString(R.string.care_communication_specific_recipient_type));
        VisibilityAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_recipient_role_label,  viewModel.getSpecificRecipientRoleVisibility());
        ComboboxAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_recipient_role, viewModel.getSpecificRecipientRoleComboboxModel(),
                getString(R.string.care_communication_specific_recipient_role));
        VisibilityAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_recipient_container, viewModel.getSpecificRecipientTextVisibility());

        // The sender section mirrors the recipient section, with its own type, role and free-text
        // visibility models.
        VisibilityAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_sender_type_label,  viewModel.getSpecificSenderTypeVisibility());
        ComboboxAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_sender_type, viewModel.getSpecificSenderTypeComboboxModel(),
                getString(R.string.care_communication_specific_sender_type));
        VisibilityAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_sender_role_label, viewModel.getSpecificSenderRoleVisibility());
        ComboboxAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_sender_role, viewModel.getSpecificSenderRoleComboboxModel(),
                getString(R.string.care_communication_specific_sender_role));
        VisibilityAdapter.installViewModel(view, R.id.correspondence_care_communication_specific_sender_container, viewModel.getSpecificSenderTextVisibility());

        ComboboxAdapter.installViewModel(view, R.id.care_communication_category,
                viewModel.getCategoryComboboxModel(), getString(R.string.care_communication_choose_category));
        EditTextAdapter.installViewModel(view, R.id.correspondence_care_communication_message, viewModel.getMessageValueWidgetViewModel());
        // The hint is set only once from the model and is not bound, so later changes to it are
        // not shown. The search model and its enablement are bound on the same component.
        InfixSearchComponent externalSearchForm = view.findViewById(R.id.organization_search_component);
        externalSearchForm.setHint(viewModel.getHintForExternalOrganization());
        InfixSearchComponentAdapter.installViewModel(externalSearchForm, viewModel.getExtOrganizationSearchViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.organization_search_component, viewModel.getExtOrganizationSearchEnablementViewModel());

        ButtonAdapter.installViewModel(view, R.id.correspondence_care_communication_add_observation, viewModel.getAddObservationButtonViewModel());
        ButtonAdapter.installViewModel(view, R.id.correspondence_care_communication_add_link, viewModel.getAddLinkButtonViewModel());
        // Consent choices bind through a dedicated adapter that takes the whole radio button list
        // model.
        CommunicationRequestConsentRadioButtonsAdapter.installViewModel(view, R.id.care_communication_consent_radio_buttons, viewModel.getConsentRadioButtonListViewModel());
        // Earlier messages show in a recycler with dividers, and the nested adapter below binds
        // each row.
        RecyclerViewAdapter.installLinearAdapterWithDivider(view, R.id.care_communication_previous_messages_list, new CareCommunicationPreviousMessageRecyclerViewAdapter(viewModel.getPreviousMessages()));
        // The attachment list gets its own visibility model, while the link list below has none.
        // Both lists also receive a filter from the view model when their adapters are installed.
        VisibilityAdapter.installViewModel(view, R.id.create_attachments_list, viewModel.getAttachmentsListVisibilityViewModel());
        LinearLayoutListAdapter.installAdapterWithFilter(view, R.id.create_attachments_list, viewModel.getAttachmentViewModels(), new AttachmentCreateViewAction(), viewModel.getAttachmentsFilter());
        LinearLayoutListAdapter.installAdapterWithFilter(view, R.id.create_link_attachments_list, viewModel.getLinkAttachmentViewModels(), new LinkAttachmentCreateViewAction(), viewModel.getLinkAttachmentsFilter());
        // One model supplies the attachment size text for display, and another drives a floating
        // label used for the summed-size validation.
        TextViewAdapter.installViewModel(view, R.id.attachment_list_size_to_display, viewModel.getAttachmentsLabelTextViewModel());
        FloatingLabelAdapter.installViewModel(view, R.id.attachment_list_size_to_validate, viewModel.getAttachmentsSumOfSizesToValidateViewModel());
        TextViewAdapter.installViewModel(view, R.id.care_communication_status, viewModel.getCareCommunicationStatusViewModel());
        // Switches the background between the two given colors, following the read-only model.
        ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(), R.color.curaReadOnlyDialogBackground, R.color.curaWindowBackground);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the model snapshot under MODEL_OBJECT before calling super. onCreateView reads it
        // back when the fragment is recreated.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the send item is handled here. It triggers saveChanges and returns true to consume
        // the event; any other item falls through to the default handling.
        if (item.getItemId() == R.id.care_communication_send_action) {
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_care_communication_send, menu);
        // Ties the send icon's visibility and action to models from the view model. The menu must
        // be inflated first so the item id can be found.
        ActionBarIcon.setSendIcon(this, R.id.care_communication_send_action, menu, viewModel.getSendActionVisibilityModel(), viewModel.getActionButtonModel());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent choose the branch; the result code is not
        // consulted. For observations, the returned text is added to the message content first,
        // and then the referenced attachments are handed to the model.
        if (requestCode == OBSERVATION_RESULT_CODE && data != null) {
            AttachmentForCommunicationDTO attachmentForCommunicationDTO =
                    (AttachmentForCommunicationDTO) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
            viewModel.addSelectedObservationsTextToMessageContent(attachmentForCommunicationDTO.getObservationsAsString());
            viewModel.onAttachmentsSelected(attachmentForCommunicationDTO.getAttachmentReferenceDTOs());
        }
        // A link result adds exactly one link, wrapped in a single-element list because
        // addLinkAttachments takes a list.
        if (requestCode == EXTERNAL_LINK_RESULT_CODE && data != null) {
            LinkDTO returnResult =
                    (LinkDTO) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
            viewModel.addLinkAttachments(Collections.singletonList(returnResult));
        }
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Returns the same model the widgets edit, so unsaved-change checks see exactly what the
        // user entered. It is null before onCreateView.
        return viewModel;
    }


    /**
     * Creates one view per link attachment item by delegating to LinkAttachmentItemView. It is
     * used both for the form's link list and for links in previous messages.
     */
    private static class LinkAttachmentCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<LinkAttachmentListItemViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, LinkAttachmentListItemViewModel listItem) {
            return LinkAttachmentItemView.createAttachmentItemView(parent, inflater, listItem);
        }
    }

    /**
     * Binds each previous message row in the recycler, using list dividers as the row recognition
     * type.
     */
    private static class CareCommunicationPreviousMessageRecyclerViewAdapter extends RecyclerViewListAdapterModel<CareCommunicationPreviousMessageItemViewModel> {

        public CareCommunicationPreviousMessageRecyclerViewAdapter(ObservableItems<CareCommunicationPreviousMessageItemViewModel> itemsModel) {
            super(itemsModel, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            // The row is inflated without attaching it to the parent, because RecyclerView adds
            // holder views itself. It is then wrapped for item highlighting.
            return ItemHighlightAdapter.wrapWithoutAdapter(layoutInflater.inflate(R.layout.care_communication_previous_message_item, parent, false), parent);
        }

        @Override
        protected void setupViewModels(View view, CareCommunicationPreviousMessageItemViewModel itemModel, List<Uninstaller> uninstallers) {
            // Each binding's uninstaller is collected in the list supplied by the base class, so
            // the row's bindings can be removed later.
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.care_communication_previous_message_status, itemModel.getStatusValueWidgetViewModel()));
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.care_communication_previous_message_subject, itemModel.getSubjectValueWidgetViewModel()));
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.care_communication_previous_message_specific_recipient, itemModel
                    .getSpecificRecipientValueWidgetViewModel()));
            // The recipient and sender containers take their visibility from the same widget
            // models that supply their text.
            uninstallers.add(VisibilityAdapter.installViewModel(view, R.id.care_communication_previous_message_specific_recipient_container, itemModel
                    .getSpecificRecipientValueWidgetViewModel().getVisibilityAndEnablementViewModel()));
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.care_communication_previous_message_specific_sender, itemModel
                    .getSpecificSenderValueWidgetViewModel()));
            uninstallers.add(VisibilityAdapter.installViewModel(view, R.id.care_communication_previous_message_specific_sender_container, itemModel
                    .getSpecificSenderValueWidgetViewModel().getVisibilityAndEnablementViewModel()));
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.care_communication_previous_message_category, itemModel.getCategoryValueWidgetViewModel()));
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.care_communication_previous_message_content, itemModel.getPreviousMessageTextViewModel()));
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.care_communication_previous_message_signature, itemModel.getSignatureValueWidgetViewModel()));
            // The show-more view gets its text from this model and its click handling from a
            // second model at the end of the method.
            uninstallers.add(ButtonAdapter.installViewModel(view, R.id.care_communication_previous_message_show_more, itemModel.getShowMoreButtonText()));
            // A past message's attachment and link lists take their items directly from the
            // models' observable items, with no filter, unlike the lists in the form.
            uninstallers.add(LinearLayoutListAdapter.installAdapter(view, R.id.care_communication_previous_message_attachments, itemModel.getAttachmentViewModels().getObservableItems(), new AttachmentCreateViewAction()));
            uninstallers.add(LinearLayoutListAdapter.installAdapter(view, R.id.care_communication_previous_message_link_attachments, itemModel.getLinkAttachmentViewModels().getObservableItems(), new LinkAttachmentCreateViewAction()));
            // One visibility model drives both the attachment list and its surrounding container.
            uninstallers.add(VisibilityAdapter.installViewModel(view, R.id.care_communication_previous_message_attachments, itemModel.getAttachmentsListVisibilityViewModel()));
            uninstallers.add(VisibilityAdapter.installViewModel(view, R.id.care_communication_previous_message_attachments_container, itemModel.getAttachmentsListVisibilityViewModel()));
            ViewClickAdapter.installViewModel(view, R.id.care_communication_previous_message_show_more, itemModel.getShowMoreButtonViewModel());
        }

    }

    /**
     * Creates one view per file attachment item through AttachmentItemView. It is shared by the
     * form's attachment list and the attachments of previous messages.
     */
    private static class AttachmentCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<AttachmentItemViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, AttachmentItemViewModel listItem) {
            return AttachmentItemView.createAttachmentItemView(parent, inflater, listItem);
        }
    }
}
