/*
 * Builds the view model for one starred-citizen row from a citizen, their tasks and their
 * duty-distribution relation. The constructor either shows only the unsynchronized message or
 * fills two observable lists. The first holds the tasks, sorted ascending and wrapped in
 * OverviewTaskViewModel; the second holds the other responsible practitioners as
 * name-plus-competence labels. Each list has a visibility model that stays GONE when the list is
 * empty. OverviewTaskViewModel sets per-task flags: the nurse icon, the match to the user's role
 * and its highlight, the fixed-time icon and bold time, and disabled labels for tasks from another
 * organisation.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.component.citizeninfo.CitizenListItemViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.MinifiedCitizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.CompetenceLookup;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskHelper;
import com.privivio.cura.client.core.service.fhir.CompetenceLevelHelper;
import com.privivio.cura.client.core.service.fhir.MinifiedCareHomeTask;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistributionRelationForCitizen;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistributionResponsiblePractitioner;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class MyStarredCitizensOverviewListItemViewModel extends CitizenListItemViewModel {

    /**
     * Filled once in the constructor and handed out only as ObservableItems.
     */
    private final ObservableArrayList<OverviewTaskViewModel> tasksForCitizen = new ObservableArrayList<>();
    private final ObservableArrayList<LabelWidgetViewModel> otherResponsible = new ObservableArrayList<>();

    /**
     * All three start GONE, so in the unsynchronized case the task and responsible sections stay
     * hidden and only the message shows.
     */
    private final VisibilityAndEnablementViewModel showUnsynchronizedMessageVM = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel tasksForCitizenVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel otherResponsiblesVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    public MyStarredCitizensOverviewListItemViewModel(MinifiedCitizen citizen, boolean showUnsynchronizedMessage, Set<MinifiedCareHomeTask> minifiedTasks,
                                                      DutyDistributionRelationForCitizen relation, TriagePlanIndicationDTO triagePlanIndication,
                                                      RiskBehaviourColorValueSet riskBehaviourColors, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
                                                      UserContext userContext, CompetenceLookup competenceLookup, ResourceManager resourceManager,
                                                      LoginHierarchyService loginHierarchyService) {

        super(citizen, citizenContext, citizenSwitcherService, triagePlanIndication, riskBehaviourColors, resourceManager);

        // When the message is shown, minifiedTasks, relation and the task-related services are not
        // read, and both lists stay empty.
        if (showUnsynchronizedMessage) {
            showUnsynchronizedMessageVM.setVisibleAndEnabled();
        } else {
            // Copies the set into a list because a Set has no order to sort, then sorts with the
            // ascending comparator from CareHomeTaskHelper.
            var sortedTasks = new ArrayList<>(minifiedTasks);
            Collections.sort(sortedTasks, CareHomeTaskHelper.getCareHomeTaskMinifiedAscendingComparator());

            var tasks = new ArrayList<OverviewTaskViewModel>();

            for (var task : sortedTasks) {
                tasks.add(new OverviewTaskViewModel(task, userContext.getUserRole(), loginHierarchyService));
            }

            // For example, three tasks give VISIBLE_AND_ENABLED, and zero tasks leave it GONE.
            tasksForCitizenVisibility.setValue(tasks.isEmpty() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);

            var responsible = new ArrayList<LabelWidgetViewModel>(relation.getOtherPractitioners().size());

            for (DutyDistributionResponsiblePractitioner practitioner : relation.getOtherPractitioners()) {
                // The postfix is appended straight after the name, so the label reads the name
                // followed by whatever text the helper returns for the practitioner's roles.
                var competenceText = CompetenceLevelHelper.getCompetenceDisplayPostfix(practitioner.getPractitionerRoles(), competenceLookup, resourceManager);
                responsible.add(new LabelWidgetViewModel(practitioner.getName() + competenceText));
            }

            this.otherResponsible.replaceAll(responsible);
            // No other practitioners hides the label; one or more shows it.
            this.otherResponsiblesVisibilityModel.setGone(this.otherResponsible.size() == 0);

            this.tasksForCitizen.replaceAll(tasks);
        }
    }

    public ObservableItems<OverviewTaskViewModel> getTasksForCitizen() {
        return tasksForCitizen.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getTasksForCitizenVisibility() {
        return tasksForCitizenVisibility;
    }

    public VisibilityAndEnablementViewModel getShowUnsynchronizedMessageVM() {
        return showUnsynchronizedMessageVM;
    }

    public ObservableItems<LabelWidgetViewModel> getOtherResponsible() {
        return otherResponsible.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getOtherResponsiblesVisibilityModel() {
        return otherResponsiblesVisibilityModel;
    }

    /**
     * Presentation state for one task line. Every flag is fixed in the constructor from the task,
     * the user's role and the login hierarchy.
     */
    public static class OverviewTaskViewModel extends TaskViewModel {
        private final VisibilityAndEnablementViewModel nursingTaskIconVisibility = new VisibilityAndEnablementViewModel();
        private final BooleanViewModel isTaskForCurrentUser = new BooleanViewModel(false);
        private final ItemHighlightViewModel isTaskForCurrentUserHighlightVM = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);

        private final VisibilityAndEnablementViewModel fixedTimeIconVisibilityViewModel = new VisibilityAndEnablementViewModel();
        private final BooleanViewModel fixedTimeTextHighlightedViewModel = new BooleanViewModel(false);

        OverviewTaskViewModel(MinifiedCareHomeTask task, UserRole userRole, LoginHierarchyService loginHierarchyService) {
            // The base class gets the task code text as title, the actual start and end dates, and
            // the status.
            super(task.getCode().getText(), task.getActualStartDate(), task.getActualEndDate(), task.getTaskStatus());
            // The level combines the delegated flag, competency and minimum competency; the nurse
            // icon shows only when the level is NURSE_THERAPIST.
            ActivityCompetenceLevelValueSet competenceLevelValueSet = CareHomeTaskHelper.getCompetenceLevel(task.getDelegated(), task.getCompetency(), task.getMinimumCompetency());
            nursingTaskIconVisibility.setGone(competenceLevelValueSet != ActivityCompetenceLevelValueSet.NURSE_THERAPIST);

            isTaskForCurrentUser.setValue(CareHomeTaskHelper.isCompetenceMatchesUser(competenceLevelValueSet, userRole));
            // The highlight mirrors the match: true gives OK, false gives NO_HIGHLIGHT.
            isTaskForCurrentUserHighlightVM.setValue(isTaskForCurrentUser.getValue() ? ItemHighlightType.OK : ItemHighlightType.NO_HIGHLIGHT);

            // One flag drives two models: the clock icon is shown and the time text is bold only
            // for fixed-time tasks.
            var isFixedTimeTask = CareHomeTaskHelper.isFixedTimeTask(task.getActualStartDate(), task.getActualEndDate());
            fixedTimeIconVisibilityViewModel.setGone(!isFixedTimeTask);
            fixedTimeTextHighlightedViewModel.setValue(isFixedTimeTask);
            // Tasks supplied by another organisation than the practitioner's are shown disabled
            if (!CareHomeTaskHelper.isTaskOrgEqualsPractitionerOrg(task.getSupplier(), loginHierarchyService)) {
                // Only the time and title labels are disabled; the icons and highlight keep the
                // values set above.
                getTaskTimeLabelWVM().getVisibilityAndEnablementViewModel().setValue(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
                getTaskTitleLabelWVM().getVisibilityAndEnablementViewModel().setValue(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
            }
        }

        public VisibilityAndEnablementViewModel getNursingTaskIconVisibility() {
            return nursingTaskIconVisibility;
        }

        public BooleanViewModel getIsTaskForCurrentUser() {
            return isTaskForCurrentUser;
        }

        public ItemHighlightViewModel getIsTaskForCurrentUserHighlightVM() {
            return isTaskForCurrentUserHighlightVM;
        }

        /**
         * Returns this class's own model, set in the constructor, in place of the base class's.
         */
        @Override
        public VisibilityAndEnablementViewModel getFixedTimeIconVisibilityViewModel() {
            return fixedTimeIconVisibilityViewModel;
        }

        @Override
        public BooleanViewModel getFixedTimeTextHighlightedViewModel() {
            return fixedTimeTextHighlightedViewModel;
        }
    }
}
