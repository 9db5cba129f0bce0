/*
 * Builds and keeps the display state of one health problem area card in a condition list: title
 * labels, relevancy icon, not-relevant reason, timestamp, collapse control, the child items under
 * the card and a popup menu of actions. The constructor wires services and the menu, but init must
 * run before any other method, because almost every member reads the area model, the condition
 * lists or the action model that only init sets. init fills two lists: one holds only the
 * condition items, the other also gets an area-documentation item and a potential-problems item at
 * its front. A listener on the mixed list recomputes visibility whenever it changes. The actions
 * either navigate to other screens with a target that leads back to the health condition list, run
 * a service call through the async executor after a confirmation dialog, or save a relevancy
 * change through the action model.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.component.clinicalimpression.ConditionUtil;
import com.privivio.cura.client.component.clinicalimpression.HealthEvaluationIconicsStates.AreaRelevancy;
import com.privivio.cura.client.component.clinicalimpression.condition.ConditionCompactViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthAreaCreateNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthAreaEditNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthAreaReadOnlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionCreateNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionListNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionScroller;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.PotentialProblemsCreateEditNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.PotentialProblemsReadonlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListActionModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListDataModel;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterAreaFollowupNavigationParameter;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupNavigationParameter;
import com.privivio.cura.client.component.followup.seefollowups.SeeFollowupsNavigationParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionToProblemAreaMap;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaToValueSetMap;
import com.privivio.cura.client.core.domain.potentialproblems.PotentialProblemsDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.HealthAreaService;
import com.privivio.cura.client.core.service.fhir.potentialproblems.PotentialProblemsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;

public class HealthConditionProblemAreaViewModel {
    
    /**
     * Fragment key for viewModelStorage in the add-condition flow; since it is the class name,
     * every card stores under the same key.
     */
    private static final String FRAGMENT_KEY_PROBLEM_AREA = HealthConditionProblemAreaViewModel.class.getName();

    private HealthConditionListDataModel healthConditionListDataModel;
    private Reference<CuraCitizen> currentCitizen;
    
    /**
     * Holds only condition items; it feeds follow-up id collection, the available-condition filter
     * and the check that blocks marking the area not relevant.
     */
    private ObservableArrayList<HealthConditionListItemViewModel> conditions;
    /**
     * Mixed list shown under the card: the same conditions, plus an optional area-documentation
     * item and potential-problems item placed first by init; whether it is empty decides between
     * the relevancy icon and the collapse control.
     */
    private ObservableArrayList<HealthAreaAndConditionSharedItemViewModel> areaAndConditions;
    
    private HealthProblemAreaModel healthProblemAreaModel;
    private HealthProblemArea healthProblemArea;
    
    /**
     * May be null; hasPotentialProblems and the popup actions' isEnable methods each test it for
     * null before reading its id or isActive.
     */
    private PotentialProblemsDTO potentialProblemsDTO;
    
    /**
     * Plain area name, disabled by init when the area is not relevant; the card label in the next
     * field adds the recorded date instead.
     */
    private final LabelWidgetViewModel problemAreaNameStringModel = LabelWidgetViewModel.createVisibleAndEnabled();
    private final LabelWidgetViewModel areaCardNameStringModel = new LabelWidgetViewModel();
    
    /**
     * Starts gone; init makes it visible only when hasPotentialProblems is true, which guards the
     * non-null id that the click handler reads.
     */
    private final ButtonViewModel potentialProblemsViewModel = new ButtonViewModel(new ShowPotentialProblemsFromCardAction(), VisibilityAndEnablementViewModel.createGone());
    private final LabelWidgetViewModel areaNotRelevantReason = LabelWidgetViewModel.createVisibleAndEnabled();
    /**
     * Set to gone by updateVisibilityModels when every condition of this area is already on the
     * card, so the add button has nothing to offer.
     */
    private final VisibilityAndEnablementViewModel addConditionVisibility = new VisibilityAndEnablementViewModel();
    
    private final IconViewModel<AreaRelevancy> relevancyStateModel =
    		new IconViewModel<>(AreaRelevancy.RELEVANT, new VisibilityAndEnablementViewModel());
    private final CollapseExpandViewModel collapseExpandStateModel = CollapseExpandViewModel.createVisibleExpanded(false);
    
    /**
     * Switches the area between relevant and not relevant; updateVisibilityBasedOnConditions hides
     * it as soon as the card has any item.
     */
    private final ButtonViewModel toggleConditionRelevancyButtonViewModel = new ButtonViewModel(new ToggleProblemAreaRelevancyButtonCallback(), new VisibilityAndEnablementViewModel());
    
    private final HealthAreaService healthAreaService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final UserContext userContext;
    private final Provider<HealthAreaDocItemViewModel> healthAreaDocItemViewModelProvider;
    private final Provider<PotentialProblemsSharedItemViewModel> potentialProblemsSharedItemViewModelProvider;
	private final PotentialProblemsService potentialProblemsService;
	private final ViewModelStorage viewModelStorage;
	/**
	 * Popup menu entries in the fixed order added by the constructor; each entry's isEnable
	 * decides whether it can be chosen.
	 */
	private final ObservableArrayList<PopupAction> popupActions;

    /**
     * Timestamp shown only while the area is marked not relevant; init loads it with the timestamp
     * it receives.
     */
    private final TimestampWidgetViewModel timestampOnIrrelevantAreaViewModel;
    /**
     * Set by init and used by markAsRelevant and markAsNotRelevant to save the area resource.
     */
    private HealthConditionListActionModel actionModel;

    /**
     * Stores the injected services and builds the ten popup actions; resourceManager is assigned
     * before the actions are created because each action's constructor reads it for its title. The
     * card holds no area data until init is called.
     */
    @Deprecated
    @Inject
    public HealthConditionProblemAreaViewModel(final HealthAreaService healthAreaService,
    		final DialogService dialogService,
    		final NavigationService navigationService,
    		final ResourceManager resourceManager,
    		final AsyncExecutor asyncExecutor,
    		final UserContext userContext,
    		final Provider<HealthAreaDocItemViewModel> healthAreaDocItemViewModelProvider,
    		final Provider<PotentialProblemsSharedItemViewModel> potentialProblemsSharedItemViewModelProvider,
    		final PotentialProblemsService potentialProblemsService,
    		final ViewModelStorage viewModelStorage) {
        this.healthAreaService = healthAreaService;
        this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.userContext = userContext;
        this.healthAreaDocItemViewModelProvider = healthAreaDocItemViewModelProvider;
		this.potentialProblemsSharedItemViewModelProvider = potentialProblemsSharedItemViewModelProvider;
        this.potentialProblemsService = potentialProblemsService;
		this.viewModelStorage = viewModelStorage;
        
    	this.popupActions = new ObservableArrayList<>();

    	this.popupActions.add(new CreateHealthAreaDocAction());
    	this.popupActions.add(new EditHealthAreaDocAction());
    	this.popupActions.add(new ShowHealthAreaDocAction());
    	this.popupActions.add(new FinishHealthAreaDocAction());
    	this.popupActions.add(new CreatePotentialProblemsAction());
    	this.popupActions.add(new ShowPotentialProblemsAction());
    	this.popupActions.add(new EditPotentialProblemsAction());
    	this.popupActions.add(new EndPotentialProblemsAction());
    	this.popupActions.add(new RegisterGroupFollowupAction());
    	this.popupActions.add(new SeeFollowupsAction());
    	timestampOnIrrelevantAreaViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
    }

    /**
     * Copies the given condition view models into both lists, stores the area model, citizen,
     * action model and data model, then inserts the optional front items and sets labels and
     * visibility. Example: a documented area with active potential problems and two conditions
     * gives the mixed list [area doc item, potential problems item, condition 1, condition 2].
     * Returns this so creation and init can be chained.
     */
    public HealthConditionProblemAreaViewModel init(final HealthProblemAreaModel healthProblemAreaModel,
            TimestampDTO timestamp, final List<HealthConditionListItemViewModel> conditions,
            final HealthConditionListActionModel actionModel, final Reference<CuraCitizen> currentCitizen,
            final boolean isStateExpanded, final HealthConditionListDataModel dataModel, final Date current, final PotentialProblemsDTO potentialProblemsDTO) {
        this.conditions = new ObservableArrayList<>(conditions);
    	this.areaAndConditions = new ObservableArrayList<>(conditions);
    	this.actionModel = actionModel;
    	this.currentCitizen = currentCitizen;
        this.healthConditionListDataModel = dataModel;
    	this.healthProblemAreaModel = healthProblemAreaModel;
    	this.healthProblemArea = healthProblemAreaModel.getAreaClassification();
        this.collapseExpandStateModel.setStateExpanded(isStateExpanded);
        timestampOnIrrelevantAreaViewModel.initialize(timestamp);
        this.potentialProblemsDTO = potentialProblemsDTO;
        
        // Computed once before the inserts; the area-doc item reads the resource's follow-up data,
        // so a documented area is expected to have a resource.
        boolean hasEvaluation = this.isAreaDocumented();
		
		// Counts the inserted front items so the potential-problems item lands right after the
		// area-doc item, not at index 0.
		int areaAndConditionsIndex = 0;
		
        if(hasEvaluation) {
			// The area-doc item is given showAreaDoc as its click handler, so clicking it opens
			// the read-only area view with a return to the condition list.
			areaAndConditions.add(areaAndConditionsIndex++,
					this.healthAreaDocItemViewModelProvider.get().init(current, healthProblemArea.getProblemAreaForLocale(),
							healthProblemAreaModel.getCitizenWish(), healthProblemAreaModel.getDateRecorded(),
							UnfinishedDocumentationDTO.fromUnfinishedResource(healthProblemAreaModel.getResource()),
							timestamp,
	                        healthProblemAreaModel.getResource().getFollowUp().getFollowupDate(), healthProblemAreaModel.getResource().getFollowUp().getResponsibleFollowupOrganization(),
	                        this::showAreaDoc, FHIRId.valueOf(healthProblemAreaModel.getResource().getId()), healthProblemAreaModel));
        }
		
        if(hasPotentialProblems()) {
        	// Inserted with showPotentialProblems as its handler; hasPotentialProblems has already
        	// ensured the DTO and its id are present.
        	areaAndConditions.add(areaAndConditionsIndex++,
        			this.potentialProblemsSharedItemViewModelProvider.get().init(potentialProblemsDTO, this::showPotentialProblems));
        }
		
        problemAreaNameStringModel.setValue(healthProblemAreaModel.getAreaClassification().getProblemAreaForLocale());
		// Disables the name label for a not-relevant area; updateVisibilityBasedOnRelevancy does
		// not touch this label, so it is set only here.
		problemAreaNameStringModel.setEnablement(!healthProblemAreaModel.isNotRelevant());
        areaNotRelevantReason.setValue(healthProblemAreaModel.getStatusReason());
        // Run once by hand because the listener is attached only on the next line, so the inserts
        // above do not trigger it.
        updateVisibilityModels();
        areaAndConditions.getObservableItems().addPropertyChangeListener(new AreaAndConditionsListListener());

		// Adds the recorded date only when the area is documented; for example a name "X" becomes
		// "X (<recorded date>)", and an undocumented area keeps just "X".
		String dateString = isAreaDocumented()
				? (" (" + DateUtil.getDisplayDateString(healthProblemAreaModel.getDateRecorded(), DateUtil.DATE_ONLY) + ")")
				: "";
        areaCardNameStringModel.setValue(healthProblemAreaModel.getAreaClassification().getProblemAreaForLocale() + dateString);
        
        potentialProblemsViewModel.setGone(!hasPotentialProblems());
        
        return this;
    }
    
    /**
     * True only when a DTO exists, has an id and is active; a null DTO, a missing id or an ended
     * record all give false.
     */
    public boolean hasPotentialProblems() {
    	return potentialProblemsDTO != null && potentialProblemsDTO.id != null && potentialProblemsDTO.isActive;
    }

	/**
	 * Reacts to any property change of the mixed list by recomputing every visibility model, so
	 * adds and removes keep the card in step.
	 */
	class AreaAndConditionsListListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            updateVisibilityModels();
        }
    }

    /**
     * Collects ids from documented conditions only, adding the goal id and then the condition id,
     * so each documented condition contributes two ids. Example: three conditions of which two are
     * documented give four ids; no documented conditions give an empty list.
     */
    private List<IdDt> getActiveHealthConditionsAndGoalsIdsForFollowup(ObservableArrayList<HealthConditionListItemViewModel> conditions){
    	List<IdDt> healthConditionAndGoalsIds = new ArrayList<IdDt>();
    	for(HealthConditionListItemViewModel model : conditions){
    		if(model.getHealthConditionModel().isDocumented()){
    			healthConditionAndGoalsIds.add(model.getHealthConditionModel().getCuraHealthGoal().getId());
    			healthConditionAndGoalsIds.add(model.getHealthConditionModel().getCuraHealthCondition().getId());
    		}
    	}
    	return healthConditionAndGoalsIds;
    }
    
    public LabelWidgetViewModel getAreaCardNameStringModel() {
    	return areaCardNameStringModel;
    }
    
    /**
     * Entry point from the card itself: a documented area opens the read-only view and then
     * returns to the citizen context clinical impression page, unlike showAreaDoc which returns to
     * the condition list; an undocumented area shows an information dialog naming the area
     * instead.
     */
    public void showAreaDocFromCard() {
		if(isAreaDocumented()) {
			
			final HealthAreaReadOnlyNavigationParameter parameter = new HealthAreaReadOnlyNavigationParameter(this.healthProblemAreaModel.getResource().getId(), getActiveHealthConditionsAndGoalsIdsForFollowup(this.conditions), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, ClinicalImpressionPageViewModel.class));
	        navigationService.navigateTo(NavigationNameValue.EDIT_HEALTH_AREA, parameter);
		} else {
			String message = resourceManager.getResource("area_documentation_not_created_message", healthProblemAreaModel.getAreaClassification().getProblemAreaForLocale());
			
    		dialogService.showInformation(message,
                    resourceManager.getResource("area_documentation_not_created_title"),
                    resourceManager.getResource("ok_button"));
		}
    }
    
    
    public ButtonViewModel getPotentialProblemsViewModel() {
    	return potentialProblemsViewModel;
    }
    
    /**
     * Reads potentialProblemsDTO.id without a null check; it is reached only through the card
     * button, which init shows only when hasPotentialProblems holds.
     */
    private void showPotentialProblemsFromCard() {
    	final AbstractNavigationParameter parameter = new PotentialProblemsReadonlyNavigationParameter(potentialProblemsDTO.id.getIdDt());
		parameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, ClinicalImpressionPageViewModel.class));
    	navigationService.navigateTo(NavigationNameValue.EDIT_POTENTIAL_PROBLEMS, parameter);
    }

    /**
     * Builds the return target for screens opened from this card: the health condition list, with
     * a parameter carrying the data model's collapse/expand state model.
     */
    private NavigationTarget getParamToNavigateBackToHereAfterwards() {
        HealthConditionListNavigationParameter parameter =
                new HealthConditionListNavigationParameter(null, healthConditionListDataModel.getCollapseExpandStateModel());

        NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.HEALTH_CONDITION_LIST);
        navigationTarget.setNavigateBackParameter(parameter);
        return navigationTarget;
    }
    
    /**
     * Looks at the condition list only, not the front items, and is true once any condition
     * reports itself documented.
     */
    public boolean hasDocumentedConditions() {
    	return conditions.stream().anyMatch(ConditionCompactViewModel::isDocumented);
    }
    
    public boolean isAreaDocumented() {
    	return healthProblemAreaModel.isAreaDocumented();
    }
    
    public boolean hasAreaBeenDocumented() {
        return healthProblemAreaModel.hasAreaBeenDocumented();
    }
    
    /**
     * Opens the read-only area view for the existing resource id, passing the documented condition
     * and goal ids, and returns to the condition list.
     */
    private void showAreaDoc() {
		final HealthAreaReadOnlyNavigationParameter parameter = new HealthAreaReadOnlyNavigationParameter(this.healthProblemAreaModel.getResource().getId(), getActiveHealthConditionsAndGoalsIdsForFollowup(this.conditions), getParamToNavigateBackToHereAfterwards());
        navigationService.navigateTo(NavigationNameValue.EDIT_HEALTH_AREA, parameter);
    }
    
    /**
     * Same as showAreaDoc but in edit mode; it needs a resource, so CreateHealthAreaDocAction
     * calls it only when one exists.
     */
    private void editAreaDoc() {
    	final HealthAreaEditNavigationParameter parameter = new HealthAreaEditNavigationParameter(this.healthProblemAreaModel.getResource().getId(), getActiveHealthConditionsAndGoalsIdsForFollowup(this.conditions), getParamToNavigateBackToHereAfterwards());
        navigationService.navigateTo(NavigationNameValue.EDIT_HEALTH_AREA, parameter);
    }
    
    /**
     * No resource id exists yet, so the area classification is mapped to its value-set entry and
     * then to a CodeDTO to tell the edit screen which area to create.
     */
    private void createAreaDoc() {
    	final HealthAreaCreateNavigationParameter parameter = new HealthAreaCreateNavigationParameter(CodeDTO.mapDTO(
    			HealthProblemAreaToValueSetMap.getAreaValueSetFromClassifiation(healthProblemArea)), getActiveHealthConditionsAndGoalsIdsForFollowup(this.conditions), getParamToNavigateBackToHereAfterwards());
        navigationService.navigateTo(NavigationNameValue.EDIT_HEALTH_AREA, parameter);
    }
    
    /**
     * Shared by the create and edit potential-problems actions, which differ only in isEnable. A
     * null DTO or a DTO without an id opens the screen with a null id; otherwise the existing
     * record id is passed.
     */
    private void createOrEditPotentialProblems() {
		AbstractNavigationParameter parameter;
		if (potentialProblemsDTO == null) {
			parameter = new PotentialProblemsCreateEditNavigationParameter(null, this.healthProblemArea);
		} else {
			IdDt problemId;
			if (potentialProblemsDTO.id != null) {
				problemId = potentialProblemsDTO.id.getIdDt();
			} else {
				problemId = null;
			}
			parameter = new PotentialProblemsCreateEditNavigationParameter(problemId, this.healthProblemArea);
		}
		parameter.setNavigateToAfter(getParamToNavigateBackToHereAfterwards());
		navigationService.navigateTo(NavigationNameValue.EDIT_POTENTIAL_PROBLEMS, parameter);
	}
    
	/**
	 * Reads the DTO id without a null check; its callers are the shared item, added only when
	 * hasPotentialProblems holds, and ShowPotentialProblemsAction, whose isEnable requires a
	 * non-null id.
	 */
	private void showPotentialProblems() {
		final AbstractNavigationParameter parameter = new PotentialProblemsReadonlyNavigationParameter(
				this.potentialProblemsDTO.id.getIdDt());
		parameter.setNavigateToAfter(getParamToNavigateBackToHereAfterwards());
		navigationService.navigateTo(NavigationNameValue.EDIT_POTENTIAL_PROBLEMS, parameter);
	}
    
    /**
     * Called by init and by the list listener; it recomputes the add button from the remaining
     * conditions, then the relevancy-related models, then the models that depend on whether the
     * card has items.
     */
    private void updateVisibilityModels() {
        addConditionVisibility.setValue(getAvailableConditions().isEmpty()
                ? VisibilityAndEnablement.GONE
                : VisibilityAndEnablement.VISIBLE_AND_ENABLED);

        updateVisibilityBasedOnRelevancy();
        updateVisibilityBasedOnConditions();
    }

    /**
     * For a not-relevant area the icon shows NOT_RELEVANT, the timestamp is shown disabled and the
     * reason is shown only when it is not null or empty; for a relevant area both reason and
     * timestamp are gone. Visibility of the icon itself is left to
     * updateVisibilityBasedOnConditions.
     */
    void updateVisibilityBasedOnRelevancy() {
    	if (healthProblemAreaModel.isNotRelevant()) {
    		relevancyStateModel.setValue(AreaRelevancy.NOT_RELEVANT);
    		timestampOnIrrelevantAreaViewModel.setVisibleAndDisabled();

            boolean statusReasonProvided = StringUtils.isNotEmpty(healthProblemAreaModel.getStatusReason());
            if (statusReasonProvided) {
                areaNotRelevantReason.setVisibleAndDisabled();
            } else {
                areaNotRelevantReason.setGone();
            }
    	} else {
    		relevancyStateModel.setValue(AreaRelevancy.RELEVANT);
    		areaNotRelevantReason.setGone();
            timestampOnIrrelevantAreaViewModel.setGone();
        }
    }

    /**
     * An empty card shows the relevancy icon and hides the collapse control; any item swaps them.
     * Only the non-empty branch touches the toggle button, and nothing in this class makes it
     * visible again.
     */
    private void updateVisibilityBasedOnConditions() {
        if (areaAndConditions.isEmpty()) {
            relevancyStateModel.setVisibleAndEnabled();
            collapseExpandStateModel.setInvisible();
        } else {
            relevancyStateModel.setInvisible();
            collapseExpandStateModel.setVisibleAndEnabled();
            toggleConditionRelevancyButtonViewModel.setGone();
        }
    }

    /**
     * True when the area has a backing resource; SeeFollowupsAction relies on it before reading
     * the resource id.
     */
    public boolean hasResourceToSave() {
        return healthProblemAreaModel.getResource() != null;
    }

    public HealthProblemAreaModel getHealthProblemAreaModel() {
        return healthProblemAreaModel;
    }
    
    public HealthProblemArea getHealthProblemArea() {
        return healthProblemArea;
    }

    public PotentialProblemsDTO getPotentialProblems() {
    	return potentialProblemsDTO;
    }
    
    /**
     * Sorts the condition list in place by the order of its value-set entries on every call, so
     * callers see the list in that order.
     */
    public ObservableItems<HealthConditionListItemViewModel> getHealthConditionModels() {
        conditions.sort(Comparator.comparing(model -> model.getHealthCondition().ordinal()));
        return conditions.getObservableItems();
    }

	/**
	 * Sorts the mixed list in place on every call; two condition items are ordered by their
	 * value-set entries, and for any pair that includes a front item the comparator answers 1.
	 */
	public ObservableItems<HealthAreaAndConditionSharedItemViewModel> getAreaAndConditionViewModels() {
		this.areaAndConditions.sort(new Comparator<HealthAreaAndConditionSharedItemViewModel>() {
			@Override
			public int compare(HealthAreaAndConditionSharedItemViewModel o1, HealthAreaAndConditionSharedItemViewModel o2) {
				
				if(o1 instanceof HealthConditionListItemViewModel && o2 instanceof HealthConditionListItemViewModel) {
					HealthConditionListItemViewModel hcListItemViewModel1 = (HealthConditionListItemViewModel) o1;
					HealthConditionListItemViewModel hcListItemViewModel2 = (HealthConditionListItemViewModel) o2;
					
					return hcListItemViewModel1.getHealthCondition().compareTo(hcListItemViewModel2.getHealthCondition());
				}
				
				return 1;	
			}
		});

		return areaAndConditions.getObservableItems();
	}

	public LabelWidgetViewModel getProblemAreaNameStringModel() {
		return problemAreaNameStringModel;
	}
    
    public LabelWidgetViewModel getAreaNotRelevantReason() {
        return areaNotRelevantReason;
    }

    public TimestampWidgetViewModel getTimestampOnIrrelevantAreaViewModel() {
        return timestampOnIrrelevantAreaViewModel;
    }

    public ObservableItems<PopupAction> getPopupActions() {
    	return popupActions.getObservableItems();
    }

    /**
     * Walks the mixed list, including the front items, and scrolls to the first item that claims
     * the given id; returns false when nothing matches or the list is empty.
     */
    public boolean scrollToCondition(final HealthConditionScroller condition) {
    	for(final HealthAreaAndConditionSharedItemViewModel it : this.areaAndConditions) {
    		if(it.isShowingItem(condition.healthConditionOrAreaId)) {
    			it.scrollToItem();
    			return true;
    		}
    	}
    	return false;
    }

    public void addCondition(final HealthConditionListItemViewModel viewModel) {
        // conditions must be updated first, otherwise 'areaAndConditions' change listener (see updateVisibilityModels) will not take effect
        this.conditions.add(viewModel);
    	this.areaAndConditions.add(viewModel);
    }

    public ButtonViewModel getAddConditionButtonModel() {
        // Returns a new button model on each call with a fresh callback; its visibility is driven
        // separately through getAddConditionVisibility.
        return new ButtonViewModel(new AddConditionButtonCallback());
    }

    public ButtonViewModel getToggleConditionRelevancyButtonModel() {
        return toggleConditionRelevancyButtonViewModel;
    }

	public IconViewModel<AreaRelevancy> getRelevancyStateModel() {
		return relevancyStateModel;
	}

	public CollapseExpandViewModel getCollapseExpandStateModel() {
		return collapseExpandStateModel;
	}

    public VisibilityAndEnablementViewModel getAddConditionVisibility() {
        return addConditionVisibility;
    }

    /**
     * Maps each localized condition name to its value-set entry in the sorted order from
     * getAvailableConditions, skipping the entry whose code is "I12.5"; LinkedHashMap keeps that
     * order for the dialog. Two entries with the same localized name would leave one key holding
     * the later entry at the earlier position.
     */
    LinkedHashMap<String, HealthConditionValueSet> createOptionsList() {
        final LinkedHashMap<String, HealthConditionValueSet> optionsList = new LinkedHashMap<>();
        for (final HealthConditionValueSet condition : getAvailableConditions()) {
            if (!condition.getCode().equals("I12.5")) {
                optionsList.put(condition.getConditionForLocale(), condition);
            }
        }
        return optionsList;
    }

    /**
     * Takes the conditions mapped to this area, removes each one already on the card and sorts the
     * rest by value-set order. Example: an area mapped to [A, B, C] with B already present yields
     * [A, C]; an empty result hides the add button.
     */
    private List<HealthConditionValueSet> getAvailableConditions() {
        final List<HealthConditionValueSet> conditionsForArea = HealthConditionToProblemAreaMap
                .getConditionsForArea(healthProblemArea);

        for (final HealthConditionListItemViewModel item : conditions) {
            conditionsForArea.remove(item.getHealthCondition());
        }
        conditionsForArea.sort(Comparator.comparing(condition -> condition.ordinal()));
        return conditionsForArea;
    }

    /**
     * Shows a choice list of the conditions still missing; on a choice it builds a new condition
     * model for the current citizen, stores it in view model storage and opens the create screen
     * with the storage pointer, returning to the condition list with its collapse/expand state.
     */
    class AddConditionButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            final LinkedHashMap<String, HealthConditionValueSet> displayItems = createOptionsList();

            dialogService.showOptionsList(displayItems,
                    resourceManager.getResource("choose_health_condition_classification"),
                    new ConfirmActionWithValue<HealthConditionValueSet>() {
                        @Override
                        public void execute(final HealthConditionValueSet item) {
                            final HealthConditionModel model = new HealthConditionModel(item, currentCitizen);
                            // The model itself is not passed to the next screen; only the pointer
                            // from storage goes into the navigation parameter.
                            final StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_PROBLEM_AREA, model);
                            
                            final HealthConditionCreateNavigationParameter createHealthConditionNavigationParam =
                                    new HealthConditionCreateNavigationParameter(pointer);

                            final HealthConditionListNavigationParameter parameter = new HealthConditionListNavigationParameter(null,
                            		healthConditionListDataModel.getCollapseExpandStateModel());
                            final NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.HEALTH_CONDITION_LIST);
                            navigationTarget.setNavigateBackParameter(parameter);
                            createHealthConditionNavigationParam.setNavigateToAfter(navigationTarget);

                            navigationService.navigateTo(NavigationNameValue.EDIT_HEALTH_CONDITION, createHealthConditionNavigationParam);
                        }
                    });
        }
    }

    /**
     * Dispatches on the current state: a not-relevant area is saved as relevant at once, a
     * relevant one first asks for a reason.
     */
    class ToggleProblemAreaRelevancyButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
			if(healthProblemAreaModel.isNotRelevant()) {
				markAsRelevant();
			} else {
				showSpecifyNotRelevantReasonDialog();
			}
        }
    }

    private void showSpecifyNotRelevantReasonDialog() {
        // Refuses with IllegalStateException when the card holds any condition; the toggle button
        // is hidden as soon as the mixed list has items, and every condition is also in that list.
        if (!conditions.isEmpty()) {
            throw new IllegalStateException("Cannot mark area as 'not relevant' when evaluations already exist");
        }

        // All text arguments are resource keys, and the edit field starts empty.
        dialogService.showTextEditDialog("health_condition_group_not_actual_reason", "ok_button",
                "cancel_meaning_do_something", "health_condition_group_not_actual_reason_hint", StringUtils.EMPTY,
				new ConfirmActionWithValue<String>() {
					@Override
					public void execute(String reason) {
						// Only a non-null reason marks the area not relevant; an empty string
						// still goes through and is stored as the reason.
						if (reason != null) {
							markAsNotRelevant(reason);
						}
					}
				});
    }

	/**
	 * Marks the model, sets the reason and then saves, so the saved resource carries both the new
	 * status and its reason.
	 */
	private void markAsNotRelevant(String reason) {
		healthProblemAreaModel.markAsNotRelevant(currentCitizen);
		healthProblemAreaModel.setStatusReason(reason);
		actionModel.saveHealthProblemArea(healthProblemAreaModel.getResource());
	}

	/**
	 * Clears the reason after marking relevant, so the saved resource no longer holds the old
	 * not-relevant reason.
	 */
	void markAsRelevant() {
		healthProblemAreaModel.markAsRelevant(currentCitizen);
		healthProblemAreaModel.setStatusReason(null);
		actionModel.saveHealthProblemArea(healthProblemAreaModel.getResource());
	}
	
	/**
	 * Enabled only while the area is not documented; it creates a new resource when none exists,
	 * and otherwise opens the existing resource in edit mode.
	 */
	final class CreateHealthAreaDocAction extends DefaultPopupAction {
		public CreateHealthAreaDocAction() {
			super(resourceManager.getResource("create_condition_area_doc"));
		}

		@Override
		public void execute() {
			if(HealthConditionProblemAreaViewModel.this.healthProblemAreaModel.getResource() == null) {
				HealthConditionProblemAreaViewModel.this.createAreaDoc();
			} else {
				HealthConditionProblemAreaViewModel.this.editAreaDoc();
			}
		}

		@Override
		public boolean isEnable() {
			return !HealthConditionProblemAreaViewModel.this.isAreaDocumented();
		}
	}
	
	final class EditHealthAreaDocAction extends DefaultPopupAction {
		public EditHealthAreaDocAction() {
			super(resourceManager.getResource("edit_condition_area_doc"));
		}

		@Override
		public void execute() {
			HealthConditionProblemAreaViewModel.this.editAreaDoc();
		}

		@Override
		public boolean isEnable() {
			return HealthConditionProblemAreaViewModel.this.isAreaDocumented();
		}
	}
	
	final class CreatePotentialProblemsAction extends DefaultPopupAction {
		public CreatePotentialProblemsAction() {
			super(resourceManager.getResource("create_potential_problems"));
		}

		@Override
		public void execute() {
			HealthConditionProblemAreaViewModel.this.createOrEditPotentialProblems();
		}

		@Override
		public boolean isEnable() {
			// Enabled when there is no record at all or the record is no longer active, which is
			// the opposite of the edit and end actions.
			return HealthConditionProblemAreaViewModel.this.potentialProblemsDTO == null || (HealthConditionProblemAreaViewModel.this.potentialProblemsDTO != null && !HealthConditionProblemAreaViewModel.this.potentialProblemsDTO.isActive);
		}
	}
	
	final class EditPotentialProblemsAction extends DefaultPopupAction {
		public EditPotentialProblemsAction() {
			super(resourceManager.getResource("edit_potential_problems"));
		}

		@Override
		public void execute() {
			HealthConditionProblemAreaViewModel.this.createOrEditPotentialProblems();
		}

		@Override
		public boolean isEnable() {
			// Enabled only for an active record, so it always reaches
			// createOrEditPotentialProblems with an existing DTO.
			return HealthConditionProblemAreaViewModel.this.potentialProblemsDTO != null && HealthConditionProblemAreaViewModel.this.potentialProblemsDTO.isActive;
		}
	}
	
	final class EndPotentialProblemsAction extends DefaultPopupAction {
		public EndPotentialProblemsAction() {
			super(resourceManager.getResource("end_potential_problems"));
		}

		@Override
		public void execute() {
			// Runs the end request only after the user confirms; the arguments are resource keys.
			dialogService.showConfirmation("end_potential_problems_confirmation_message",
	                "end_potential_problems",
	                "finish_imperative", "cancel_meaning_do_nothing", () -> confirmed());
		}

		private void confirmed() {
			// Ends the record on a background task that holds the dialog service's busy lock; this
			// class changes none of its own state afterwards.
			asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

	            @Override
	            public Void runBackground() throws ServiceException {
	            	potentialProblemsService.endPotentialProblems(HealthConditionProblemAreaViewModel.this.potentialProblemsDTO.id);
	                return null;
	            }
	        });
		}
		
		@Override
		public boolean isEnable() {
			return HealthConditionProblemAreaViewModel.this.potentialProblemsDTO != null && HealthConditionProblemAreaViewModel.this.potentialProblemsDTO.isActive;
		}
	}
	
	final class ShowPotentialProblemsAction extends DefaultPopupAction {
		public ShowPotentialProblemsAction() {
			super(resourceManager.getResource("show_potential_problems"));
		}

		@Override
		public void execute() {
			HealthConditionProblemAreaViewModel.this.showPotentialProblems();
		}

		@Override
		public boolean isEnable() {
			// Enabled only for a record with an id that is no longer active; an active record is
			// reached through the edit action or the card button instead.
			return HealthConditionProblemAreaViewModel.this.potentialProblemsDTO != null && HealthConditionProblemAreaViewModel.this.potentialProblemsDTO.id != null && !HealthConditionProblemAreaViewModel.this.potentialProblemsDTO.isActive;
		}
	}
	
	final class ShowHealthAreaDocAction extends DefaultPopupAction {
		public ShowHealthAreaDocAction() {
			super(resourceManager.getResource("show_condition_area_doc"));
		}

		@Override
		public void execute() {
			HealthConditionProblemAreaViewModel.this.showAreaDoc();
		}

		@Override
		public boolean isEnable() {
			// Uses hasAreaBeenDocumented, not isAreaDocumented, so it can be enabled in cases
			// where create and edit treat the area as undocumented.
			return HealthConditionProblemAreaViewModel.this.hasAreaBeenDocumented();
		}
	}
	
	class FinishHealthAreaDocAction extends DefaultPopupAction {
		FinishHealthAreaDocAction() {
			super(HealthConditionProblemAreaViewModel.this.resourceManager.getResource("finish_condition_area_doc"));
		}

		@Override
		public void execute() {
			HealthConditionProblemAreaViewModel.this.dialogService.showConfirmation("finish_condition_area_doc_confirmation_message",
	                "finish_condition_area_doc",
	                "finish_condition_area_doc_confirm", "cancel_meaning_do_something", () -> confirmed());
		}

        /**
         * Finishes the area on a background task under the busy lock; isEnable requires a
         * documented area, which is the state in which the resource id is read here.
         */
        private void confirmed() {
        	HealthConditionProblemAreaViewModel.this.asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

				@Override
				public Void runBackground() throws ServiceException {
					healthAreaService.finishArea(FHIRId.valueOf(HealthConditionProblemAreaViewModel.this.healthProblemAreaModel.getResource().getId()));
					return null;
				}
			});
        }
		
		@Override
		public boolean isEnable() {
			return HealthConditionProblemAreaViewModel.this.isAreaDocumented();
		}
	}
	
	/**
	 * Opens follow-up registration: a documented area sends a map with the area id under
	 * HEALTH_AREA and the documented condition and goal ids under HEALTH_CONDITION; an
	 * undocumented area sends only the condition and goal ids.
	 */
	final class RegisterGroupFollowupAction extends DefaultPopupAction {
		public RegisterGroupFollowupAction() {
			super(resourceManager.getResource("register_followup_group_action_title"));
		}

		@Override
		public void execute() {
			if(isAreaDocumented()) {
				Map<FollowupItemType, List<IdDt>> items = new HashMap<>();
				items.put(FollowupItemType.HEALTH_AREA, Arrays.asList(HealthConditionProblemAreaViewModel.this.healthProblemAreaModel.getResource().getId()));
				items.put(FollowupItemType.HEALTH_CONDITION, getActiveHealthConditionsAndGoalsIdsForFollowup(HealthConditionProblemAreaViewModel.this.conditions));
				navigationService.navigateTo(NavigationNameValue.REGISTER_FOLLOWUP, new RegisterAreaFollowupNavigationParameter(HealthConditionProblemAreaViewModel.this.healthProblemArea.getProblemAreaForLocale(), FollowupItemType.HEALTH_AREA, items, NavigationNameValue.HEALTH_CONDITION_LIST));
			} else {
				navigationService.navigateTo(NavigationNameValue.REGISTER_FOLLOWUP, new RegisterFollowupNavigationParameter(
                        HealthConditionProblemAreaViewModel.this.healthProblemArea.getProblemAreaForLocale(),
                        getActiveHealthConditionsAndGoalsIdsForFollowup(HealthConditionProblemAreaViewModel.this.conditions),
                        FollowupItemType.HEALTH_CONDITION, NavigationNameValue.HEALTH_CONDITION_LIST));
			}
		}

		@Override
		public boolean isEnable() {
            // Disabled unless structured follow-up is configured for the user; then a documented
            // area is always enabled, and an undocumented one needs at least one documented
            // condition.
            if (ConditionUtil.isStructuredFollowupForConditionsConfigured(userContext)) {
				if(!isAreaDocumented()) {
					return !getActiveHealthConditionsAndGoalsIdsForFollowup(HealthConditionProblemAreaViewModel.this.conditions).isEmpty();
				}
				
				return true;
			}
			
			return false;
		}
	}
	
	final class SeeFollowupsAction extends DefaultPopupAction {
		SeeFollowupsAction() {
			super(resourceManager.getResource("see_followups_action_title"));
		}
		
		@Override
		public void execute() {
			// Uses the area resource id even when the area itself is undocumented. Enablement
			// checks the configuration, that the area resource exists, and the documented conditions.
			navigationService.navigateTo(NavigationNameValue.SEE_FOLLOWUPS,
					new SeeFollowupsNavigationParameter(HealthConditionProblemAreaViewModel.this.healthProblemAreaModel.getResource().getId(), FollowupItemType.HEALTH_AREA, NavigationNameValue.HEALTH_CONDITION_LIST));
		}
		
		@Override
		public boolean isEnable() {
            // Checked first because execute reads the area resource id even for an undocumented
            // area.
            if (!hasResourceToSave()) {
                return false;
            }
            if (ConditionUtil.isStructuredFollowupForConditionsConfigured(userContext)) {
				if(!isAreaDocumented()) {
					return !getActiveHealthConditionsAndGoalsIdsForFollowup(HealthConditionProblemAreaViewModel.this.conditions).isEmpty();
				}
				
				return true;
			}
			
			return false;
		}
	}
	
    /**
     * Click handler for the card's potential-problems button; it opens the read-only view that
     * returns to the clinical impression page.
     */
    private class ShowPotentialProblemsFromCardAction implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			showPotentialProblemsFromCard();			
		}
    	
    }

    /**
     * Goes through getHealthConditionModels, so the list is sorted first; then each condition
     * loses its highlight and its unfinished-documentation area is shown without its icon, with
     * the label replaced by "onset - abatement" dates.
     */
    public void formatConditionsForHistoryView() {
        for (final HealthConditionListItemViewModel model : getHealthConditionModels()) {
            model.getHighlightViewModel().setValue(ItemHighlightType.NO_HIGHLIGHT);
            model.getUnfinishedDocumentationViewModel().getVisibilityViewModel().setVisibleAndEnabled();
            model.getUnfinishedDocumentationViewModel().getIconVisibilityViewModel().setGone();

            final String text = DateUtil.getDisplayDateString(model.getHealthConditionModel().getOnset(), DateUtil.DATE_ONLY) +
                    " - " + DateUtil.getDisplayDateString(model.getHealthConditionModel().getAbatement(), DateUtil.DATE_ONLY);
            model.getUnfinishedDocumentationViewModel().getLabelWidgetViewModel().setValue(text);
        }
    }
}
