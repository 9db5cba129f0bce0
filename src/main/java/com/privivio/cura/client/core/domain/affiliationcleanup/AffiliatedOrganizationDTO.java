/*
 * Carries, for one organization, what is still open and whether it may be disaffiliated: a
 * reference to the organization, detail lists of unfinished activities, requests and cases, plain
 * counts of unfinished appointments, plans, housing, tasks and pathways, and two flags for
 * disaffiliation permission and shielded resources. Java code builds it through
 * AffiliatedOrganizationBuilder, whose setters each store one value and return the builder so
 * calls chain. The builder's createDisaffiliationOrganization then copies every builder field into
 * the private constructor. JSON input reaches the same constructor through its Jackson creator
 * annotation, so both paths fill all eleven fields at once.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.fhir.model.LockableActivitiesReason;
import com.privivio.cura.client.core.service.fhir.model.LockableCaseReason;
import com.privivio.cura.client.core.service.fhir.model.LockableRequestReason;

import java.io.Serializable;
import java.util.List;

public class AffiliatedOrganizationDTO implements Serializable {

    public ReferenceDTO organizationReference;
    public List<LockableActivitiesReason> notFinishedActivitiesDetails;
    public List<LockableRequestReason> notFinishedRequests;
    public List<LockableCaseReason> notFinishedCases;
    public int notFinishedAppointments;
    public int notFinishedPlans;
    public int notFinishedHousing;
    public int notFinishedTasks;
    public int notFinishedPathways;
    public boolean hasPermissionToDisaffiliate;
    public boolean hasShieldedResources;

    /**
     * Jackson is directed to this constructor when reading JSON, so incoming data is bound through
     * its eleven arguments; keeping it private leaves the builder as the only route for Java
     * callers.
     */
    @JsonCreator
    private AffiliatedOrganizationDTO(
            ReferenceDTO organizationReference, List<LockableActivitiesReason> notFinishedActivitiesDetails,
            List<LockableRequestReason> notFinishedRequests, List<LockableCaseReason> notFinishedCases,
            int notFinishedAppointments, int notFinishedPlans, int notFinishedHousing, int notFinishedTasks,
            int notFinishedPathways, boolean hasPermissionToDisaffiliate, boolean hasShieldedResources) {
        this.organizationReference = organizationReference;
        this.notFinishedActivitiesDetails = notFinishedActivitiesDetails;
        this.notFinishedRequests = notFinishedRequests;
        this.notFinishedCases = notFinishedCases;
        this.notFinishedAppointments = notFinishedAppointments;
        this.notFinishedPlans = notFinishedPlans;
        this.notFinishedHousing = notFinishedHousing;
        this.notFinishedTasks = notFinishedTasks;
        this.notFinishedPathways = notFinishedPathways;
        this.hasPermissionToDisaffiliate = hasPermissionToDisaffiliate;
        this.hasShieldedResources = hasShieldedResources;
    }

    public static AffiliatedOrganizationBuilder builder() {
        return new AffiliatedOrganizationBuilder();
    }

    /**
     * Fields left unset keep Java defaults: the three lists stay null, the counts 0 and the flags
     * false; only organizationReference starts non-null.
     */
    public static class AffiliatedOrganizationBuilder {
        public ReferenceDTO organizationReference;
        public List<LockableActivitiesReason> notFinishedActivitiesDetails;
        public List<LockableRequestReason> notFinishedRequests;
        public List<LockableCaseReason> notFinishedCases;
        public int notFinishedAppointments;
        public int notFinishedPlans;
        public int notFinishedHousing;
        public int notFinishedTasks;
        public int notFinishedPathways;
        public boolean hasPermissionToDisaffiliate;
        public boolean hasShieldedResources;

        public AffiliatedOrganizationBuilder() {
            // Starting with an empty ReferenceDTO means a DTO built without withOrganization
            // carries an empty reference rather than null; passing null to withOrganization still
            // replaces it with null.
            organizationReference = new ReferenceDTO();
        }

        public AffiliatedOrganizationBuilder withOrganization(ReferenceDTO organizationReference) {
            this.organizationReference = organizationReference;
            return this;
        }

        /**
         * The list is stored as given, not copied, so later changes the caller makes to it show up
         * in the builder and in any DTO it creates.
         */
        public AffiliatedOrganizationBuilder withNotFinishedActivities(List<LockableActivitiesReason> notFinishedActivities) {
            this.notFinishedActivitiesDetails = notFinishedActivities;
            return this;
        }

        public AffiliatedOrganizationBuilder withNotFinishedRequests(List<LockableRequestReason> lockableRequestReasonsList) {
            this.notFinishedRequests = lockableRequestReasonsList;
            return this;
        }

        public AffiliatedOrganizationBuilder withNotFinishedCases(List<LockableCaseReason> lockableCaseReasonsList) {
            this.notFinishedCases = lockableCaseReasonsList;
            return this;
        }

        public AffiliatedOrganizationBuilder withNotFinishedAppointments(int notFinishedAppointments) {
            this.notFinishedAppointments = notFinishedAppointments;
            return this;
        }

        public AffiliatedOrganizationBuilder withNotFinishedPlans(int notFinishedPlans) {
            this.notFinishedPlans = notFinishedPlans;
            return this;
        }

        public AffiliatedOrganizationBuilder withNotFinishedHousing(int notFinishedHousing) {
            this.notFinishedHousing = notFinishedHousing;
            return this;
        }

        public AffiliatedOrganizationBuilder withNotFinishedTasks(int notFinishedTasks) {
            this.notFinishedTasks = notFinishedTasks;
            return this;
        }

        public AffiliatedOrganizationBuilder withNotFinishedPathways(int notFinishedPathways) {
            this.notFinishedPathways = notFinishedPathways;
            return this;
        }

        public AffiliatedOrganizationBuilder withPermissionToDisaffiliate(boolean hasPermissionToDisaffiliate) {
            this.hasPermissionToDisaffiliate = hasPermissionToDisaffiliate;
            return this;
        }

        public AffiliatedOrganizationBuilder withShieldedResources(boolean hasShieldedResources) {
            this.hasShieldedResources = hasShieldedResources;
            return this;
        }

        /**
         * Passes the fields positionally; the five int counts and the two booleans share types, so
         * reordering arguments here or in the constructor would compile yet put counts into the
         * wrong fields. Calling this twice yields two DTOs sharing the same list instances.
         */
        public AffiliatedOrganizationDTO createDisaffiliationOrganization() {
            return new AffiliatedOrganizationDTO(
                    organizationReference,
                    notFinishedActivitiesDetails,
                    notFinishedRequests,
                    notFinishedCases,
                    notFinishedAppointments,
                    notFinishedPlans,
                    notFinishedHousing,
                    notFinishedTasks,
                    notFinishedPathways,
                    hasPermissionToDisaffiliate,
                    hasShieldedResources
            );
        }

    }
}
