/*
 * Backs one citizen row of the duty distribution overview. initialize takes the server's relation
 * for the citizen and builds a child view model for each other responsible practitioner, the star
 * state, the name and id display, and a highlight for citizens with nobody responsible. Listeners
 * on the responsible list and on the star icon keep visibility and highlight current. Starring,
 * unstarring and removing a responsible run as busy-locked async tasks. Each result replaces the
 * relation by clearing the list and calling initialize again. The nested comparators order rows by
 * urgency, by name or by citizen id.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServerConnectionException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DutyDistributionService;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistributionRelationForCitizen;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistributionResponsiblePractitioner;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;

import java.util.Comparator;
import java.util.Objects;

import javax.inject.Inject;

public class DutyDistributionCitizenViewModel {
    /**
     * Holds one view model per practitioner other than the logged-in one. Only initialize adds to
     * it, so each re-initialization must clear it first or the rows would appear twice.
     */
    private final ObservableArrayList<DutyDistributionResponsibleViewModel> otherResponsiblesViewModels = new ObservableArrayList<>();
    private final DutyDistributionOverviewViewModel rootViewModel;
    private final CuraLogger logger;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ButtonViewModel buttonViewModel;
    private final ButtonViewModel starButtonViewModel;
    private final DutyDistributionService dutyDistributionService;
    private final CitizenSwitcherService citizenSwitcherService;
    private final ResourceManager resourceManager;
    private final UserContext userContext;
    private final VisibilityAndEnablementViewModel otherResponsiblesVisibilityModel = new VisibilityAndEnablementViewModel();
    private final ItemHighlightViewModel noResponsibleHighlightViewModel = new ItemHighlightViewModel();
    /**
     * Stays ordinary until initialize sets it from whether the logged-in practitioner is
     * responsible.
     */
    private final IconViewModel<StarredStatus> starIconViewModel = new IconViewModel<>(StarredStatus.ordinary);
    private final CitizenNameAndIdViewModel citizenNameAndIdViewModel;
    /**
     * Null until initialize runs. The navigate button, hasNoResponsible and both listeners
     * dereference it, so none of them may fire earlier.
     */
    private DutyDistributionRelationForCitizen relation;
    /**
     * Kept together with the risk color below so the async success handlers can re-run initialize
     * with the same display data after the relation changes.
     */
    private TriagePlanIndicationDTO triagePlanIndicationForCitizen;
    private RiskBehaviourColorValueSet riskAssessmentPrimaryColor;

    @Inject
    public DutyDistributionCitizenViewModel(AsyncExecutor asyncExecutor,
                                            CitizenContext citizenContext,
                                            CitizenSwitcherService citizenSwitcherService,
                                            DialogService dialogService,
                                            DutyDistributionOverviewViewModel rootViewModel,
                                            DutyDistributionService dutyDistributionService,
                                            ResourceManager resourceManager,
                                            UserContext userContext,
                                            CuraLogger logger) {
        this.rootViewModel = rootViewModel;
        this.logger = logger;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.dutyDistributionService = dutyDistributionService;
        this.citizenSwitcherService = citizenSwitcherService;
        this.resourceManager = resourceManager;
        this.userContext = userContext;
        buttonViewModel = new ButtonViewModel(new NavigateButtonCallback());
        starButtonViewModel = new ButtonViewModel(new StarButtonCallback());
        // Any change to the responsible list recomputes the section's visibility and the
        // highlight, and both read the current relation.
        otherResponsiblesViewModels.getObservableItems().addPropertyChangeListener(e -> {
            setOtherResponsiblesVisibility();
            highlightCitizen();
        });
        // A star change re-evaluates only the highlight, because hasNoResponsible also depends on
        // whether the logged-in practitioner is responsible.
        starIconViewModel.getValueViewModel().addPropertyChangeListener(e -> highlightCitizen());
        citizenNameAndIdViewModel = new CitizenNameAndIdViewModel(citizenContext);
    }

    private class NavigateButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            citizenSwitcherService.switchToDifferentCitizen(relation.getCitizenReference());
        }
    }


    public static class DutyDistributionImportanceComparator implements Comparator<DutyDistributionCitizenViewModel> {
        DutyDistributionCitizenNameComparator nameComparator = new DutyDistributionCitizenNameComparator();

        @Override
        public int compare(DutyDistributionCitizenViewModel lhs, DutyDistributionCitizenViewModel rhs) {
            // The arguments are swapped so that true sorts first. For example, lhs with no
            // responsible (true) against rhs with one (false) gives Boolean.compare(false, true) =
            // -1, which puts lhs ahead.
            int byResponsible = Boolean.compare(rhs.hasNoResponsible(),lhs.hasNoResponsible());
            if (byResponsible != 0) {
                return byResponsible;
            }
            // Rows of equal urgency fall back to alphabetical order of the displayed citizen name.
            return nameComparator.compare(lhs,rhs);
        }
    }

    public static class DutyDistributionCitizenNameComparator extends AlphabeticComparator<DutyDistributionCitizenViewModel> {
        @Override
        protected String getCompareText(DutyDistributionCitizenViewModel viewModel) {
            // Sorts by the name text shown in the row, not by any identifier.
            return viewModel.getCitizenNameAndIdViewModel().getCitizenNameModel().getValue();
        }
    }

    public static class DutyDistributionCitizenIdentifierComparator implements Comparator<DutyDistributionCitizenViewModel> {
        @Override
        public int compare(DutyDistributionCitizenViewModel lhs, DutyDistributionCitizenViewModel rhs) {
            // Delegates to the name-and-id view model, so the id ordering rule lives there.
            return lhs.getCitizenNameAndIdViewModel().compareCitizenIds(rhs.getCitizenNameAndIdViewModel());
        }
    }

    /**
     * Adds to the existing responsible list without clearing it. A caller that refreshes a row
     * which is already initialized must clear the list first.
     */
    public void initialize(DutyDistributionRelationForCitizen relationModel,
                           TriagePlanIndicationDTO triagePlanIndicationForCitizen,
                           RiskBehaviourColorValueSet riskAssessmentPrimaryColor) {
        this.triagePlanIndicationForCitizen = triagePlanIndicationForCitizen;
        this.riskAssessmentPrimaryColor = riskAssessmentPrimaryColor;
        // The relation is assigned before the star value and the list are touched. Both trigger
        // listeners that call highlightCitizen, which reads relation.
        this.relation = Objects.requireNonNull(relationModel, "Relation must not be null");

        starIconViewModel.setValue(StarredStatus.fromIsStarred(this.relation.isLoginPractitionerAResponsible()));

        // Each child receives this view model and the root so it can call back into them, for
        // example through removeResponsible.
        for (DutyDistributionResponsiblePractitioner model : this.relation.getOtherPractitioners()) {
            this.otherResponsiblesViewModels.add(new DutyDistributionResponsibleViewModel(
                    dialogService,
                    resourceManager,
                    model,
                    this,
                    rootViewModel));
        }
        citizenNameAndIdViewModel.setCitizen(this.relation.getCitizenDisplayModel());
        citizenNameAndIdViewModel.setTriageData(this.triagePlanIndicationForCitizen);
        citizenNameAndIdViewModel.setRiskBehaviourPrimaryColor(this.riskAssessmentPrimaryColor, this.resourceManager);
        // Called explicitly as well, so an empty relation, which adds nothing and so fires no list
        // listener, still gets the gone state and the correct highlight.
        setOtherResponsiblesVisibility();
        highlightCitizen();
    }

    private void setOtherResponsiblesVisibility() {
        // Hidden entirely (gone) when no other practitioners are listed.
        otherResponsiblesVisibilityModel.setGone(otherResponsiblesViewModels.size() == 0);
    }

    public ButtonViewModel getButtonViewModel() {
        return buttonViewModel;
    }

    public ItemHighlightViewModel getNoResponsibleHighlightViewModel() {
        return noResponsibleHighlightViewModel;
    }

    /**
     * Called from a child responsible view model. It sends the current relation, the child's
     * practitioner reference and the logged-in practitioner's reference, and holds the dialog
     * service's busy lock while it runs.
     */
    void removeResponsible(final DutyDistributionResponsibleViewModel dutyDistributionResponsibleViewModel) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DutyDistributionRelationForCitizen>(dialogService.busyLock()) {
            @Override
            public DutyDistributionRelationForCitizen runBackground() throws ServiceException {
                return dutyDistributionService.removeOtherResponsible(relation, dutyDistributionResponsibleViewModel.getResponsible().getReference(), userContext.getPractitionerReference());
            }

            @Override
            public void onSuccess(DutyDistributionRelationForCitizen relation) {
                // The returned relation replaces the stored one. The list is cleared first because
                // initialize only adds to it.
                otherResponsiblesViewModels.clear();
                initialize(relation, triagePlanIndicationForCitizen, riskAssessmentPrimaryColor);

            }
        });
    }

    private void highlightCitizen() {
        // Only when hasNoResponsible holds is the row marked IMPORTANT. The importance comparator
        // uses the same test.
        if (hasNoResponsible()) {
            noResponsibleHighlightViewModel.setValue(ItemHighlightType.IMPORTANT);
        } else {
            noResponsibleHighlightViewModel.setValue(ItemHighlightType.NO_HIGHLIGHT);
        }
    }

    public boolean hasNoResponsible() {
        // Example: with no other practitioners but the logged-in one responsible, this gives
        // false, so a citizen starred by the user never counts as unassigned.
        return this.relation.getOtherPractitioners().isEmpty() && !this.relation.isLoginPractitionerAResponsible();
    }

    public IconViewModel<StarredStatus> getStarIconViewModel() {
        return starIconViewModel;
    }

    public ObservableItems<DutyDistributionResponsibleViewModel> getResponsiblesViewModels() {
        return otherResponsiblesViewModels.getObservableItems();
    }

    public DutyDistributionRelationForCitizen getRelation() {
        return relation;
    }

    public VisibilityAndEnablementViewModel getOtherResponsiblesVisibilityModel() {
        return otherResponsiblesVisibilityModel;
    }

    public ButtonViewModel getStarButtonViewModel() {
        return starButtonViewModel;
    }

    public CitizenNameAndIdViewModel getCitizenNameAndIdViewModel() {
        return citizenNameAndIdViewModel;
    }

    /**
     * Same text the name comparator sorts by.
     */
    String getCitizenName() {
        return citizenNameAndIdViewModel.getCitizenNameModel().getValue();
    }

    private class StarButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Toggles the star. The current relation decides between star and unstar, and each
            // branch starts its own audited performance measurement before calling the service.
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DutyDistributionRelationForCitizen>(dialogService.busyLock()) {
                public PerfToken perfKey;

                @Override
                public DutyDistributionRelationForCitizen runBackground() throws ServiceException {

                    if (!relation.isLoginPractitionerAResponsible()) {
                        perfKey = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CuraPerfKey.ADD_CITIZEN_STAR_MARK)
                            .auditLog(true).measureOfflineSearch(true).measureUiThreadBusy(true).measureParseResources(true));
                        return dutyDistributionService.starCitizen(relation, userContext.getPractitionerReference());
                    }
                    perfKey = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CuraPerfKey.REMOVE_CITIZEN_STAR_MARK)
                        .auditLog(true).measureOfflineSearch(true).measureUiThreadBusy(true).measureParseResources(true));

                    return dutyDistributionService.unstarCitizen(relation, userContext.getPractitionerReference());
                }

                @Override
                public void onSuccess(DutyDistributionRelationForCitizen relation) {
                    // Rebuilds from the returned relation, which flips the star icon and can
                    // change the highlight.
                    otherResponsiblesViewModels.clear();
                    initialize(relation, triagePlanIndicationForCitizen, riskAssessmentPrimaryColor);
                    // The overview refreshes its remove-my-stars control only when a root is
                    // present.
                    if (rootViewModel != null) {
                        rootViewModel.updateRemoveMyStarsVisibility();
                    }
                    // Success is marked before the token is handed to the logger, which finishes
                    // it at screen unlock.
                    perfKey.setSuccess();
                    logger.endPerfMeasurementAtScreenUnlock(perfKey);
                }

                @Override
                public boolean onFailure(ServiceException e) {
                    // Every failure ends the measurement without marking success.
                    logger.endPerfMeasurement(perfKey);
                    // Only connection failures show the cannot-synchronize dialog and return true.
                    // Every other service exception returns false.
                    if (e instanceof ServerConnectionException) {
                        dialogService.showError(
                                resourceManager.getResource("duty_distribution_responsible_cannot_synchronize_message"),
                                resourceManager.getResource("duty_distribution_responsible_cannot_synchronize_title"));
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
