/*
 * Holds everything the details pane shows: label models, observable lists, section visibility
 * models and a selection-valid flag. At most one of an activity configuration or a pathway
 * configuration is held, because each setter clears the other. Each setter then rebuilds all
 * derived state in initLabelWidgetViewModels, which has three branches: activity, pathway, and
 * nothing selected. resetItem clears both and leads to the nothing-selected branch. The fragment
 * binds to the getters once, so every exposed object is final and is updated in place rather than
 * replaced.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import com.privivio.cura.client.component.browser.BrowserDetailsViewModel;
import com.privivio.cura.client.core.domain.activity.PlanningSystemResources;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPackageValue;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActivitiesBrowserDetailsViewModel extends BrowserDetailsViewModel {

    /**
     * Resolved once and reused both for the initial info label and for the nothing-selected
     * branch.
     */
    private final String noActivitySelectedLabel;
    private final LabelWidgetViewModel activityInfoLabelWidgetViewModel;
    private final LabelWidgetViewModel activityVariantLabelWidgetViewModel;
    private final LabelWidgetViewModel activityDescriptionValueLabelWidgetViewModel;
    private final LabelWidgetViewModel activitySubactivitiesHeaderValueLabelWidgetViewModel;
    private final LabelWidgetViewModel cataloguesHeaderValueLabelViewModel;
    private final LabelWidgetViewModel activityObservationsHeaderValueLabelWidgetViewModel;
    private final LabelWidgetViewModel activityPackagesHeaderValueLabelWidgetViewModel;
    private final LabelWidgetViewModel activitySchedulingValueLabelWidgetViewModel;

    /**
     * Final lists refilled with replaceAll, so adapters bound to getObservableItems keep observing
     * the same instances.
     */
    private final ObservableArrayList<String> subactivities = new ObservableArrayList<>();
    private final ObservableArrayList<String> catalogues = new ObservableArrayList<>();
    private final ObservableArrayList<String> observations = new ObservableArrayList<>();
    private final ObservableArrayList<ActivityPackageValue> activityPackages = new ObservableArrayList<>();

    /**
     * Starts true. markAsInvalid sets it to false, and each non-empty selection sets it back to
     * true.
     */
    private final BooleanViewModel selectionValidBooleanViewModel;

    /**
     * Exposed through getActivityIsSelectedVisibilityModel. It is made visible when an activity or
     * pathway is set and gone otherwise, and the planning-type model copies it in the activity
     * branch.
     */
    private final VisibilityAndEnablementViewModel activityDetailsVisibilityModel;
    private final VisibilityAndEnablementViewModel planningTypeVisibilityModel;
    private final VisibilityAndEnablementViewModel subactivitiesVisibilityModel;
    private final VisibilityAndEnablementViewModel observationsVisibilityModel;
    private final VisibilityAndEnablementViewModel activityPackagesVisibilityModel;

    private final ResourceManager resourceManager;

    /**
     * At most one of these two is non-null; both null means nothing is selected.
     */
    private ActivityConfiguration activityConfiguration;
    private PathwayConfiguration pathwayConfiguration;

    @Inject
    public ActivitiesBrowserDetailsViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        this.noActivitySelectedLabel = resourceManager.getResource("activities_browser_no_activity_selected_label");
        this.activityInfoLabelWidgetViewModel = new LabelWidgetViewModel(noActivitySelectedLabel);
        this.activityVariantLabelWidgetViewModel = new LabelWidgetViewModel();
        // The description and catalogues labels start gone with empty text. They change text and
        // visibility together through setValueAndChangeVisibility, whereas the other sections use
        // separate visibility models.
        this.activityDescriptionValueLabelWidgetViewModel = LabelWidgetViewModel.createGone("");
        this.activitySubactivitiesHeaderValueLabelWidgetViewModel = new LabelWidgetViewModel();
        this.cataloguesHeaderValueLabelViewModel = LabelWidgetViewModel.createGone("");
        this.activityObservationsHeaderValueLabelWidgetViewModel = new LabelWidgetViewModel();
        this.activityPackagesHeaderValueLabelWidgetViewModel = new LabelWidgetViewModel();
        this.activitySchedulingValueLabelWidgetViewModel = new LabelWidgetViewModel();
        this.selectionValidBooleanViewModel = new BooleanViewModel(true);

        // Every section starts GONE, matching the nothing-selected state before any setter runs.
        this.activityDetailsVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        this.planningTypeVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        this.subactivitiesVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        this.observationsVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        this.activityPackagesVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    }

    /**
     * Each setter call rebuilds the derived state, so the rebuild runs twice here and ends in the
     * nothing-selected branch.
     */
    @Override
    public void resetItem() {
        setActivityConfiguration(null);
        setPathwayConfiguration(null);
    }

    public ActivityConfiguration getActivityConfiguration() {
        return activityConfiguration;
    }

    /**
     * Passing null clears both configurations, which is how resetItem reaches the empty state.
     */
    public void setActivityConfiguration(ActivityConfiguration activityConfiguration) {
        this.activityConfiguration = activityConfiguration;
        this.pathwayConfiguration = null;
        initLabelWidgetViewModels();
    }

    /**
     * Clears any activity so that initLabelWidgetViewModels takes the pathway branch, or the empty
     * branch when null is passed.
     */
    public void setPathwayConfiguration(PathwayConfiguration pathwayConfiguration) {
        this.activityConfiguration = null;
        this.pathwayConfiguration = pathwayConfiguration;
        initLabelWidgetViewModels();
    }

    public LabelWidgetViewModel getActivityInfoLabelWidgetViewModel() {
        return activityInfoLabelWidgetViewModel;
    }

    public BooleanViewModel getSelectionValidBooleanViewModel() {
        return selectionValidBooleanViewModel;
    }

    /**
     * Only turns the name colour to the error state. The next setter call resets the flag to true.
     */
    public void markAsInvalid() {
        selectionValidBooleanViewModel.setValue(false);
    }

    /**
     * The lists are exposed as observable views; callers observe them but refill only through the
     * setters.
     */
    public ObservableItems<String> getSubactivities() {
        return subactivities.getObservableItems();
    }

    public ObservableItems<String> getCatalogues() {
        return catalogues.getObservableItems();
    }

    public ObservableItems<String> getObservations() {
        return observations.getObservableItems();
    }

    public ObservableItems<ActivityPackageValue> getActivityPackages() {
        return activityPackages.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getActivityIsSelectedVisibilityModel() {
        return activityDetailsVisibilityModel;
    }

    public LabelWidgetViewModel getActivityVariantLabelWidgetViewModel() {
        return activityVariantLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getActivityDescriptionValueLabelWidgetViewModel() {
        return activityDescriptionValueLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getActivitySubactivitiesHeaderValueLabelWidgetViewModel() {
        return activitySubactivitiesHeaderValueLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getCataloguesHeaderValueLabelViewModel() {
        return cataloguesHeaderValueLabelViewModel;
    }

    public LabelWidgetViewModel getActivityObservationsHeaderValueLabelWidgetViewModel() {
        return activityObservationsHeaderValueLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getActivityPackagesHeaderValueLabelWidgetViewModel() {
        return activityPackagesHeaderValueLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getActivitySchedulingValueLabelWidgetViewModel() {
        return activitySchedulingValueLabelWidgetViewModel;
    }

    public VisibilityAndEnablementViewModel getPlanningTypeVisibilityModel() {
        return planningTypeVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getSubactivitiesVisibilityModel() {
        return subactivitiesVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getObservationsVisibilityModel() {
        return observationsVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getActivityPackagesVisibilityModel() {
        return activityPackagesVisibilityModel;
    }

    /**
     * The activity branch is checked first. The lists are filled before the labels and visibility
     * are set because the header and visibility decisions below read catalogues, subactivities,
     * observations and activityPackages.
     */
    private void initLabelWidgetViewModels() {
        if (activityConfiguration != null) {
            subactivities.replaceAll(activityConfiguration.getSubactivities());
            // Catalogues are shown by each CodeDTO's value string.
            catalogues.replaceAll(Iterables.map(activityConfiguration.getCatalogues(), CodeDTO::getValue));
            observations.replaceAll(getTitlesFromObservationDefinitions(activityConfiguration.getDesiredObservationCodes()));
            activityPackages.replaceAll(activityConfiguration.getActivityPackageServices());

            // The info line joins two parts with ", ": display text "X" and paragraph "Y" show as
            // "X, Y".
            activityInfoLabelWidgetViewModel.setValue(activityConfiguration.getActivity().getDisplayText() + ", " + activityConfiguration.getLegalParagraph());
            activityVariantLabelWidgetViewModel.setValue(activityConfiguration.getVariant());
            activityDescriptionValueLabelWidgetViewModel.setValueAndChangeVisibility(activityConfiguration.getDescription());
            activitySubactivitiesHeaderValueLabelWidgetViewModel.setValue(resourceManager.getResource("activity_subactivities_header"));
            // When there are no catalogues, the header text is empty, and text and visibility
            // change through the same call.
            cataloguesHeaderValueLabelViewModel.setValueAndChangeVisibility(catalogues.isEmpty() ? "" : resourceManager.getResource("activity_catalogues_header"));
            activityObservationsHeaderValueLabelWidgetViewModel.setValue(resourceManager.getResource("activities_browser_associated_observations"));
            activityPackagesHeaderValueLabelWidgetViewModel.setValue(resourceManager.getResource("activity_activitypackages_header"));
            activitySchedulingValueLabelWidgetViewModel.setValue(PlanningSystemResources.getResource(activityConfiguration.getPlanningSystem(), resourceManager));
            selectionValidBooleanViewModel.setValue(true);

            activityDetailsVisibilityModel.setVisibleAndEnabled();
            // activityDetailsVisibilityModel was just made visible and enabled, so planning type
            // ends up visible unless the category is assistive aids, in which case it is GONE.
            planningTypeVisibilityModel.setValue(isAssistiveAidsCategory() ? VisibilityAndEnablement.GONE : (VisibilityAndEnablement) activityDetailsVisibilityModel.getValue());
            // The subactivities section is hidden for assistive aids or when the list is empty; an
            // assistive-aids activity with subactivities still hides it.
            subactivitiesVisibilityModel.setValue((isAssistiveAidsCategory() || subactivities.isEmpty()) ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            observationsVisibilityModel.setValue(observations.isEmpty() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            activityPackagesVisibilityModel.setValue(activityPackages.size() > 0 ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        } else if (pathwayConfiguration != null) {
            // Each pathway activity is shown by its activity string, in pathway order.
            List<String> subactivitiesAsStringList = new ArrayList<>();
            for (PathwayConfiguration.PathwayActivity pathwayActivity : pathwayConfiguration.getPathwayActivities()) {
                subactivitiesAsStringList.add(pathwayActivity.getActivityString());
            }
            subactivities.replaceAll(subactivitiesAsStringList);
            catalogues.replaceAll(Iterables.map(pathwayConfiguration.getCatalogues(), CodeDTO::getValue));
            // Observations and packages are emptied so that entries from a previously shown
            // activity do not stay in the bound lists; their sections are also set to gone below.
            observations.replaceAll(new ArrayList<>());
            activityPackages.replaceAll(new ArrayList<>());

            activityInfoLabelWidgetViewModel.setValue(pathwayConfiguration.getName() + ", " + pathwayConfiguration.getParagraph());
            // Variant and scheduling texts are set to null. The scheduling section is hidden by
            // the planning-type model, and the observations and packages headers are left
            // unchanged because their sections are gone.
            activityVariantLabelWidgetViewModel.setValue(null);
            activityDescriptionValueLabelWidgetViewModel.setValueAndChangeVisibility(pathwayConfiguration.getDescription());
            activitySubactivitiesHeaderValueLabelWidgetViewModel.setValue(resourceManager.getResource("pathway_subactivities_header"));
            cataloguesHeaderValueLabelViewModel.setValueAndChangeVisibility(catalogues.isEmpty() ? "" : resourceManager.getResource("activity_catalogues_header"));
            activitySchedulingValueLabelWidgetViewModel.setValue(null);
            selectionValidBooleanViewModel.setValue(true);

            activityDetailsVisibilityModel.setVisibleAndEnabled();
            planningTypeVisibilityModel.setValue(VisibilityAndEnablement.GONE);
            subactivitiesVisibilityModel.setValue(subactivities.isEmpty() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            observationsVisibilityModel.setGone();
            activityPackagesVisibilityModel.setGone();
        } else {
            // In this branch the lists keep their previous contents and the variant and scheduling
            // texts are left unchanged; only their sections are hidden.
            activityInfoLabelWidgetViewModel.setValue(noActivitySelectedLabel);
            activityDetailsVisibilityModel.setGone();
            activityDescriptionValueLabelWidgetViewModel.setValueAndChangeVisibility("");
            planningTypeVisibilityModel.setGone();
            subactivitiesVisibilityModel.setGone();
            cataloguesHeaderValueLabelViewModel.setGone();
            observationsVisibilityModel.setGone();
            activityPackagesVisibilityModel.setGone();
        }
    }

    /**
     * Returns each code's value string in input order, with the list presized to the input; a null
     * argument throws on size().
     */
    private List<String> getTitlesFromObservationDefinitions(List<CodeDTO<DynamicObservationDefinition>> codeDTOs) {
        List<String> listOfObservationDisplayTitles = new ArrayList<>(codeDTOs.size());
        for (CodeDTO<DynamicObservationDefinition> codeDTO : codeDTOs) {
            listOfObservationDisplayTitles.add(codeDTO.getValue());
        }
        return listOfObservationDisplayTitles;
    }

    /**
     * Requires a non-null activityConfiguration; it is called only inside the activity branch. The
     * enum constant is compared by identity.
     */
    private boolean isAssistiveAidsCategory() {
        return activityConfiguration.getActivityCategory() == ActivityCategoryValueSet.ASSISTIVE_AIDS;
    }
}
