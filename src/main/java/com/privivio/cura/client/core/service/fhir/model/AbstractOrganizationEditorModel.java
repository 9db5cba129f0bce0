/*
 * Holds a list of chosen organizations that is sorted in place when the model is built: locked
 * ones first, then alphabetically by text, with null entries last.
 */
package com.privivio.cura.client.core.service.fhir.model;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public abstract class AbstractOrganizationEditorModel implements Serializable {

    private List<LockableOrganization> chosenOrganizations;

    /**
     * The list must be non-null and mutable because it is sorted in place; sortOrganizations is
     * final, so subclasses cannot alter this step.
     */
    public AbstractOrganizationEditorModel(List<LockableOrganization> chosenOrganizations) {
        this.chosenOrganizations = chosenOrganizations;
        sortOrganizations();
    }

    public final List<LockableOrganization> getChosenOrganizations() {
        return chosenOrganizations;
    }

    /**
     * Stores the list as given without sorting; call sortOrganizations to restore the order.
     */
    public final void setChosenOrganizations(List<LockableOrganization> chosenOrganizations) {
        this.chosenOrganizations = chosenOrganizations;
    }

    public final void sortOrganizations() {
        Comparator<LockableOrganization> lockableOrganizationComparator;
        lockableOrganizationComparator = Comparator.nullsLast(Comparator
                .comparing(LockableOrganization::isLocked, Comparator.reverseOrder())
                .thenComparing(new AlphabeticOrganizationComparator()));

        chosenOrganizations.sort(lockableOrganizationComparator);
    }
}
