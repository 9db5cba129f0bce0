/*
 * A read-only navigation parameter for a use-of-force entry. The base class holds the id and the
 * return target, and this class adds the group type, which cannot change after construction.
 */
package com.privivio.cura.client.component.useofforce.navparams;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceGroupType;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class ReadUofNavigationParameter extends ReadOnlyNavigationParameter {
    private final UseOfForceGroupType dialogTypeEnum;
    public ReadUofNavigationParameter(UseOfForceGroupType dialogTypeEnum, IdDt idDt, NavigationTarget target) {
        super(idDt, target);
        this.dialogTypeEnum = dialogTypeEnum;
    }

    public UseOfForceGroupType getDialogTypeEnum() {
        return dialogTypeEnum;
    }
}
