/*
 * Loads, saves and clears a citizen's shopping basket reminder list, which is stored as a FHIR
 * resource. Both the find and the clear path go through findCuraShoppingBasketReminderList. It
 * searches by citizen with the entry items included, and when nothing exists it builds a new
 * unsaved list bound to that citizen instead of returning null. Saving writes back the resource
 * held by the model.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.prescription.ShoppingBasketReminderListModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraShoppingBasketReminderList;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ShoppingBasketReminderListService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public ShoppingBasketReminderListService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * A citizen without a stored list gets a model around a fresh, unsaved list rather than null.
     */
    public ShoppingBasketReminderListModel findReminderList(Reference<CuraCitizen> citizenReference) throws ServiceException {
        CuraShoppingBasketReminderList curaShoppingBasketReminderList = findCuraShoppingBasketReminderList(citizenReference);
        return new ShoppingBasketReminderListModel(curaShoppingBasketReminderList);
    }

    public void saveReminderList(ShoppingBasketReminderListModel reminderList) throws ServiceException {
        fhirServiceWrapper.saveResource(reminderList.getResource());

    }

    /**
     * Replaces the entries with an empty list and saves; for a citizen with no list yet, this
     * creates and stores a new empty list instead of doing nothing.
     */
    public void clearReminderList(Reference<CuraCitizen> citizenReference) throws ServiceException {
        CuraShoppingBasketReminderList curaShoppingBasketReminderList = findCuraShoppingBasketReminderList(citizenReference);
        curaShoppingBasketReminderList.setEntries(Collections.emptyList());
        fhirServiceWrapper.saveResource(curaShoppingBasketReminderList);
    }

    /**
     * The include asks for the referenced entry items to come back with the lists in the same
     * search.
     */
    private CuraShoppingBasketReminderList findCuraShoppingBasketReminderList(Reference<CuraCitizen> citizenReference) throws ServiceException {
        List<CuraShoppingBasketReminderList> shoppingBasketReminderLists = fhirServiceWrapper.searchForType(CuraShoppingBasketReminderList.class,
                Collections.singletonList(CuraShoppingBasketReminderList.INCLUDE_ENTRY_ITEM),
                CuraShoppingBasketReminderList.SUBJECT.hasId(citizenReference.getId()));
        if (shoppingBasketReminderLists.isEmpty()) {
            CuraShoppingBasketReminderList newCuraShoppingBasketReminderList = new CuraShoppingBasketReminderList();
            newCuraShoppingBasketReminderList.setCitizen(citizenReference);
            return newCuraShoppingBasketReminderList;
        } else {
            // Several lists for one citizen are not merged; the results are handed to
            // Iterables.getOnlyElement.
            return Iterables.getOnlyElement(shoppingBasketReminderLists);
        }
    }
}
