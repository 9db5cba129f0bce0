/*
 * Turns a list of versions of one resource type into a list of diffs, and may fail with a
 * ServiceException.
 */
package com.privivio.cura.client.core.service.fhir.history;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.List;

public interface Differ<T extends FhirWrapper> {
    List<Diff<T>> diff(List<T> versions) throws ServiceException;
}
