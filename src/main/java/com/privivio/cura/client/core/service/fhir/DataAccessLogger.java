package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.dataaccess.DataAccessModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * This interface defines a method for creating a "AuditEvent" entry on a certain reference that allows for tagging of which user accessed the specific reference.
 *
 */
public interface DataAccessLogger {

    /**
     *
     * Initializes a "AuditEvent" on the specific reference adding a user that has accessed the reference.
     *
     * @param reference the element to tag.
     */
    void logDataAccess(DataAccessModel dataAccessModel, Reference<CuraCitizen> reference) throws ServiceException;
}
