package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

/**
 * The {@code ITaskFilter} declares a filter deciding which tasks are included in a list.
 */
public interface ITaskFilter {

    /**
     * Returns true to keep the task in the list.
     */
    boolean include(CuraSimpleTask task);
}
