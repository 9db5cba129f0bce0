/*
 * Specializes the area dialog for areas that can be closed with an abatement date. On model load
 * it shows a closed notice with the formatted abatement date only for a relevant area that has
 * one, and it ties the timestamp row's visibility to the same case. On save it writes a null
 * abatement date onto the DTO, and it needs no shared data, so loadCommon does nothing.
 * Unsaved-change detection is still left to subclasses.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.CloseableAssessmentCondition;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

/**
 * The DTO must also implement CloseableAssessmentCondition so the abatement date can be read and
 * cleared.
 */
public abstract class CloseableAssessmentConditionsAreaEditDialogViewModel<
								V extends ValueSetDeclaration,
								VL1 extends ValueSetDeclaration,
								F extends FhirWrapper & AssessmentConditionArea,
								A extends AssessmentConditionAreaDTO<VL1> & CloseableAssessmentCondition,
								C extends FhirWrapper & AssessmentCondition,
								S extends AssessmentConditionsAreaService< F, VL1, A, C>>
				extends AssessmentConditionsAreaEditDialogViewModel<V, VL1, F, A, C, S> {

	private final StringViewModel abatementViewModel = new StringViewModel();
	private final VisibilityAndEnablementViewModel abatementVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
	/**
	 * Starts gone and is only set once a model has been loaded.
	 */
	private final VisibilityAndEnablementViewModel timestampVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();

	protected CloseableAssessmentConditionsAreaEditDialogViewModel(S assessmentConditionsAreaService, CitizenContext citizenContext, UserContext userContext, ResourceManager resourceManager, OrganizationService organizationService, CitizenService citizenService, NavigationService navigationService) {
		super(assessmentConditionsAreaService, citizenContext, userContext, resourceManager, organizationService, citizenService, navigationService);
	}

	@Override
	protected void loadCommon() throws ServiceException {

	}

	@Override
	protected void extraModelToViewModel(A model) {
		// Example: a relevant area with an abatement date shows the closed notice; an area that is
		// not relevant takes the else branch even when it has a date, so no closed notice is
		// shown.
		if (model.getAbatementDate() != null && model.isRelevant) {
			abatementViewModel.setValue(resourceManager.getResource("assessment_conditions_closed", DateUtil.getDisplayDateString(model.getAbatementDate(), DateUtil.DATE_ONLY)));
			// In the closed case both the notice and the timestamp row follow the inverse of
			// read-only mode, matching the base class's relevancy notice.
			abatementVisibilityViewModel.setGone(!getMode().isReadOnly());
			timestampVisibilityViewModel.setGone(!getMode().isReadOnly());
		}
		else {
			abatementViewModel.setValue(null);
			abatementVisibilityViewModel.setGone();
			// Outside the closed case the timestamp row is always shown and enabled.
			timestampVisibilityViewModel.setVisibleAndEnabled();
		}
	}

	@Override
	protected A extraViewModelToModel(A model) {
		// Every save writes a null abatement date, whatever the loaded DTO held.
		model.setAbatementDate(null);
		return model;
	}

	public StringViewModel getAbatementViewModel() {
		return abatementViewModel;
	}

	public VisibilityAndEnablementViewModel getAbatementVisibilityViewModel() {
		return abatementVisibilityViewModel;
	}

	public VisibilityAndEnablementViewModel getTimestampVisibilityViewModel() {
		return timestampVisibilityViewModel;
	}
}
