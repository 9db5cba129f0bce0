/*
 * Builds the display state for one discharge summary entry on a citizen card from a
 * DischargeSummaryModel that may be null. All the work happens once, in the constructor. A
 * non-null model makes the section visible, fills the date and a header with the status added,
 * picks the highlight from the send-failure flag and adds one popup action. A null model leaves
 * the section gone and the flag false. The getters hand out the same view model instances every
 * time, and nothing here updates them after construction, so a changed model needs a new instance.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.component.correspondence.ShowCorrespondenceFailureDetails;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.DischargeSummaryModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class DischargeSummaryItemViewModel
{
    /**
     * Defaults to GONE, and only the non-null branch of the constructor changes it, so the section
     * stays hidden unless a summary exists.
     */
    private final VisibilityAndEnablementViewModel dischargeSummaryVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final LabelWidgetViewModel dischargeSummaryHeaderModel = new LabelWidgetViewModel();
    /**
     * The date label uses DateUtil.DATE_AND_TIME and is filled from the model's requested-on
     * value.
     */
    private final DateLabelWidgetViewModel dischargeSummaryDateViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    private final ButtonViewModel dischargeSummaryButtonViewModel = new ButtonViewModel(new DischargeViewButtonCallback());
    /**
     * Mirrors whether a model was supplied: true only in the non-null branch of the constructor.
     */
    private final BooleanViewModel hasDischargeSummary = new BooleanViewModel(false);
    private final ObservableArrayList<PopupAction> dischargeSummaryActions = new ObservableArrayList<>();
    private final ItemHighlightViewModel dischargeSummaryHighlightModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);

    private final DischargeSummaryModel dischargeSummaryModel;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final DialogService dialogService;

    public DischargeSummaryItemViewModel(final DischargeSummaryModel dischargeSummaryModel,
                                         final ResourceManager resourceManager,
                                         final NavigationService navigationService,
                                         final DialogService dialogService)
    {
        this.dischargeSummaryModel = dischargeSummaryModel;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;

        // A null model means "no summary". The else branch keeps the hidden defaults instead of
        // reading from the model, so every getter still returns a usable view model.
        if (dischargeSummaryModel != null)
        {
            hasDischargeSummary.setValue(true);
            dischargeSummaryVisibilityViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            dischargeSummaryDateViewModel.setValue(dischargeSummaryModel.getRequestedOn());

            // Corrections use a separate resource key. A corrected summary gets the
            // discharge_summary_correction text, and a normal one gets discharge_summary. In both
            // cases addCommunicationStatusString then adds the model's status.
            String baseResource = dischargeSummaryModel.isCorrection() ? "discharge_summary_correction" : "discharge_summary";
            dischargeSummaryHeaderModel.setValue(GenericCommunicationStatus.addCommunicationStatusString(resourceManager, dischargeSummaryModel.getStatus(), resourceManager.getResource(baseResource)));
            // Only summaries that failed to send get DEFAULT_HIGHLIGHT. Every other non-null
            // summary stays at NO_HIGHLIGHT, as does the null case.
            dischargeSummaryHighlightModel.setValue(dischargeSummaryModel.isFailedToSend() ? ItemHighlightType.DEFAULT_HIGHLIGHT : ItemHighlightType.NO_HIGHLIGHT);
            // The failure-details action is added for every non-null summary, whether or not it
            // failed. It receives the model's failure details together with the dialog service
            // used to show them.
            dischargeSummaryActions.add(new ShowCorrespondenceFailureDetails(resourceManager, dischargeSummaryModel.getFailureDetails(), dialogService));
        }
        else
        {
            hasDischargeSummary.setValue(false);
            dischargeSummaryVisibilityViewModel.setValue(VisibilityAndEnablement.GONE);
        }
    }

    public VisibilityAndEnablementViewModel getDischargeSummaryVisibilityViewModel()
    {
        return dischargeSummaryVisibilityViewModel;
    }

    public LabelWidgetViewModel getDischargeSummaryHeaderViewModel()
    {
        return dischargeSummaryHeaderModel;
    }

    public DateLabelWidgetViewModel getDischargeSummaryDateViewModel()
    {
        return dischargeSummaryDateViewModel;
    }

    public ButtonViewModel getDischargeSummaryButtonViewModel()
    {
        return dischargeSummaryButtonViewModel;
    }

    /**
     * The actions are exposed through the list's observable items, so a view can follow the single
     * action added in the constructor.
     */
    public ObservableItems<PopupAction> getDischargeSummaryActions()
    {
        return dischargeSummaryActions.getObservableItems();
    }

    public ItemHighlightViewModel getDischargeSummaryHighlightModel()
    {
        return dischargeSummaryHighlightModel;
    }

    private class DischargeViewButtonCallback implements ButtonViewModelCallback
    {
        @Override
        public void onClick()
        {
        }
    }
}
