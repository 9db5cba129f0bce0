/*
 * Drives the citizen's risk-behaviour profile card: it loads the relevant profile and the latest
 * assessment for the current citizen, turns a found assessment into at most one list item, and
 * offers popup actions to edit the follow-up date, copy and end, end, or view assessment history.
 * getDataInBackground stores both results in fields that handleSuccessfulDataFetch, headerClicked
 * and each popup action's enabled check later read. Navigation actions open multiplatform UI
 * dialogs keyed by the current citizen and login organization, while ending asks for confirmation
 * and then calls the profile service in an async task under the dialog service's busy lock.
 */
package com.privivio.cura.client.component.riskbehaviour.card;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.context.AbstractContextCardViewModel;
import com.privivio.cura.client.component.riskbehaviour.assessment.CreateRiskBehaviourAssessmentFABAction;
import com.privivio.cura.client.component.riskbehaviour.profile.CreateRiskBehaviourProfileFABAction;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.authorization.annotation.RequiresFunctionalProfile;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.basictypes.types.IdReference;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourProfileDTO;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.CopyAndEndExistingRiskBehaviourProfileNavParam;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.EditFollowUpDateForRiskBehaviourProfileNavParam;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentHistoryDialogNavParam;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentHistoryDialogRoute;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourProfileDialogRoute;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.ViewRiskBehaviourProfileNavParam;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Risk Behaviour Profile Plugin Card
 */
@RequiresFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE)
public class RiskBehaviourProfileCardViewModel extends AbstractCitizenContextCardListViewModel<RiskBehaviourAssessmentCardItemViewModel> {
    /**
     * Checked by the edit, copy and end actions for the RiskBehaviourProfileEditor permission; the
     * history action does not use it.
     */
    private final UserAuthorizer userAuthorizer;
    private final ResourceManager resourceManager;
    private final IRiskBehaviourProfileServiceAPI riskBehaviourProfileService;
    private final NavigationService navigationService;
    private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService;
    /**
     * Used only when ending a profile, to read the FHIR profile resource before the service call.
     */
    private final FhirServiceWrapper fhirServiceWrapper;

    /**
     * Relevant profile found by the latest fetch, or null when the citizen has none; null disables
     * the edit, copy, end and history actions and makes a header click do nothing.
     */
    private RiskBehaviourProfileDTO profileDTO;
    /**
     * Latest assessment from the last fetch that found a profile; when no profile is found it is
     * neither fetched nor cleared.
     */
    private RiskBehaviourRelevantAssessmentDTO relevantAssessmentDTO;

