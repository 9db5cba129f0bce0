/*
 * Area view model for the health-conditions card that adds a notes text view on top of the generic
 * area model built from the same DTO.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.health;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardAreaViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;

public class FSIIIHealthConditionsCardAreaViewModel extends AssessmentConditionsCardAreaViewModel<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionDTO> {

	/**
	 * The notes view starts with an empty value and gone visibility, so it stays hidden unless the
	 * constructor gives it content.
	 */
	public final ExpandableTextViewModel notesViewModel = new ExpandableTextViewModel("", VisibilityAndEnablementViewModel.createGone());


	public FSIIIHealthConditionsCardAreaViewModel(AssessmentConditionsCardAreaDTO<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionDTO> dto) {
		super(dto);
		// This runs after super(dto) and passes the area's notes into the view, which uses a
		// helper that can also set the view to gone.
		notesViewModel.setValueAndSetGoneIfEmpty(dto.notes);
	}

}
