/*
 * Carries the group type, the page to return to afterwards and, optionally, a parent record into
 * the use-of-force creator.
 */
package com.privivio.cura.client.component.useofforce.navparams;

import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceGroupType;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class CreateUofNavigationParameter extends CreateNavigationParameter {
    private final UseOfForceGroupType dialogTypeEnum;

    /**
     * Only the three-argument constructor sets this field, so with the two-argument one
     * getParentDto returns null.
     */
    private UofParentDTO uofParentDTO;
    public CreateUofNavigationParameter(UseOfForceGroupType dialogTypeEnum, NavigationTarget navigationTarget) {
        this.dialogTypeEnum = dialogTypeEnum;
        this.setNavigateToAfter(navigationTarget);
    }

    public CreateUofNavigationParameter(UseOfForceGroupType dialogTypeEnum, NavigationTarget navigationTarget,UofParentDTO uofParentDTO)
    {
        this.dialogTypeEnum = dialogTypeEnum;
        this.uofParentDTO = uofParentDTO;
        this.setNavigateToAfter(navigationTarget);
    }
    public UseOfForceGroupType getDialogTypeEnum() {
        return dialogTypeEnum;
    }

    public UofParentDTO getParentDto()
    {
        return this.uofParentDTO;
    }
}
