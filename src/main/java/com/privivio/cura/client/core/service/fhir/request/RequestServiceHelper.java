/*
 * Static helpers for request services. They pick which organization ids to query for the logged-in
 * user, turn cases into display models sorted by creation time, and decide per user role whether
 * requests for the user's own organization are shown. The class keeps no state, and each method
 * works only on its arguments.
 */
package com.privivio.cura.client.core.service.fhir.request;

import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;
import com.privivio.cura.services.api.valuesets.CuraUserRoleEnum;
import com.privivio.cura.services.api.valuesets.PlatformUserRoleEnum;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RequestServiceHelper {
    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private RequestServiceHelper() {
    }

    /**
     * When the login hierarchy says the user sits below an activity supplier organization, the
     * hierarchy's relevant id parts are returned. Otherwise the result is a one-element list
     * holding the id part of the login organization.
     */
    public static List<String> getCurrentOrRelevantOrganizationIds(
            final LoginHierarchyService loginHierarchyService,
            final UserContext userContext) {
        return loginHierarchyService.isBelowAnActivitySupplierOrganization() ?
                loginHierarchyService.getRelevantOrganizationHierarchyIdParts()
                : Collections.singletonList(userContext.getLoginOrganization().getId().getIdPart());
    }

    /**
     * Sorts the caller's list in place, so its order changes as a side effect, then wraps each
     * case in a CaseModel with the flag false. Cases with no timestamp come first, then newest
     * first. Example: null, 10:00 and 12:00 come out as null, 12:00, 10:00.
     */
    public static List<CaseModel> buildCaseModels(final List<CuraCase> cases) {
        Collections.sort(cases, new Comparator<CuraCase>() {
            @Override
            public int compare(final CuraCase o1, final CuraCase o2) {
                final CuraTimestampExtensionWrapper o1AGE = o1.getClientCreateOrServerCreateTimestamp();
                final CuraTimestampExtensionWrapper o2AGE = o2.getClientCreateOrServerCreateTimestamp();
                // Two missing timestamps compare equal, and a missing one sorts before any present
                // one.
                if (o1AGE == null && o2AGE == null) {
                    return 0;
                } else if (o1AGE == null) {
                    return -1;
                } else if (o2AGE == null) {
                    return 1;
                }
                // On equal instants the order falls back to the display of the first type coding,
                // ignoring case. A type with an empty coding list throws here.
                if (o1AGE.getInstant().equals(o2AGE.getInstant())) {
                    return o1.getType().getCoding().get(0).getDisplay().compareToIgnoreCase(o2.getType().getCoding().get(0).getDisplay());
                }

                // The operands are swapped so that later instants sort first.
                return o2AGE.getInstant().compareTo(o1AGE.getInstant());
            }
        });
        List<CaseModel> list = new ArrayList<>();
        for (final CuraCase c : cases) {
            list.add(new CaseModel(c, false));
        }
        return list;
    }

    /**
     * Returns true for the clinical and specialist Cura roles and false for the four
     * administrative, helper and manager roles and for the platform ADMINISTRATOR. Any other
     * value, including null, which fails both instanceof tests, throws IllegalArgumentException. A
     * new enum constant without a case here fails at runtime.
     */
    public static boolean getShouldUserRoleSeeRequestsForMyOrganization(final UserRole userRole) {
        if (userRole instanceof CuraUserRoleEnum) {
            switch ((CuraUserRoleEnum) userRole) {
                case ADMINISTRATIVE_ASSESSOR:
                case ADMINISTRATIVE_EMPLOYEE:
                case HELPER:
                case MANAGER:
                    return false;

                case ASSESSOR:
                case ASSISTANT:
                case CONSULTANT:
                case DEMENTIA_CONSULTANT:
                case DIETITIAN:
                case NURSE:
                case OCCUPATIONAL_THERAPIST:
                case PHYSIOTHERAPIST:
                case PREVENTION_CONSULTANT:
                case PSYCHOLOGIST:
                case RESOURCE_PLANNER:
                case TRAINING_ASSISTANT:
                case HOUSING_ADMINISTRATOR:
                case AID_REQUISITIONER:
                case AID_ADMINISTRATOR:
                case AID_PURCHASE_MANAGER:
                case SOCIAL_AUTHORITY:
                case SOCIAL_PROVIDER:
                    return true;
                default:
                    throw new IllegalArgumentException("User role " + userRole.getCode() + " is not supported.");
            }
        } else if (userRole instanceof PlatformUserRoleEnum) {
            switch ((PlatformUserRoleEnum) userRole) {
                case ADMINISTRATOR:
                    return false;
                default:
                    throw new IllegalArgumentException("Unknown role: " + userRole);
            }
        }

        throw new IllegalArgumentException("Unknown role: " + userRole);
    }
}
