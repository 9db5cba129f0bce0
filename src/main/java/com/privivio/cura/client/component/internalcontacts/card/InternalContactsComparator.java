package com.privivio.cura.client.component.internalcontacts.card;

import com.privivio.cura.client.core.util.AlphabeticComparator;

/**
 * Orders internal contacts with primary contacts first, then pathway responsible,
 * then preventive homecare responsible, and otherwise alphabetically by name.
 */
public class InternalContactsComparator extends AlphabeticComparator<InternalContactsCardItemViewModel> {

    @Override
    public int compare(InternalContactsCardItemViewModel a, InternalContactsCardItemViewModel b) {
        // These are Boolean objects, not primitives. If any flag is null, compareTo throws a
        // NullPointerException during the sort.
        Boolean primaryA = a.getInternalContact().isPrimaryContact();
        Boolean primaryB = b.getInternalContact().isPrimaryContact();

        Boolean pathwayA = a.getInternalContact().isPathwayResponsible();
        Boolean pathwayB = b.getInternalContact().isPathwayResponsible();

        Boolean homecareA = a.getInternalContact().isPreventiveHomecareResponsible();
        Boolean homecareB = b.getInternalContact().isPreventiveHomecareResponsible();

        // All three comparisons run up front, even though only the first non-zero result is used.
        int primaryComparedTo = primaryA.compareTo(primaryB);
        int pathwayComparedTo = pathwayA.compareTo(pathwayB);
        int homecareComparedTo = homecareA.compareTo(homecareB);

        if (primaryComparedTo != 0) {
            // Negate so that true sorts before false
            return -primaryComparedTo;
        } else if (pathwayComparedTo != 0) {
            // Negate so that true sorts before false
            return -pathwayComparedTo;
        } else if (homecareComparedTo != 0) {
            // Negate so that true sorts before false
            return -homecareComparedTo;
        } else {
            // Ties on all three flags fall back to alphabetical order by display name.
            return super.compare(a, b);
        }
    }

    @Override
    protected String getCompareText(InternalContactsCardItemViewModel model) {
        // Compares by the displayed name value, so the alphabetical order matches what the user
        // sees.
        return model.getInternalContactNameViewModel().getValue();
    }
}
