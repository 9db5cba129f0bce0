/*
 * Wraps one related person for a selectable list. It shows the name and relation as text, keeps a
 * checkbox that starts cleared, and has a separate visibility and enablement model. The underlying
 * RelatedPersonDTO is kept unchanged so that code working with the selection can read the person
 * back out.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.service.fhir.model.contacts.RelatedPersonHelper;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

public class RelatedPersonViewModel {

    private final RelatedPersonDTO relatedPerson;

    private final StringViewModel nameModel;

    private final CheckBoxValueWidgetViewModel isCheckedViewModel;

    private final VisibilityAndEnablementViewModel isEnabledViewModel;

    /**
     * The display text is computed only once, here, from the DTO, so later changes to the person
     * are not reflected in nameModel.
     */
    public RelatedPersonViewModel(RelatedPersonDTO relatedPerson) {
        this.relatedPerson = relatedPerson;
        this.nameModel = new StringViewModel(RelatedPersonHelper.getNameAndRelation(relatedPerson));
        // The checkbox starts unchecked and has its own VISIBLE_AND_ENABLED model, which is
        // separate from isEnabledViewModel.
        this.isCheckedViewModel = new CheckBoxValueWidgetViewModel(false, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        this.isEnabledViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    }

    public RelatedPersonDTO getRelatedPerson() {
        return relatedPerson;
    }

    public StringViewModel getNameModel() {
        return nameModel;
    }

    public VisibilityAndEnablementViewModel getIsEnabledViewModel() {
        return isEnabledViewModel;
    }

    public CheckBoxValueWidgetViewModel getIsCheckedViewModel() {
        return isCheckedViewModel;
    }

    /**
     * Reads the checkbox's current selection each time it is called rather than a cached flag, so
     * it reflects user input. It is visible only within this package.
     */
    boolean isChecked() {
        return isCheckedViewModel.getValueViewModel().isSelected();
    }
}
