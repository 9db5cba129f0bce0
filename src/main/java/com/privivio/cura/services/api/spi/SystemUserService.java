/*
 * Reports system user ids separately for the normal realm and the system realm.
 */
package com.privivio.cura.services.api.spi;

import java.util.Set;

public interface SystemUserService {

    Set<String> getSystemUserIdsForNormalRealm();

    Set<String> getSystemUserIdsForSystemRealm();
}
