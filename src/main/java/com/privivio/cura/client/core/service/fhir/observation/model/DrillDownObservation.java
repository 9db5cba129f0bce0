package com.privivio.cura.client.core.service.fhir.observation.model;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.LinkedHashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**Holds all observations for a given observation type, used when drilling down in a graph of observations */
public class DrillDownObservation implements Serializable {
    private DynamicObservationDrillDownParameter drillDownParameter;
    /**
     * Keyed by unversioned profile, so observations of every version of one type land under the
     * same key, in insertion order.
     */
    private MultiMap<String, DynamicObservationWithDefinition> profileToDynamicObservations = new LinkedHashMultiMap<>();
    private final Set<ObservationTypeModel> observationTypes = new HashSet<>();
    private final List<ObservationTypeModel> sortedObservationTypes = new ArrayList<>();
    /**
     * Maps each versionless profile to the highest-versioned full profile seen so far. For
     * example, "X/_history/3" wins over "X/_history/2".
     */
    private final Map<String, String> versionlessProfileToNewestProfile = new HashMap<>();

    /**
     * Every observation is stored even when its definition is an older version. Only the type
     * model is deduplicated by version.
     */
    private void addObservation(DynamicObservationWithDefinition dowd) {
        profileToDynamicObservations.put(dowd.getUnversionedTypeProfile(), dowd);
        addType(dowd.getDefinition());
    }

    private void addType(DynamicObservationDefinition definition) {
        final String profile = definition.getProfile();
        final String versionlessProfile = definition.getProfileWithoutVersion();
        // If the profile has version, check that this is not an earlier version of an already added profile
        final String newestProfile = versionlessProfileToNewestProfile.get(versionlessProfile);
        if (newestProfile != null) {
            // Equal or lower versions leave the existing entry alone, so the first definition seen
            // for a version is kept. getVersion parses the version part as a long; a missing
            // version part counts as zero, and a non-numeric version part may fail here.
            if (getVersion(profile) <= getVersion(newestProfile)) {
                return;
            }
        }
        ObservationTypeModel model = new ObservationTypeModel(definition.getTitle(),
                definition.getProfileWithoutVersion()); // Add profile without version to show all observations of one type even though they reference different versions.
        // The remove is required because equals/hashCode compare only profileWithoutVersion. A
        // plain add would keep the old model with its old title.
        observationTypes.remove(model); // remove model, since it may be replaced by newer version.
        observationTypes.add(model);
        // update versionless profile to point to newest profile.
        versionlessProfileToNewestProfile.put(versionlessProfile, definition.getProfile());
    }

    private long getVersion(String profile) {
        final Long version = new IdDt(profile).getVersionIdPartAsLong();
        return version != null ? version : 0L;
    }

    public MultiMap<String, DynamicObservationWithDefinition> getProfileToDynamicObservations() {
        return profileToDynamicObservations;
    }

    public List<ObservationTypeModel> getObservationTypeModels(){
        return sortedObservationTypes;
    }

    public ObservationCategory getObservationCategory(){
        return getDrillDownParameter().getCategory();
    }

    /**
     * This must run once, after all adds. A second call would append every type again, and types
     * added afterwards would not appear in the sorted list.
     */
    private void construct() {
        sortedObservationTypes.addAll(observationTypes);
        Collections.sort(sortedObservationTypes, new AlphabeticComparator<ObservationTypeModel>() {
            @Override
            protected String getCompareText(ObservationTypeModel itemNeverNull) {
                return itemNeverNull.getName();
            }
        });
    }

    /**
     * Each builder wraps a single instance, so calling build() twice runs construct() twice and
     * duplicates the sorted types.
     */
    public static class DrillDownObservationBuilder {
        private DrillDownObservation ddo;

        public DrillDownObservationBuilder() {
            ddo = new DrillDownObservation();
        }

        public DrillDownObservationBuilder add(DynamicObservationWithDefinition obs) {
            ddo.addObservation(obs);
            return this;
        }

        public DrillDownObservation build() {
            ddo.construct();
            return ddo;
        }

        public void setDrillDownParameter(DynamicObservationDrillDownParameter drillDownParameter) {
            ddo.setDrillDownParameter(drillDownParameter);
        }
    }

    public static final class ObservationTypeModel implements Serializable {
        private final String name;
        private final String profileWithoutVersion;

        public ObservationTypeModel(String name, String rootProfile) {
            this.name = name;
            this.profileWithoutVersion = rootProfile;
        }

        public String getName() {
            return name;
        }

        public String getProfileWithoutVersion() {
            return profileWithoutVersion;
        }


        /**
         * Equality ignores name, so two definitions with different titles but the same versionless
         * profile count as one type.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ObservationTypeModel that = (ObservationTypeModel) o;

            if (profileWithoutVersion != null ? !profileWithoutVersion.equals(that.profileWithoutVersion) : that.profileWithoutVersion != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            return profileWithoutVersion != null ? profileWithoutVersion.hashCode() : 0;
        }

    }

    private void setDrillDownParameter(DynamicObservationDrillDownParameter drillDownParameter) {
        this.drillDownParameter = drillDownParameter;
    }

    public DynamicObservationDrillDownParameter getDrillDownParameter() {
        return drillDownParameter;
    }

    /**
     * Throws if no drill-down parameter was set on the builder.
     */
    public Date getStart() {
        return drillDownParameter.getStart();
    }
}
