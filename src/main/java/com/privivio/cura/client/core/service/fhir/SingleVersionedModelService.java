/*
 * A contract for services that reload a SingleVersionedModel either at a given version number or
 * at its newest version, returning a model of the same type; either call may throw
 * ServiceException or PlatformServiceException.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

public interface SingleVersionedModelService<M extends SingleVersionedModel> {
    M readResourceWithVersion(M model, long versionToFetch) throws ServiceException, PlatformServiceException;
    M readLatestVersionOfResource(M model) throws ServiceException, PlatformServiceException;
}
