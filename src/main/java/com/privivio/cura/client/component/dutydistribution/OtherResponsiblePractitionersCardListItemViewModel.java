/*
 * Turns one practitioner into a single label for the other responsible practitioners card: the
 * name followed by a competence postfix worked out from the practitioner's roles.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.CompetenceLookup;
import com.privivio.cura.client.core.service.fhir.CompetenceLevelHelper;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

class OtherResponsiblePractitionersCardListItemViewModel {
    private final LabelWidgetViewModel practitionerLabelVM;
    
    public OtherResponsiblePractitionersCardListItemViewModel(Practitioner practitioner, ResourceManager resourceManager, CompetenceLookup competenceLookup){
        // The label starts gone and then gets its text through the setter that also changes
        // visibility.
        practitionerLabelVM = LabelWidgetViewModel.createGone();

        // The postfix is appended directly after the name, with no separator added here.
        String competenceDisplayPostfix = CompetenceLevelHelper.getCompetenceDisplayPostfix(practitioner.getPractitionerRoles(), competenceLookup, resourceManager);
        practitionerLabelVM.setValueAndChangeVisibility(practitioner.getName() + competenceDisplayPostfix);
    }

    public LabelWidgetViewModel getPractitionerLabelVM() {
        return practitionerLabelVM;
    }
}
