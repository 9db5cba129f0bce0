/*
 * Loads one incoming communication in the background and exposes it through bindable models: the
 * HTML payload, a type label, and visibility flags for the reply, show-comparison and
 * hide-comparison actions. fetchData reads two feature flags and loads the communication. For a
 * progress-of-care plan with comparison enabled, it also loads the previous version, then
 * publishes everything in onSuccess. compareWithPreviousVersion replaces the HTML with a diff, and
 * hideComparison restores it; each flips which comparison action is visible. The reply action
 * navigates to either a care-communication or a clinical-email editor, depending on a feature
 * flag. Fields written by fetchData are read by every later action, so those actions need a
 * completed fetch.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationNavigationCreateParameter;
import com.privivio.cura.client.component.correspondence.clinicalemail.ClinicalEmailNavigationCreateParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.diffmatchpatch.DiffService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetViewModel;

import java.util.EnumSet;

import javax.inject.Inject;

public class IncomingCommunicationAsHTMLViewModel {
    private final CommunicationService communicationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final FeatureConfigurationService featureConfigurationService;
    private final ResourceManager resourceManager;
    private final DiffService diffService;

    /**
     * Holds the HTML shown in the web view; it holds either the original payload or the diff,
     * depending on the comparison state.
     */
    private final WebViewWidgetViewModel communicationHTMLModel;
    private final StringViewModel typeStringModel;
    private final ButtonViewModel createNewClinicalEmailButtonModel;
    private final BooleanViewModel replyButtonVisibilityModel;
    private final BooleanViewModel compareWithPreviousVersionButtonViewModel;
    private final BooleanViewModel hideComparisonButtonViewModel;

    /**
     * Only these types can show the reply action; any other type hides it even when the navigation
     * parameter allows replies.
     */
    private final EnumSet<GenericCommunicationType> replyableCommunicationTypes = EnumSet.of(
            GenericCommunicationType.PLAN_FOR_PROGRESS_OF_CARE,
            GenericCommunicationType.CLINICAL_EMAIL,
            GenericCommunicationType.CARE_COMMUNICATION
    );

    /**
     * Null until the background load has run; every action method below dereferences it.
     */
    private IncomingCommunicationModel communication;

    /**
     * These flags are captured once per fetch, so later clicks use the values read at load time
     * and not the current configuration.
     */
    private boolean compareProgressOfCarePlanEnabled;
    private boolean isCareCommunicationLiveNow;
    /**
     * Stays null unless a previous version was found; a non-null value is what makes the compare
     * action visible.
     */
    private IncomingCommunicationModel previousIncomingCommunication;

    @Inject
    public IncomingCommunicationAsHTMLViewModel(CommunicationService communicationService, AsyncExecutor asyncExecutor, DialogService dialogService, NavigationService navigationService, FeatureConfigurationService featureConfigurationService, ResourceManager resourceManager, DiffService diffService) {
        this.communicationService = communicationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.featureConfigurationService = featureConfigurationService;
        this.resourceManager = resourceManager;
        this.diffService = diffService;

        communicationHTMLModel = new WebViewWidgetViewModel();
        typeStringModel = new StringViewModel();
        // The reply logic lives in the callback built by createNewClinicalEmailClicked; the menu
        // reaches it through this button model's click().
        createNewClinicalEmailButtonModel = new ButtonViewModel(createNewClinicalEmailClicked());
        // All three flags start false, so no action is visible before data has loaded.
        replyButtonVisibilityModel = new BooleanViewModel(false);
        compareWithPreviousVersionButtonViewModel = new BooleanViewModel(false);
        hideComparisonButtonViewModel = new BooleanViewModel(false);
    }

    public void fetchData(ShowIncomingCommunicationAsHTMLNavigationParameter parameter) {
        // Service calls happen in runBackground and model updates in onSuccess; the fields
        // assigned in runBackground are how the two halves pass data.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public Void runBackground() throws ServiceException {
                compareProgressOfCarePlanEnabled = featureConfigurationService.getFeatureConfiguration().getCompareProgressOfCarePlanConfiguration().isEnabled();
                isCareCommunicationLiveNow = featureConfigurationService.getFeatureConfiguration().getEMessageConfiguration().isCareCommunicationLiveNow();
                communication = communicationService.getIncomingCommunicationById(parameter.getId());
                // Both conditions must hold before the lookup runs. For example, a clinical email
                // with the feature on skips it, previousIncomingCommunication stays null, and the
                // compare action stays hidden.
                if (compareProgressOfCarePlanEnabled && GenericCommunicationType.getGenericCommunicationType(communication.getIncomingCommunication()) == GenericCommunicationType.PLAN_FOR_PROGRESS_OF_CARE) {
                    // An empty Optional leaves the field untouched: null on a first fetch, or any
                    // earlier value if fetchData runs again on this instance.
                    communicationService.getPreviousIncomingCommunication(communication.getIncomingCommunication()).ifPresent(previousCommunication -> previousIncomingCommunication = previousCommunication);
                }
                return null;

            }

            @Override
            public void onSuccess(Void result) {
                // For example, a reply-allowed parameter on a type outside
                // replyableCommunicationTypes still yields false.
                replyButtonVisibilityModel.setValue(parameter.isReplyAllowed() && replyableCommunicationTypes.contains(communication.getCommunicationType()));
                typeStringModel.setDisplayText(resourceManager.getResource(communication.getCommunicationType().getResourceKey()));
                communicationHTMLModel.setValue(communication.getMessagePayload());
                // The compare action is shown exactly when a previous version was found during
                // this or an earlier fetch.
                compareWithPreviousVersionButtonViewModel.setValue(previousIncomingCommunication != null);
            }
        });
    }

    public WebViewWidgetViewModel getCommunicationHTMLModel() {
        return communicationHTMLModel;
    }

    public StringViewModel getTypeStringModel() {
        return typeStringModel;
    }

    /**
     * Entry point for the reply menu action; it routes through the button model rather than
     * calling the callback directly.
     */
    public void createNewClinicalEmail() {
        createNewClinicalEmailButtonModel.click();
    }

    private ButtonViewModelCallback createNewClinicalEmailClicked() {
        return new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                String subject;
                String topicID;
                // A clinical email keeps its own subject and topic id. Any other type gets a
                // subject from the reply pattern filled with the send/receive date, and the
                // external topic id.
                if(communication.isClinicalEmail()){
                    subject = communication.getSubject();
                    topicID = communication.getTopicID();
                }else{
                    // prepare a reply to an incoming message...
                    subject = resourceManager.getResource("clinical_email_reply_subject_pattern", DateUtil.getDisplayDateString(communication.getSendReceiveDate(), DateUtil.DATE_AND_TIME));
                    // Use the external topic id for the reply
                    topicID = communication.getExternalTopicID();
                }
                // The care-communication branch gets its values from
                // getCareCommunicationNavigationCreateParameter rather than from subject and
                // topicID above.
                if (isCareCommunicationLiveNow) {
                    CareCommunicationNavigationCreateParameter careCommunicationNavigationCreateParameter = getCareCommunicationNavigationCreateParameter();
                    navigationService.navigate(new NavigationTarget(NavigationNameValue.CARE_COMMUNICATION), careCommunicationNavigationCreateParameter);
                } else {
                    // The editor is given the incoming sender and body, and the correspondence
                    // page of the citizen context as its return target.
                    ClinicalEmailNavigationCreateParameter clinicalEmailNavigationCreateParameter = ClinicalEmailNavigationCreateParameter.createClinicalEmail(topicID, communication.getIncomingCommunication().getSender(), subject, communication.getBody(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
                    navigationService.navigate(new NavigationTarget(NavigationNameValue.CLINICAL_EMAIL), clinicalEmailNavigationCreateParameter);
                }
            }
        };
    }

    private CareCommunicationNavigationCreateParameter getCareCommunicationNavigationCreateParameter() {
        CareCommunicationNavigationCreateParameter careCommunicationNavigationCreateParameter;
        // A care communication is referenced by its id, topic id and direction. Any other type
        // becomes a new message with the sender, subject and body, linked to the original through
        // its Cura system identifier.
        if (communication.getCommunicationType().equals(GenericCommunicationType.CARE_COMMUNICATION)) {
            careCommunicationNavigationCreateParameter = new CareCommunicationNavigationCreateParameter(communication.getId(), communication.getTopicID(), communication.isIncoming(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
        } else {
            careCommunicationNavigationCreateParameter = new CareCommunicationNavigationCreateParameter(communication.getTopicID(), communication.isIncoming(), communication.getIncomingCommunication().getSender(), communication.getSubject(), communication.getBody(), true, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
            careCommunicationNavigationCreateParameter.setReplyToMessageCuraIdentifier(communication.getCuraSystemIdentifier());
        }
        return careCommunicationNavigationCreateParameter;
    }

    /**
     * Needs previousIncomingCommunication to be non-null. The compare action is only made visible
     * after one was found, or after hideComparison, which follows a successful comparison.
     */
    public void compareWithPreviousVersion() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
            @Override
            public String runBackground() throws ServiceException {
                // The previous payload is the old side and the current payload the new side of the
                // diff.
                return diffService.generateHtmlDiff(previousIncomingCommunication.getMessagePayload(), communication.getMessagePayload());
            }

            @Override
            public void onSuccess(String html) {
                communicationHTMLModel.setValue(html);
                // Swaps the visible action so that only hide-comparison is offered while the diff
                // is shown.
                compareWithPreviousVersionButtonViewModel.setValue(false);
                hideComparisonButtonViewModel.setValue(true);
            }
        });
    }

    /**
     * Restores the stored payload without reloading, then offers compare again; this relies on
     * communication being set by a finished fetch.
     */
    public void hideComparison() {
        communicationHTMLModel.setValue(communication.getMessagePayload());
        hideComparisonButtonViewModel.setValue(false);
        compareWithPreviousVersionButtonViewModel.setValue(true);
    }

    public BooleanViewModel getReplyButtonVisibilityModel() {
        return replyButtonVisibilityModel;
    }

    public BooleanViewModel getCompareWithPreviousVersionButtonViewModel() {
        return compareWithPreviousVersionButtonViewModel;
    }

    public BooleanViewModel getHideComparisonButtonViewModel() {
        return hideComparisonButtonViewModel;
    }
}
