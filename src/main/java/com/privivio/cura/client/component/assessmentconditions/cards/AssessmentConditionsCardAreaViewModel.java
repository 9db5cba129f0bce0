/*
 * Row model for an area header in an assessment-conditions card list: a header text, a model for
 * unfinished documentation and the area code. The DTO-based constructor also builds a read-only
 * navigation parameter for the area, which returns to the clinical impression page of the citizen
 * context. The list view binds these public fields and the card view model reads the header
 * parameter on clicks.
 */
package com.privivio.cura.client.component.assessmentconditions.cards;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsReadOnlyAreaNavigationParameter;
import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

public abstract class AssessmentConditionsCardAreaViewModel<V1 extends ValueSetDeclaration, V2 extends ValueSetDeclaration, D extends AssessmentConditionDTO<V1, V2>> implements AssessmentConditionsCardPositionViewModel {
    /**
     * Bound to the header text view; set once in the constructor.
     */
    public final StringViewModel areaHeaderViewModel = new StringViewModel();
    /**
     * Never null: an empty model is used when there is no unfinished documentation.
     */
    public final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;
    public final CodeDTO areaCode;
    /**
     * Set only by the DTO-based constructor; the getter returns null when the other constructor
     * was used.
     */
    private AssessmentConditionsReadOnlyAreaNavigationParameter headerNavigationParameter;

    protected AssessmentConditionsCardAreaViewModel(String headerText, UnfinishedDocumentationDTO unfinishedDocumentation, ResourceManager resourceManager, CodeDTO areaCode) {
        this.areaCode = areaCode;

        areaHeaderViewModel.setValue(headerText);
        // The resource manager is only used on the non-null branch, so the DTO constructor can
        // pass null for both.
        if (unfinishedDocumentation != null) {
            unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconAndExpandedTextModel(unfinishedDocumentation, resourceManager);
        } else {
            unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createEmpty();
        }
    }

    /**
     * The header text is the area code value, and no unfinished documentation is shown for areas
     * built this way.
     */
    protected AssessmentConditionsCardAreaViewModel(AssessmentConditionsCardAreaDTO<V1, V2, D> dto) {
        this(dto.area.getValue(), null, null, dto.area);
        // A missing DTO id passes a null clinical impression id to the navigation parameter rather
        // than failing.
        IdDt clinicalImpressionId = dto.id != null ? dto.id.getIdDt() : null;
        headerNavigationParameter = new AssessmentConditionsReadOnlyAreaNavigationParameter(clinicalImpressionId, true);
        // After the read-only area view, navigation goes on to the clinical impression page of the
        // citizen context.
        headerNavigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, ClinicalImpressionPageViewModel.class));
    }

    public AssessmentConditionsReadOnlyAreaNavigationParameter getHeaderNavigationParameter() {
        return headerNavigationParameter;
    }
}