    @Inject
    public RiskBehaviourProfileCardViewModel(CuraBus curaBus,
                                             AsyncExecutor asyncExecutor,
                                             DialogService dialogService,
                                             UserContext userContext,
                                             UserAuthorizer userAuthorizer,
                                             CitizenContext citizenContext,
                                             ResourceManager resourceManager,
                                             NavigationService navigationService,
                                             CreateRiskBehaviourProfileFABAction riskBehaviourProfileFABAction,
                                             CreateRiskBehaviourAssessmentFABAction riskBehaviourAssessmentFABAction,
                                             IRiskBehaviourProfileServiceAPI riskBehaviourProfileService,
                                             IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService,
                                             FhirServiceWrapper fhirServiceWrapper) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.userAuthorizer = userAuthorizer;
        this.resourceManager = resourceManager;
        this.riskBehaviourProfileService = riskBehaviourProfileService;
        this.navigationService = navigationService;
        this.riskBehaviourAssessmentService = riskBehaviourAssessmentService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        // The two FAB actions are appended to the inherited actions list, profile creation first,
        // then assessment creation.
        this.actions.add(riskBehaviourProfileFABAction);
        this.actions.add(riskBehaviourAssessmentFABAction);
    }

    /**
     * Declares the FHIR wrapper types this card's data comes from: profiles and assessments.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return List.of(RiskBehaviourProfile.class, RiskBehaviourAssessment.class);
    }

    /**
     * Fetches in two steps and stops early: with no profile the assessment service is not called
     * and the list is empty; with a profile but no assessment the list is also empty; otherwise
     * the list holds exactly one item built from the latest assessment.
     */
    @Override
    protected List<RiskBehaviourAssessmentCardItemViewModel> getDataInBackground() throws PlatformServiceException {
        this.profileDTO = riskBehaviourProfileService.getRelevantRiskBehaviourProfile(this.citizenContext.getCurrentCitizenKotlinId());
        if (this.profileDTO == null) {
            return Collections.emptyList();
        }

        this.relevantAssessmentDTO = riskBehaviourAssessmentService.getLatestRiskBehaviourAssessment(this.citizenContext.getCurrentCitizenKotlinId());
        if (this.relevantAssessmentDTO == null) {
            return Collections.emptyList();
        }
        return List.of(new RiskBehaviourAssessmentCardItemViewModel(this.relevantAssessmentDTO, this.citizenContext, this.resourceManager, this.navigationService));
    }

    /**
     * Chooses the empty-state text from the fields set by the fetch, testing the profile first: no
     * profile gives the no-active-profile message even if the assessment field still holds an
     * older value, and a profile without an assessment gives the no-assessment message. When both
     * exist the empty text is left as it was.
     */
    @Override
    protected void handleSuccessfulDataFetch(AbstractContextCardViewModel.FetchObject<RiskBehaviourAssessmentCardItemViewModel> fetchObject) {
        if (this.profileDTO == null) {
            this.emptyViewModel.setValue(this.resourceManager.getResource("risk_behaviour_no_active_risk_profile_found"));
        } else if (this.relevantAssessmentDTO == null) {
            this.emptyViewModel.setValue(this.resourceManager.getResource("risk_behaviour_no_assessment_found"));
        }
        // The four popup actions are built anew on each successful fetch, in this order; they read
        // the fields when checked or clicked rather than capturing them here.
        this.popupActions.replaceAll(List.of(new EditRiskBehaviourProfileFollowupAction(), new CopyRiskBehaviourProfileAndEndCurrentAction(), new EndRiskBehaviourProfileAction(), new ViewRiskBehaviourAssessmentHistoryAction()));
        super.handleSuccessfulDataFetch(fetchObject);
    }

    /**
     * Returns true unconditionally; it pairs with the empty-state messages chosen in
     * handleSuccessfulDataFetch.
     */
    @Override
    protected boolean shouldShowEmptyLabel() {
        return true;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_RISK_BEHAVIOUR_PROFILE_CARD_APP;
    }

    /**
     * Opens the profile view dialog only when a profile was loaded and both the current citizen id
     * and the login organization reference are present; otherwise the click is ignored. The
     * organization is passed as a versionless id.
     */
    public void headerClicked() {
        if (this.profileDTO != null) {
            Id citizenId = this.citizenContext.getCurrentCitizenKotlinId();
            IdReference organizationId = this.userContext.getKotlinLoginOrganizationIdReference();
            if (citizenId != null && organizationId != null) {
                navigationService.navigateToMultiplatformUI(new RiskBehaviourProfileDialogRoute(new ViewRiskBehaviourProfileNavParam(
                        citizenId,
                        organizationId.asVersionlessId())));
            }
        }
    }

    /**
     * Ends the loaded profile after the user confirms; enabled only with a loaded profile and
     * editor permission.
     */
    private class EndRiskBehaviourProfileAction extends DefaultPopupAction {

        public EndRiskBehaviourProfileAction() {
            super(resourceManager.getResource("risk_behaviour_profile_end_profile"));
        }

        @Override
        public boolean isEnable() {
            return profileDTO != null && userAuthorizer.hasPermission(CuraPermissions.RiskBehaviourProfileEditor);
        }

        @Override
        public void execute() {
            // Re-checks the profile and its id at click time; without an id no confirmation is
            // shown.
            if (profileDTO != null && profileDTO.getId() != null) {
                dialogService.showConfirmation("risk_behaviour_end_profile_message", "risk_behaviour_profile_end_profile", "risk_behaviour_end_profile_button_text", "cancel_meaning_do_nothing", new PositiveAction() {
                    @Override
                    public void execute() {
                        // getClass() here is evaluated inside the anonymous PositiveAction, so the
                        // task receives that anonymous class, together with the dialog service's
                        // busy lock.
                        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(getClass(), dialogService.busyLock()) {
                            @Override
                            public Void runBackground() throws ServiceException, PlatformServiceException {
                                // The profile is read from the FHIR service by its converted id,
                                // and the id of the resource that comes back, converted to a
                                // Kotlin id, is what the end call receives. profileDTO is read
                                // when the task runs, not when the confirmation was opened.
                                RiskBehaviourProfile existingProfile = fhirServiceWrapper.readWithId(RiskBehaviourProfile.class, KotlinHelper.convertToIdDt(profileDTO.getId()));

                                riskBehaviourProfileService.endRiskBehaviourProfile(KotlinHelper.convertToKotlinId(existingProfile.getId()));

                                // Void task, so null is the only result; failures leave as the
                                // declared ServiceException or PlatformServiceException.
                                return null;
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Opens the assessment history dialog for the loaded profile and current citizen; unlike the
     * other actions it needs no editor permission, only a profile with an id.
     */
    private class ViewRiskBehaviourAssessmentHistoryAction extends DefaultPopupAction {
        public ViewRiskBehaviourAssessmentHistoryAction() {
            super(resourceManager.getResource("risk_behaviour_assessment_history_title"));
        }

        @Override
        public boolean isEnable() {
            return profileDTO != null && profileDTO.getId() != null;
        }

        @Override
        public void execute() {
            if (profileDTO != null && profileDTO.getId() != null) {
                Id citizenId = citizenContext.getCurrentCitizenKotlinId();
                navigationService.navigateToMultiplatformUI(new RiskBehaviourAssessmentHistoryDialogRoute(
                        new RiskBehaviourAssessmentHistoryDialogNavParam(profileDTO.getId(), citizenId)));
            }
        }
    }

    /**
     * Opens the profile dialog in copy-and-end mode; the nav parameter carries only the citizen id
     * and versionless organization id, not the loaded profile's id.
     */
    private class CopyRiskBehaviourProfileAndEndCurrentAction extends DefaultPopupAction {

        public CopyRiskBehaviourProfileAndEndCurrentAction() {
            super(resourceManager.getResource("risk_behaviour_profile_copy_and_end_current"));
        }

        @Override
        public boolean isEnable() {
            return profileDTO != null && userAuthorizer.hasPermission(CuraPermissions.RiskBehaviourProfileEditor);
        }

        @Override
        public void execute() {
            // execute does not test profileDTO itself; it relies on isEnable and only checks that
            // the citizen and organization ids exist.
            Id citizenId = citizenContext.getCurrentCitizenKotlinId();
            IdReference organizationId = userContext.getKotlinLoginOrganizationIdReference();
            if (citizenId != null && organizationId != null) {
                navigationService.navigateToMultiplatformUI(new RiskBehaviourProfileDialogRoute(new CopyAndEndExistingRiskBehaviourProfileNavParam(citizenId, organizationId.asVersionlessId())));
            }
        }
    }

    /**
     * Opens the profile dialog to edit the follow-up date, enabled like the copy action by a
     * loaded profile and editor permission.
     */
    private class EditRiskBehaviourProfileFollowupAction extends DefaultPopupAction {

        public EditRiskBehaviourProfileFollowupAction() {
            super(resourceManager.getResource("risk_behaviour_profile_edit_followup_date"));
        }

        @Override
        public boolean isEnable() {
            return profileDTO != null && userAuthorizer.hasPermission(CuraPermissions.RiskBehaviourProfileEditor);
        }

        @Override
        public void execute() {
            // As in the copy action, nothing happens when either the citizen id or the login
            // organization reference is missing.
            Id citizenId = citizenContext.getCurrentCitizenKotlinId();
            IdReference organizationId = userContext.getKotlinLoginOrganizationIdReference();
            if (citizenId != null && organizationId != null) {
                navigationService.navigateToMultiplatformUI(new RiskBehaviourProfileDialogRoute(new EditFollowUpDateForRiskBehaviourProfileNavParam(citizenId, organizationId.asVersionlessId())));
            }
        }
    }
}
