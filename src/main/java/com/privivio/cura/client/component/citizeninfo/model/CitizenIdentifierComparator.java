/*
 * Orders citizen list items by citizen identifier, leaving the comparison itself to the name
 * model's compareCitizenIds method.
 */
package com.privivio.cura.client.component.citizeninfo.model;

import com.privivio.cura.client.component.citizeninfo.CitizenListItemViewModel;

import java.util.Comparator;

public class CitizenIdentifierComparator<T extends CitizenListItemViewModel> implements Comparator<T> {

    @Override
    public int compare(T vm1, T vm2) {

        return vm1.getCitizenNameStringModel().compareCitizenIds(vm2.getCitizenNameStringModel());
    }
}
