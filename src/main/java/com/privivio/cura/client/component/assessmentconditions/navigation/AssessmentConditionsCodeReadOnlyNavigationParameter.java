package com.privivio.cura.client.component.assessmentconditions.navigation;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

/**
 * Navigation parameter for a read-only summary of an assessment area that extends {@link ReadOnlyNavigationParameter}.
 *
 * @param <VL1> The area {@link ValueSetDeclaration}.
 * @param <VL2> The condition {@link ValueSetDeclaration}.
 */
public class AssessmentConditionsCodeReadOnlyNavigationParameter<VL1 extends ValueSetDeclaration, VL2 extends ValueSetDeclaration> extends ReadOnlyNavigationParameter {

    /**
     * Stored in the opposite order to the constructor arguments, so callers must pass the area
     * code first and the condition code second.
     */
    public final CodeDTO<VL2> conditionCode;
    public final CodeDTO<VL1> areaCode;

    public AssessmentConditionsCodeReadOnlyNavigationParameter(CodeDTO<VL1> areaCode, CodeDTO<VL2> conditionCode) {
        // No resource ID is passed, so the screen is identified by the two codes alone.
        super(null);
        this.conditionCode = conditionCode;
        this.areaCode = areaCode;
    }
}
