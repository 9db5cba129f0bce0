/*
 * A navigation parameter that carries a caller-chosen Vum1ThemeDTO.Vum1DataTypeEnum alongside the
 * id passed to NeverEditableNavigationParameter. Both are fixed at construction.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1ThemeDTO;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class Vum1HistoryNavigationParameter extends NeverEditableNavigationParameter {

    /**
     * Public and final, so readers access it directly and it cannot change after the parameter is
     * created.
     */
    public final Vum1ThemeDTO.Vum1DataTypeEnum dataTypeEnum;

    public Vum1HistoryNavigationParameter(IdDt navigationId, Vum1ThemeDTO.Vum1DataTypeEnum dataTypeEnum) {
        super(navigationId);
        this.dataTypeEnum = dataTypeEnum;
    }
}
