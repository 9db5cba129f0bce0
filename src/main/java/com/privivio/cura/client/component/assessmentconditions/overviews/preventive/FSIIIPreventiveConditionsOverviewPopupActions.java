/*
 * Fills in the preventive-specific pieces of the closeable assessment conditions popup actions.
 * The constructor takes the preventive condition and area services, plus shared services, through
 * injection and hands them all to the base. The four hooks each return a fixed value: the
 * referenced-conditions type, the navigation names of the condition and area edit dialogs, and the
 * name of this overview.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.preventive;

import com.privivio.cura.client.component.assessmentconditions.overviews.CloseableAssessmentConditionsPopupActions;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;

import javax.inject.Inject;

public class FSIIIPreventiveConditionsOverviewPopupActions extends CloseableAssessmentConditionsPopupActions<FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveCondition, FSIIIPreventiveConditionArea, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveConditionDTO, AssessmentConditionsOverviewConditionDTO<FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionDTO>, FSIIIPreventiveConditionsService, FSIIIPreventiveConditionsAreaService> {

	@Inject
	public FSIIIPreventiveConditionsOverviewPopupActions(ResourceManager resourceManager, NavigationService navigationService, FSIIIPreventiveConditionsService assessmentConditionsService, FSIIIPreventiveConditionsAreaService assessmentConditionsAreaService, DialogService dialogService, AsyncExecutor asyncExecutor, UserAuthorizer authorizer, CuraBus bus, CitizenContext citizenContext) {
		// The base constructor takes the bus before the authorizer, the reverse of this
		// constructor's parameters, so the two swap places here.
		super(resourceManager, navigationService, assessmentConditionsService, assessmentConditionsAreaService, dialogService, asyncExecutor, bus, authorizer, citizenContext);
	}

	@Override
	protected ReferencedConditionsType getReferencedConditionType() {
		// The same value the condition view model passes when it opens the referenced-conditions
		// screen.
		return ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS;
	}

	@Override
	protected NavigationNameValue getEditConditionDialogNavigationNameValue() {
		// Navigation name of the dialog for editing one condition, distinct from the area edit
		// dialog below.
		return NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_EDIT_DIALOG;
	}

	@Override
	protected NavigationNameValue getEditAreaDialogNavigationNameValue() {
		return NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_AREA_EDIT_DIALOG;
	}

	@Override
	protected NavigationNameValue getOverviewNavigationNameValue() {
		// The same name the activity is registered under, and the one the condition view model
		// sets as the navigate-after target for the mapping screen.
		return NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_OVERVIEW;
	}
}
