/*
 * One organization unit from the Apos registry, identified by uuid alone. Its equals and hashCode
 * ignore name and description and compare uuids case-insensitively, so both read uuid and it must
 * be set before an element goes into a set or map. The nested builder fills a fresh element on
 * each build call, and any field not given stays null.
 */
package com.privivio.cura.services.api.configuration.apos;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Organization unit element from the Apos registry
 */
public class AposUnitElement {

    /**
     * Uuid identifying the organization in the APOS registry
     */
    private String uuid;

    /**
     * The name of the organization
     */
    private String name;

    /**
     * Description of the organization
     */
    private String description;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AposUnitElement) {
            // Case-insensitive match: "ABC-1" equals "abc-1" even if the names differ; instanceof
            // also admits subclass instances.
            return uuid.equalsIgnoreCase(((AposUnitElement) obj).uuid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Lower-casing before hashing keeps the hash in step with the case-insensitive equals, so
        // "ABC-1" and "abc-1" land in the same bucket.
        return uuid.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }

    public static final class AposUnitElementBuilder {
        private String uuid;
        private String name;
        private String description;

        /**
         * Private so that instances come only from anAposUnitElement().
         */
        private AposUnitElementBuilder() {
        }

        public static AposUnitElementBuilder anAposUnitElement() {
            return new AposUnitElementBuilder();
        }

        public AposUnitElementBuilder withUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public AposUnitElementBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public AposUnitElementBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Writes the fields directly into a new element, so later with* calls on this builder do
         * not affect elements already built.
         */
        public AposUnitElement build() {
            AposUnitElement aposUnitElement = new AposUnitElement();
            aposUnitElement.name = this.name;
            aposUnitElement.description = this.description;
            aposUnitElement.uuid = this.uuid;
            return aposUnitElement;
        }
    }
}
