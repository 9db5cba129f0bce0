/*
 * Orders citizen list items alphabetically, supplying each item's citizen name value as the text
 * AlphabeticComparator compares.
 */
package com.privivio.cura.client.component.citizeninfo.model;

import com.privivio.cura.client.component.citizeninfo.CitizenListItemViewModel;
import com.privivio.cura.client.core.util.AlphabeticComparator;

public class CitizenNameComparator<T extends CitizenListItemViewModel> extends AlphabeticComparator<T> {

    @Override
    protected String getCompareText(T c) {

        return c.getCitizenNameStringModel().getCitizenNameModel().getValue();
    }
}
