/*
 * Asks the server, on a background task, to run the $syncPersonalDatacard command for a set of
 * citizen ids. The ids are sent as one comma-joined "ids" parameter through the online FHIR
 * wrapper, and the command's result is discarded.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.service.exceptions.ServiceException;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class FSKSynchronizationService {

    private final AsyncExecutor asyncExecutor;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public FSKSynchronizationService(AsyncExecutor asyncExecutor, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.asyncExecutor = asyncExecutor;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    /**
     * An empty set returns at once and queues no task. A null set throws a NullPointerException
     * from isEmpty.
     */
    public void syncFSKDataInBackground(Set<String> citizenIds) {
        if (!citizenIds.isEmpty()) {
            _syncFSKDataInBackground(citizenIds);
        }
    }

    private void _syncFSKDataInBackground(final Set<String> citizenIds) {
        asyncExecutor.executeAsyncTask(new NonBlockingCuraAsyncTask<Object>() {
            @Override
            public Object runBackground() throws ServiceException {
                Parameters parameters = new Parameters();
                // The captured set is joined only when the task runs, in its iteration order. For
                // example, ids a and b are sent as "a,b" or "b,a".
                parameters.addParameter().setName("ids")
                        .setValue(new StringDt(StringUtils.join(citizenIds, ",")));
                fhirServiceOnlineWrapper.executeCommandGetResult("$syncPersonalDatacard", parameters);
                return null;
            }
        });
    }
}
