/*
 * Carries, as a navigation parameter, the FHIR id of the related person to open and a flag
 * choosing edit mode when true or view-only mode when false; both values are fixed at
 * construction.
 */
package com.privivio.cura.client.component.relatedpersons.editor;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class ViewOrEditRelatedPersonNavigationParameter implements NavigationParameter {

    private final FHIRId relatedPersonId;
    private final boolean isEdit;

    public ViewOrEditRelatedPersonNavigationParameter(FHIRId relatedPersonId, boolean isEdit){
        this.relatedPersonId = relatedPersonId;
        this.isEdit = isEdit;
    }

    public FHIRId getRelatedPersonId() {
        return relatedPersonId;
    }

    public boolean isEdit() {
        return isEdit;
    }
}
