/*
 * Gives access to cleanup services, either all of them or the one for a given closable type.
 */
package com.privivio.cura.client.core.service.affiliationcleanup;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;

import java.util.List;

public interface ClosableResourceCleanupServiceProvider {

    List<ClosableResourceCleanupService> getAllCleanupServices();

    ClosableResourceCleanupService getCleanupService(ClosableTypeEnum type);

}
