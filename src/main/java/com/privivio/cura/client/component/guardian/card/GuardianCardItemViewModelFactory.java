/*
 * Creates one card item view model per guardian by taking an instance from the injected provider
 * and running init on it, so items from createViewModel are always initialised.
 */
package com.privivio.cura.client.component.guardian.card;

import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTO;

import javax.inject.Inject;
import javax.inject.Provider;

public class GuardianCardItemViewModelFactory {
    private final Provider<GuardianCardItemViewModel> itemViewModelProvider;

    @Inject
    public GuardianCardItemViewModelFactory(Provider<GuardianCardItemViewModel> itemViewModelProvider) {
        this.itemViewModelProvider = itemViewModelProvider;
    }

    public GuardianCardItemViewModel createViewModel(GuardianInfoDTO guardian) {
        return itemViewModelProvider.get().init(guardian);
    }
}
