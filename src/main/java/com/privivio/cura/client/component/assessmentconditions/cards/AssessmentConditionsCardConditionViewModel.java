/*
 * Row model for a single condition in an assessment-conditions card list. The constructor builds
 * the header text from the code value, the optional last-assessed date and an expired marker. It
 * also prepares the unfinished-documentation model and a read-only navigation parameter that leads
 * back to the clinical impression page. The list view binds the public fields and passes the
 * parameter on when the header is clicked.
 */
package com.privivio.cura.client.component.assessmentconditions.cards;

import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.util.Date;

public class AssessmentConditionsCardConditionViewModel<V1 extends ValueSetDeclaration, V2 extends ValueSetDeclaration, D extends AssessmentConditionDTO<V1, V2>> implements AssessmentConditionsCardPositionViewModel {
    public final StringViewModel conditionHeaderViewModel = new StringViewModel();
    public final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;
    private final ResourceManager resourceManager;
    private final ReadOnlyNavigationParameter headerNavigationParameter;

    public AssessmentConditionsCardConditionViewModel(D dto, ResourceManager resourceManager) {
        // Must be assigned before getHeaderText runs, because that method reads the field for the
        // expired text.
        this.resourceManager = resourceManager;

        conditionHeaderViewModel.setValue(getHeaderText(dto));
        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconAndExpandedTextModel(dto.unfinished, resourceManager);

        // Unlike the area model, the DTO id is dereferenced directly, so a condition DTO must
        // carry an id.
        headerNavigationParameter = new ReadOnlyNavigationParameter(dto.id.getIdDt());
        headerNavigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, ClinicalImpressionPageViewModel.class));
    }

    public NavigationParameter getHeaderNavigationParameter() {
        return headerNavigationParameter;
    }

    private String getHeaderText(D dto) {
        // Example: code value "X" with a last-assessed date gives "X (" + formatted date + ")";
        // without a date it is just "X".
        String text = dto.code.getValue()
                + assessedDateToString(dto.lastAssessedDate);

        // Expired conditions get a space and the expired resource text after any date part.
        if (dto.isExpired) {
            text = text + " " + resourceManager.getResource("assessment_conditions_expired");
        }
        return text;
    }

    private String assessedDateToString(Date assessedDate) {
        // A null date adds nothing, so the header never shows empty brackets.
        if (assessedDate == null) {
            return "";
        } else {
            return " (" + DateUtil.getDisplayDateString(assessedDate, DateUtil.DATE_ONLY) + ")";
        }
    }
}
