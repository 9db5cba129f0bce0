/*
 * Gives the shared closeable popup actions their training specifics. The constructor passes every
 * dependency straight to the base class. The four overrides return fixed values: the referenced
 * conditions type and the navigation names of the condition edit dialog, the area edit dialog and
 * the overview. No feature configuration is read here, so unlike the health popup actions this
 * class adds no legacy area action and leaves the early identification check to the base class.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.training;

import com.privivio.cura.client.component.assessmentconditions.overviews.CloseableAssessmentConditionsPopupActions;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;

import javax.inject.Inject;

/**
 * Popup actions for the training overview; the base class does the work, and this class only
 * fills in the referenced condition type and the navigation names of the edit dialogs and the
 * overview.
 */
public class FSIIITrainingConditionsOverviewPopupActions extends CloseableAssessmentConditionsPopupActions<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingCondition, FSIIITrainingConditionArea, FSIIITrainingConditionAreaDTO, FSIIITrainingConditionDTO, AssessmentConditionsOverviewConditionDTO<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionDTO>, FSIIITrainingConditionsService, FSIIITrainingConditionsAreaService> {

	/**
	 * Unlike the other overviews, this constructor takes the bus before the authorizer, in the
	 * same order as the base constructor.
	 */
	@Inject
	public FSIIITrainingConditionsOverviewPopupActions(ResourceManager resourceManager, NavigationService navigationService, FSIIITrainingConditionsService assessmentConditionsService, FSIIITrainingConditionsAreaService assessmentConditionsAreaService, DialogService dialogService, AsyncExecutor asyncExecutor, CuraBus bus, UserAuthorizer authorizer, CitizenContext citizenContext) {
		// Arguments pass through in the same order they arrive, and this class keeps no state of
		// its own.
		super(resourceManager, navigationService, assessmentConditionsService, assessmentConditionsAreaService, dialogService, asyncExecutor, bus, authorizer, citizenContext);
	}

	@Override
	protected ReferencedConditionsType getReferencedConditionType() {
		// The same FSIII_TRAINING_CONDITIONS type that the training condition view model sends
		// when it opens the referenced conditions overview.
		return ReferencedConditionsType.FSIII_TRAINING_CONDITIONS;
	}

	@Override
	protected NavigationNameValue getEditConditionDialogNavigationNameValue() {
		// Each getter returns a constant, so these names cannot change at runtime; they must be
		// the training ones for training conditions to open their own dialogs.
		return NavigationNameValue.FSIII_TRAINING_CONDITIONS_EDIT_DIALOG;
	}

	@Override
	protected NavigationNameValue getEditAreaDialogNavigationNameValue() {
		return NavigationNameValue.FSIII_TRAINING_CONDITIONS_AREA_EDIT_DIALOG;
	}

	@Override
	protected NavigationNameValue getOverviewNavigationNameValue() {
		// The same name the training overview activity is registered under and the mapped
		// activities screen returns to.
		return NavigationNameValue.FSIII_TRAINING_CONDITIONS_OVERVIEW;
	}
}
