/*
 * Builds card item view models from contact point DTOs. Each one is a fresh instance from the
 * injected provider, initialized with its DTO, and createViewModels returns them in a new list
 * with primary contacts first, then in alphabetical order.
 */
package com.privivio.cura.client.component.citizeninfo.model.ContactPoint;

import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.util.AlphabeticComparator;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

public class ContactPointCardItemViewModelFactory {

    private final Provider<ContactPointCardItemViewModel> itemViewModelProvider;

    @Inject
    public ContactPointCardItemViewModelFactory(Provider<ContactPointCardItemViewModel> itemViewModelProvider) {
        this.itemViewModelProvider = itemViewModelProvider;
    }

    public ContactPointCardItemViewModel createViewModel(ContactPointDTO contactPoint) {

        return itemViewModelProvider.get().init(contactPoint);
    }

    public List<ContactPointCardItemViewModel> createViewModels(List<ContactPointDTO> contacts) {

        // Each call sorts with a new comparator instance; an empty input gives an empty list, and
        // a null list throws NullPointerException.
        return contacts.stream()
                .map(this::createViewModel)
                .sorted(new ContactPointItemViewModelComparator())
                .collect(Collectors.toList());
    }

    private static class ContactPointItemViewModelComparator extends AlphabeticComparator<ContactPointCardItemViewModel> {

        @Override
        public int compare(ContactPointCardItemViewModel vm1, ContactPointCardItemViewModel vm2) {

            // The arguments are swapped so true sorts before false: if vm1 is primary and vm2 is
            // not, false.compareTo(true) gives -1 and vm1 comes first.
            int primaryResult = vm2.getPrimaryBooleanModel().getValue().compareTo(vm1.getPrimaryBooleanModel().getValue());
            return primaryResult != 0 ? primaryResult : super.compare(vm1, vm2);
        }

        @Override
        protected String getCompareText(ContactPointCardItemViewModel c) {

            // Items with the same primary flag fall back to this text: the display string followed
            // directly by the raw value.
            return c.getDisplayViewModel().getValue() + c.getValueViewModel().getValue();
        }
    }
}
