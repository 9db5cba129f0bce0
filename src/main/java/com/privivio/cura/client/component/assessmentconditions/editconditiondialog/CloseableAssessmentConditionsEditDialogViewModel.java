/*
 * Base for conditions that can carry an abatement (closing) date. loadCommon does nothing here.
 * extraModelToViewModel shows a closed-on text and decides, from the abatement date and the dialog
 * mode, whether that text and the timestamps are visible. extraViewModelToModel nulls the
 * abatement date, so every save through this class stores the condition without one.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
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
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;

import java.util.Date;

public abstract class CloseableAssessmentConditionsEditDialogViewModel<V extends ValueSetDeclaration,
		VL1 extends ValueSetDeclaration,
		VL2 extends ValueSetDeclaration,
		F extends FhirWrapper & AssessmentCondition,
		A extends AssessmentConditionAreaDTO<VL1>,
		D extends AssessmentConditionDTO<VL1, VL2> & CloseableAssessmentCondition,
		S extends AssessmentConditionsService<V, VL1, VL2, F, A, D>> extends AssessmentConditionsEditDialogViewModel<V, VL1, VL2, F, A, D, S> {
	/**
	 * Holds the formatted closed-on text, or null when the condition has no abatement date.
	 */
	private final StringViewModel abatementViewModel = new StringViewModel();
	/**
	 * Both visibility models start GONE until a model is copied into the view.
	 */
	private final VisibilityAndEnablementViewModel abatementVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
	private final VisibilityAndEnablementViewModel timestampVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();

	protected CloseableAssessmentConditionsEditDialogViewModel(S assessmentService, CitizenContext citizenContext, UserContext userContext, ResourceManager resourceManager, OrganizationService organizationService, CitizenService citizenService, NavigationService navigationService, IReferencedConditionsServiceAPI referencedConditionsService) {
		super(assessmentService, citizenContext, userContext, resourceManager, organizationService, citizenService, navigationService, referencedConditionsService);
	}

	@Override
	protected void loadCommon() throws ServiceException {
		//Do nothing
	}

	@Override
	protected void extraModelToViewModel(D model) {
		CloseableAssessmentCondition closeableAssessmentCondition = model;
		Date abatement = closeableAssessmentCondition.getAbatementDate();

		// With an abatement date, the text and the timestamps show only in read-only modes and are
		// gone in editable ones. Without it, the text is hidden and the timestamps are always
		// shown.
		if (abatement != null) {
			// The date is formatted date-only and inserted into the assessment_conditions_closed
			// resource.
			abatementViewModel.setValue(resourceManager.getResource("assessment_conditions_closed", DateUtil.getDisplayDateString(closeableAssessmentCondition.getAbatementDate(), DateUtil.DATE_ONLY)));
			abatementVisibilityViewModel.setGone(!getMode().isReadOnly());
			timestampVisibilityViewModel.setGone(!getMode().isReadOnly());
		} else {
			abatementViewModel.setValue(null);
			abatementVisibilityViewModel.setGone();
			timestampVisibilityViewModel.setVisibleAndEnabled();
		}
	}

	@Override
	protected D extraViewModelToModel(D model) {
		CloseableAssessmentCondition closeableAssessmentCondition = model;
		// Nulled on every copy back to the model, whatever the dialog showed.
		closeableAssessmentCondition.setAbatementDate(null);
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
