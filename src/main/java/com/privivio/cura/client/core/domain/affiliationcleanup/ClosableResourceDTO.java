/*
 * Describes one resource that may be closed during cleanup: its id, display labels, owning and
 * follow-up organization references, its ClosableTypeEnum kind, whether it can be closed and
 * whether it has resources that cannot, owner organization ids, subtype, name, and start, end and
 * most recent activity dates. Code builds it through ClosableResourceBuilder, reachable only via
 * builder() because the builder's constructor is private. Chained setters each store one value
 * before createClosableResource hands all fourteen values to the private constructor. The public
 * no-argument constructor leaves every field at its Java default.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClosableResourceDTO implements Serializable {

    public FHIRId resourceId;
    public List<TranslatableResourceDTO> resourceLabels;
    public ReferenceDTO organizationRef;
    public ClosableTypeEnum type;
    public boolean hasUncloseableResources;
    public boolean isClosable;
    public List<String> ownerOrganizationsIds;
    public String resourceSubtype;
    public Date startDate;
    public Date endDate;
    public Date mostRecentActivityStart;
    public Date mostRecentActivityEnd;
    public String resourceName;
    public ReferenceDTO followUpOrganizationRef;

    public ClosableResourceDTO() {}

    /**
     * Parameter resourceSubType feeds field resourceSubtype; every other parameter is assigned to
     * the field of the same name.
     */
    private ClosableResourceDTO(FHIRId resourceId, List<TranslatableResourceDTO> resourceLabels, ReferenceDTO organizationRef,
                                ClosableTypeEnum type, boolean hasUncloseableResources, boolean isClosable,
                                List<String> ownerOrganizationsIds, String resourceSubType,
                                Date startDate, Date endDate, Date mostRecentActivityStart, Date mostRecentActivityEnd,
                                String resourceName, ReferenceDTO followUpOrganizationRef) {
        this.resourceId = resourceId;
        this.resourceLabels = resourceLabels;
        this.organizationRef = organizationRef;
        this.type = type;
        this.hasUncloseableResources = hasUncloseableResources;
        this.isClosable = isClosable;
        this.ownerOrganizationsIds = ownerOrganizationsIds;
        this.resourceSubtype = resourceSubType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.mostRecentActivityStart = mostRecentActivityStart;
        this.mostRecentActivityEnd = mostRecentActivityEnd;
        this.resourceName = resourceName;
        this.followUpOrganizationRef = followUpOrganizationRef;
    }

    public static ClosableResourceBuilder builder() {
        return new ClosableResourceBuilder();
    }

    public static class ClosableResourceBuilder {
        private FHIRId resourceId;
        private List<TranslatableResourceDTO> resourceLabels;
        private ReferenceDTO organizationRef;
        private ClosableTypeEnum type;
        private boolean hasUncloseableResources;
        private boolean isClosable;
        private List<String> ownerOrganizationsIds;
        private String resourceSubtype;
        private Date startDate;
        private Date endDate;
        private Date mostRecentActivityStart;
        private Date mostRecentActivityEnd;
        private String resourceName;
        private ReferenceDTO followUpOrganizationRef;

        /**
         * Only the owner id list and the two organization references start non-null, so a resource
         * built without their setters has an empty list and empty references; labels, id, type,
         * dates and strings stay null and both flags false. The default list is created once per
         * builder, so every DTO made from one builder without withOwnerOrganizations shares that
         * same list.
         */
        private ClosableResourceBuilder() {
            ownerOrganizationsIds = new ArrayList<>();
            organizationRef = new ReferenceDTO();
            followUpOrganizationRef = new ReferenceDTO();
        }

        public ClosableResourceBuilder withResourceId(FHIRId resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        /**
         * Labels are stored as given, without a copy; the default is null, not an empty list.
         */
        public ClosableResourceBuilder withResourceLabels(List<TranslatableResourceDTO> resourceLabels) {
            this.resourceLabels = resourceLabels;
            return this;
        }

        public ClosableResourceBuilder withOrganization(ReferenceDTO organizationRef) {
            this.organizationRef = organizationRef;
            return this;
        }

        public ClosableResourceBuilder withType(ClosableTypeEnum type) {
            this.type = type;
            return this;
        }

        public ClosableResourceBuilder withHasUncloseableResources(boolean hasUncloseableResources) {
            this.hasUncloseableResources = hasUncloseableResources;
            return this;
        }


        /**
         * Despite its parameter name, this sets isClosable.
         */
        public ClosableResourceBuilder withClosable(boolean isSelectable) {
            this.isClosable = isSelectable;
            return this;
        }

        /**
         * Passing null here replaces the default empty list with null.
         */
        public ClosableResourceBuilder withOwnerOrganizations(List<String> ownerOrganizationsIds) {
            this.ownerOrganizationsIds = ownerOrganizationsIds;
            return this;
        }

        public ClosableResourceBuilder withResourceSubtype(String resourceSubtype) {
            this.resourceSubtype = resourceSubtype;
            return this;
        }

        public ClosableResourceBuilder withStartDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public ClosableResourceBuilder withEndDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public ClosableResourceBuilder withMostRecentActivityStart(Date mostRecentActivityStart) {
            this.mostRecentActivityStart = mostRecentActivityStart;
            return this;
        }

        public ClosableResourceBuilder withMostRecentActivityEnd(Date mostRecentActivityEnd) {
            this.mostRecentActivityEnd = mostRecentActivityEnd;
            return this;
        }

        public ClosableResourceBuilder withResourceName(String resourceName) {
            this.resourceName = resourceName;
            return this;
        }

        public ClosableResourceBuilder withFollowUpOrganizationRef(ReferenceDTO followUpOrganizationRef) {
            this.followUpOrganizationRef = followUpOrganizationRef;
            return this;
        }

        /**
         * Arguments go positionally into a constructor whose four Date, two ReferenceDTO, two
         * boolean and several String slots share types, so swapping two of them compiles but
         * silently mislabels the dates or references; keep this call in the constructor's
         * parameter order.
         */
        public ClosableResourceDTO createClosableResource() {
            return new ClosableResourceDTO(resourceId, resourceLabels, organizationRef, type, hasUncloseableResources,
                    isClosable, ownerOrganizationsIds, resourceSubtype, startDate,
                    endDate, mostRecentActivityStart, mostRecentActivityEnd, resourceName, followUpOrganizationRef);
        }
    }
}
