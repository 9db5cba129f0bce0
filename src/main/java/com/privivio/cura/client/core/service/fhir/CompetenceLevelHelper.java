/*
 * Maps user roles to activity competence levels and compares those levels. getCompetenceLevel
 * turns a role into a level. getLevelOfCompetence ranks levels from 0 to 3, with each
 * with-training variant sharing its base level's rank. That rank drives both
 * doesUserHasRequiredCompetence and CompetenceLevelComparator. doesUserHasCompetence checks for an
 * exact fit, except that a base level also covers its with-training variant.
 * getCompetenceDisplayPostfix uses a CompetenceLookup to build the " (role)" suffix for a
 * practitioner.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.CompetenceLookup;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.CuraUserRoleEnum;
import com.privivio.cura.services.api.valuesets.PlatformUserRoleEnum;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

public final class CompetenceLevelHelper {

    private CompetenceLevelHelper() {
    }

    /**
     * True for any set level other than HELPER, so HELPER_WITH_TRAINING also counts as above
     * helper here.
     */
    public static boolean competencyIsAboveHelper(ActivityCompetenceLevelValueSet competence) {
        return competencyIsSet(competence) && competence != ActivityCompetenceLevelValueSet.HELPER;
    }

    /**
     * Both null and NO_COMPETENCE count as not set.
     */
    public static boolean competencyIsSet(ActivityCompetenceLevelValueSet competence) {
        return competence != null && competence != ActivityCompetenceLevelValueSet.NO_COMPETENCE;
    }

    /**
     * Returns an empty string when there is no lookup or the competence is NO_COMPETENCE. If the
     * competence is HELPER but no role resolves to the HELPER user role, the suffix names the
     * practitioner's SOCIAL_PROVIDER role. In every other case it names the role the competence
     * came from.
     */
    public static String getCompetenceDisplayPostfix(List<CuraPractitioner.PractitionerRole> practitionerRoles, CompetenceLookup competenceLookup, ResourceManager resourceManager) {
        if (competenceLookup == null) {
            return "";
        }

        Pair<UserRole, ActivityCompetenceLevelValueSet> competence = competenceLookup.getCompetence(practitionerRoles);

        if (competence.getRight() == ActivityCompetenceLevelValueSet.NO_COMPETENCE) {
            return "";
        }
        else if (competence.getRight() == ActivityCompetenceLevelValueSet.HELPER && !isPractitionerHasHelperRole(practitionerRoles, competenceLookup)) {
            return createCompetencePostfixInParenthesis(competenceLookup.getPractitionerRoleForCompetence(CuraUserRoleEnum.SOCIAL_PROVIDER, practitionerRoles));
        }
        else {
            return createCompetencePostfixInParenthesis(competenceLookup.getPractitionerRoleForCompetence(competence.getLeft(), practitionerRoles));
        }
    }

    /**
     * Requires an exact level match, plus two extras: ASSISTANT covers ASSISTANT_WITH_TRAINING and
     * HELPER covers HELPER_WITH_TRAINING. A nurse does not match an ASSISTANT task here, unlike in
     * the ranked check. A null role gives a null level, which matches only a null task level.
     */
    public static boolean doesUserHasCompetence(UserRole userRole, ActivityCompetenceLevelValueSet taskCompetenceLevel) {
        ActivityCompetenceLevelValueSet competenceLevel = getCompetenceLevel(userRole);

        return competenceLevel == taskCompetenceLevel || (competenceLevel == ActivityCompetenceLevelValueSet.ASSISTANT && taskCompetenceLevel == ActivityCompetenceLevelValueSet.ASSISTANT_WITH_TRAINING) || (competenceLevel == ActivityCompetenceLevelValueSet.HELPER && taskCompetenceLevel == ActivityCompetenceLevelValueSet.HELPER_WITH_TRAINING);
    }

    // Compares competence by rank: the user's level must be at least the task's level
    public static boolean doesUserHasRequiredCompetence(UserRole userRole, ActivityCompetenceLevelValueSet taskCompetenceLevel) {
        // Example: an ASSISTANT user has rank 2 and a HELPER_WITH_TRAINING task has rank 1, so 2
        // >= 1 gives true. A null role ranks 0, so it passes only for null or NO_COMPETENCE tasks.
        return getLevelOfCompetence(getCompetenceLevel(userRole)) >= getLevelOfCompetence(taskCompetenceLevel);
    }

    /**
     * Null and NO_COMPETENCE both rank 0. A constant outside the listed cases throws
     * IllegalArgumentException.
     */
    private static int getLevelOfCompetence(ActivityCompetenceLevelValueSet competence) {
        if (competence == null) {
            return 0;
        }

        switch (competence) {
            case NO_COMPETENCE:
                return 0;
            case HELPER_WITH_TRAINING:
            case HELPER:
                return 1;
            case ASSISTANT_WITH_TRAINING:
            case ASSISTANT:
                return 2;
            case NURSE_THERAPIST:
                return 3;
            default:
                throw new IllegalArgumentException("There is no competence level for competence - " + competence.getCode());
        }
    }

    /**
     * Sorts ascending by rank, and levels of equal rank compare as ties, for example HELPER and
     * HELPER_WITH_TRAINING. Ranks lie between 0 and 3, so the subtraction cannot overflow.
     */
    public static class CompetenceLevelComparator implements Comparator<ActivityCompetenceLevelValueSet> {

        @Override
        public int compare(ActivityCompetenceLevelValueSet o1, ActivityCompetenceLevelValueSet o2) {
            return getLevelOfCompetence(o1) - getLevelOfCompetence(o2);
        }
    }

    /**
     * A null role gives null. HELPER and SOCIAL_PROVIDER both map to HELPER. The listed
     * administrative, consulting and therapy roles map to NO_COMPETENCE. IllegalArgumentException
     * is thrown for an unlisted Cura role, a platform role other than ADMINISTRATOR, or any other
     * UserRole type.
     */
    public static ActivityCompetenceLevelValueSet getCompetenceLevel(UserRole userRole) {
        if (userRole == null) {
            return null;
        }

        if (userRole instanceof CuraUserRoleEnum) {
            switch ((CuraUserRoleEnum) userRole) {
                case NURSE:
                    return ActivityCompetenceLevelValueSet.NURSE_THERAPIST;
                case HELPER:
                case SOCIAL_PROVIDER:
                    return ActivityCompetenceLevelValueSet.HELPER;
                case ASSISTANT:
                    return ActivityCompetenceLevelValueSet.ASSISTANT;
                case ADMINISTRATIVE_ASSESSOR:
                case ADMINISTRATIVE_EMPLOYEE:
                case ASSESSOR:
                case CONSULTANT:
                case DEMENTIA_CONSULTANT:
                case DIETITIAN:
                case HOUSING_ADMINISTRATOR:
                case MANAGER:
                case PREVENTION_CONSULTANT:
                case PSYCHOLOGIST:
                case RESOURCE_PLANNER:
                case TRAINING_ASSISTANT:
                case AID_REQUISITIONER:
                case AID_ADMINISTRATOR:
                case AID_PURCHASE_MANAGER:
                case SOCIAL_AUTHORITY:
                case PHYSIOTHERAPIST:
                case OCCUPATIONAL_THERAPIST:
                    return ActivityCompetenceLevelValueSet.NO_COMPETENCE;
                default:
                    throw new IllegalArgumentException("User role " + userRole.getCode() + " is not map to competence level.");
            }
        }
        else if (userRole instanceof PlatformUserRoleEnum) {
            switch ((PlatformUserRoleEnum) userRole) {
                case ADMINISTRATOR:
                    return ActivityCompetenceLevelValueSet.NO_COMPETENCE;
                default:
                    throw new IllegalArgumentException("Unknown role : " + userRole);
            }
        }
        else {
            throw new IllegalArgumentException("Unknown role : " + userRole);
        }
    }

    /**
     * True when the lookup resolves any of the roles to the HELPER user role; an empty list gives
     * false.
     */
    private static boolean isPractitionerHasHelperRole(List<CuraPractitioner.PractitionerRole> practitionerRoles, CompetenceLookup competenceLookup) {
        return practitionerRoles.stream().anyMatch(role -> competenceLookup.getUserRole(role) == CuraUserRoleEnum.HELPER);
    }

    /**
     * Wraps the text in parentheses with a leading space, so "Nurse" becomes " (Nurse)" and can be
     * appended directly.
     */
    private static String createCompetencePostfixInParenthesis(String translatedCompetence) {
        return " (" + translatedCompetence + ")";
    }
}
