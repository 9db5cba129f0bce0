/*
 * Turns a list of citizens into linked-record row models. For each citizen it takes a row from the
 * injected provider and initialises it with the citizen's id part and official display name.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.core.domain.citizen.Citizen;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

public class LinkedCitizenRecordCardItemViewModelFactory {

    private final Provider<LinkedCitizenRecordCardItemViewModel> itemViewModelProvider;

    @Inject
    public LinkedCitizenRecordCardItemViewModelFactory(Provider<LinkedCitizenRecordCardItemViewModel> itemViewModelProvider) {
        this.itemViewModelProvider = itemViewModelProvider;
    }

    /**
     * The output keeps the input's order and size, and an empty list gives an empty list. Each
     * element calls itemViewModelProvider.get(), so rows are distinct objects only if that
     * provider returns new ones; a shared instance would have its id and name overwritten by each
     * init.
     */
    public List<LinkedCitizenRecordCardItemViewModel> createLinkedCitizenRecordItemViewModels(List<Citizen> citizens) {
        return citizens.stream()
                .map(citizen -> itemViewModelProvider.get().init(citizen.getIdPart(),
                        citizen.getOfficialNameDisplay()))
                .collect(Collectors.toList());
    }

}
