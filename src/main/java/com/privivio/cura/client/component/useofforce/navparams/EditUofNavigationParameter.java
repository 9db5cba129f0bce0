/*
 * A navigation parameter for editing a use-of-force entry. The base class holds the unsaved
 * resource id and the navigate-after target, and this class adds the group type for the receiving
 * page.
 */
package com.privivio.cura.client.component.useofforce.navparams;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceGroupType;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class EditUofNavigationParameter extends EditNavigationParameter {
    private final UseOfForceGroupType dialogTypeEnum;
    public EditUofNavigationParameter(UseOfForceGroupType dialogTypeEnum, IdDt unsavedResourceId, NavigationTarget navigateToAfter) {
        super(unsavedResourceId, navigateToAfter);
        this.dialogTypeEnum = dialogTypeEnum;
    }
    public UseOfForceGroupType getDialogTypeEnum() {
        return dialogTypeEnum;
    }
}
