package com.privivio.cura.services.api.util;

import com.privivio.cura.services.api.spi.ApiService;
import com.privivio.cura.services.api.spi.SystemUserService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.ServiceLoader;
import java.util.Set;

/**
 * Util class that can be used by services to verify whether a user was created as part of the installation process
 */
public class SystemUserUtil {
    private static final String BOOTSTRAP_USER_ID_OLD = "curaAdmin";
    private static final String BOOTSTRAP_USER_ID_NEW = "configuration-account";
    private static final String SYSTEMATIC_ORG_ID = "Systematic";

    /**
     * Constant lists of System Users. Collected from the {@link SystemUserService} of every available {@link ApiService}, which contains the
     * system users for Normal Realm and System Realm.
     */
    private static final Set<String> NORMAL_REALM_SYSTEM_USER_IDS;
    private static final Set<String> SYSTEM_REALM_SYSTEM_USER_IDS;

    static {
        // The sets are filled once, when the class is first loaded, so a provider that appears on
        // the class path later is never seen.
        Set<String> tempNormalRealmUserIds = new HashSet<>();
        Set<String> tempSystemRealmUserIds = new HashSet<>();
        // Ids reported by several providers collapse into one entry, since both collections are
        // sets.
        for (SystemUserService systemUserService : getServiceProviders()) {
            tempNormalRealmUserIds.addAll(systemUserService.getSystemUserIdsForNormalRealm());
            tempSystemRealmUserIds.addAll(systemUserService.getSystemUserIdsForSystemRealm());
        }
        // Wrapped so that callers of the static lookups can never change the ids collected at load
        // time.
        NORMAL_REALM_SYSTEM_USER_IDS = Collections.unmodifiableSet(tempNormalRealmUserIds);
        SYSTEM_REALM_SYSTEM_USER_IDS = Collections.unmodifiableSet(tempSystemRealmUserIds);
    }

    /**
     * Get the {@link SystemUserService}s of all the available {@link ApiService}s
     */
    private static Collection<SystemUserService> getServiceProviders() {

        // Finds every ApiService registered for the thread context class loader at the moment this
        // class is initialised.
        ServiceLoader<ApiService> serviceLoader = ServiceLoader.load(ApiService.class);

        Collection<SystemUserService> providers = new ArrayList<>();
        // One SystemUserService is collected per ApiService, in the order the loader yields them.
        for (ApiService apiService : serviceLoader) {
            providers.add(apiService.getSystemUserService());
        }
        return providers;

    }

    /**
     * Returns true if it's a System User or false otherwise
     * 
     * The practitionerId parameter can either be a canonical URI identifier of the stakeholder or a local identifier both accepted in the system and
     * referenced as Practitioner.user.values
     *
     * @param practitionerId
     * @return true if the user is a System User or false otherwise
     */
    public static boolean isSystemUser(String practitionerId) {
        // The normal realm is checked first, and the system realm only when the first check fails.
        return isSystemUserOnNormalRealm(practitionerId) || isSystemUserOnSystemRealm(practitionerId);
    }

    /**
     * Returns true if it's a System User coming from NORMAL Realm or false otherwise
     *
     * See the {@link #isSystemUser(String)}
     *
     * @param practitionerId
     * @return true if the user is a System User on NORMAL Realm or false otherwise
     */
    public static boolean isSystemUserOnNormalRealm(String practitionerId) {
        // A null id gives false here, because HashSet accepts a null lookup.
        return NORMAL_REALM_SYSTEM_USER_IDS.contains(practitionerId);
    }

    /**
     * Returns true if it's a System User coming from SYSTEM Realm or false otherwise
     *
     * @param practitionerId
     * @return true if the user is a System User on SYSTEM Realm or false otherwise
     */
    public static boolean isSystemUserOnSystemRealm(String practitionerId) {
        return SYSTEM_REALM_SYSTEM_USER_IDS.contains(practitionerId);
    }

    /**
     * Returns true if it's a bootstrap user or false otherwise
     *
     * See the {@link #isSystemUser(String)}
     *
     * @param practitionerId
     * @return true if the user is a bootstrap user or false otherwise
     */
    public static boolean isBootstrapUser(String practitionerId) {
        // Both bootstrap ids are accepted, and a null id gives false because equals is called on
        // the constant.
        return BOOTSTRAP_USER_ID_OLD.equals(practitionerId) || BOOTSTRAP_USER_ID_NEW.equals(practitionerId);
    }

    /**
     * Returns true if it's Systematic organization or false otherwise
     *
     * @param organizationId
     * @return true if organization is Systematic or false otherwise
     */
    public static boolean isSystematicOrganization(String organizationId) {
        // The match is exact and case sensitive, and a null id gives false.
        return SYSTEMATIC_ORG_ID.equals(organizationId);
    }
}
