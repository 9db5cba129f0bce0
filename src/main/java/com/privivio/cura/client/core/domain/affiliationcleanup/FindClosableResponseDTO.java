/*
 * Collects the result of looking up closable resources: the resources found and one
 * ClosableResponseStatusDTO per step. FindClosableResponseBuilder starts with two empty lists and
 * appends to them, and create hands both lists to the private constructor.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindClosableResponseDTO implements Serializable {

    public List<ClosableResourceDTO> closableResources;
    public List<ClosableResponseStatusDTO> statuses;

    public FindClosableResponseDTO() {}

    private FindClosableResponseDTO(List<ClosableResourceDTO> closableResources, List<ClosableResponseStatusDTO> statuses) {
        this.closableResources = closableResources;
        this.statuses = statuses;
    }

    public static FindClosableResponseBuilder builder() {
        return new FindClosableResponseBuilder();
    }

    public static class FindClosableResponseBuilder {
        private List<ClosableResourceDTO> closableResources;
        private List<ClosableResponseStatusDTO> statuses;

        private FindClosableResponseBuilder() {
            this.closableResources = new ArrayList<>();
            this.statuses = new ArrayList<>();
        }

        /**
         * Adds all given resources after those already present; a null list throws
         * NullPointerException from ArrayList.addAll.
         */
        public FindClosableResponseBuilder appendClosableResources(List<ClosableResourceDTO> closableResources) {
            this.closableResources.addAll(closableResources);
            return this;
        }

        public FindClosableResponseBuilder appendStatus(ClosableResponseStatusDTO statuses) {
            this.statuses.add(statuses);
            return this;
        }

        /**
         * The DTO receives the builder's own lists, not copies, so appending after create also
         * changes the DTO already returned.
         */
        public FindClosableResponseDTO create() {
            return new FindClosableResponseDTO(closableResources, statuses);
        }
    }
}
