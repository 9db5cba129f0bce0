/*
 * A navigation parameter for opening a use-of-force entry through the never-editable base class,
 * which takes the resource id and the target. This class only adds the group type that the
 * receiving page reads back through the getter.
 */
package com.privivio.cura.client.component.useofforce.navparams;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceGroupType;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class NeverEditableUoFNavigationParameter extends NeverEditableNavigationParameter {
    private final UseOfForceGroupType dialogTypeEnum;
    public NeverEditableUoFNavigationParameter(UseOfForceGroupType dialogTypeEnum,IdDt idDt, NavigationTarget target) {
        super(idDt,target);
        this.dialogTypeEnum = dialogTypeEnum;
    }
    public UseOfForceGroupType getDialogTypeEnum() {
        return dialogTypeEnum;
    }
}
