/*
 * Task filter that keeps only simple tasks whose subject resource is one of the two letter
 * communication request types, selecting exactly the tasks the app filter leaves out.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class LetterTaskFilter implements ITaskFilter  {

    @Override
    public boolean include(CuraSimpleTask task) {
        
        // A subject whose resource is null matches neither type and is excluded.
        if (task.getSubject().getResource() instanceof CuraLetterCommunicationRequest || task.getSubject().getResource() instanceof CuraDTLetterCommunicationRequest) {
            return true;
        }

        return false;
    }
    
}
