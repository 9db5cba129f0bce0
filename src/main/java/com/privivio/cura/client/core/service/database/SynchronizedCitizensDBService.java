/*
 * Declares a store of citizen synchronization marks. A citizen can be marked by id string or by
 * reference, and the mark can be tested or removed by reference. The store can also list all
 * marked ids, clear every mark, and find unsynchronized citizens within a driving list, which
 * returns a Set and so holds no duplicates.
 */
package com.privivio.cura.client.core.service.database;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.Set;

public interface SynchronizedCitizensDBService {
    boolean isCitizenMarkedAsSynchronized(Reference<CuraCitizen> citizenReference) throws ServiceException;

    void markCitizenAsSynchronized(String citizenId) throws ServiceException;

    void markCitizenAsSynchronized(Reference<CuraCitizen> citizenReference) throws ServiceException;

    void removeSynchronizeMarkFromCitizen(Reference<CuraCitizen> citizenReference) throws ServiceException;

    /**
     * Unlike the other methods, clearing declares no ServiceException.
     */
    void clearMarkedAsSynchronizedRecords();

    List<String> getAllCitizensMarkedAsSynchronized() throws ServiceException;

    Set<Citizen> findUnsynchronizedCitizens(List<Citizen> drivingList) throws ServiceException;

}
