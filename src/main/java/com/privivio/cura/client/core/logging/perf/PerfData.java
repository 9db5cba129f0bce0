/*
 * Holds one performance measurement: the key and optional subkey, the start and finish times in
 * milliseconds, two optional sizes, a category, a success flag, free-form extra measurements, and
 * the practitioner, organization and role taken from a login context. getLogText writes the
 * measurement as structured key/value text. A measurement counts as finished once finishedOn is
 * non-zero, and the execution time it logs leaves out any external online call duration. Each
 * instance gets a random identifier when it is built.
 */
package com.privivio.cura.client.core.logging.perf;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.logging.StructuredLogText;
import com.privivio.cura.client.core.service.security.app.LoginContextHolder;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner.PractitionerRole;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class PerfData {
    private final PerfKey key;
    private long startedOn;
    private long finishedOn;
    private Long size1;
    private Long size2;
    /**
     * A HashMap, so the order of these entries in the log text is unspecified, and a repeated name
     * replaces the earlier value.
     */
    private Map<String, String> measurements = new HashMap<>();
    private String category1;
    private final String subkey;
    private Reference<CuraCitizen> citizenReference;
    private Optional<Long> externalOnlineCallDuration;
    private final String identifier;
    private boolean success;
    private Reference<CuraPractitioner> practitionerReference;
    private CodeDTO<PractitionerRole> practitionerRole;
    private Reference<CuraOrganization> curaOrganizationReference;

    public PerfData(PerfKey key, String subkey) {
        this.key = key;
        this.subkey = subkey;
        // A new random UUID for each instance, which tells apart measurements that share the same
        // key.
        this.identifier = UUID.randomUUID().toString();
        this.externalOnlineCallDuration = Optional.empty();
    }

    public PerfKey getKey() {
        return key;
    }

    public String getSubkey() {
        return subkey;
    }

    /**
     * Uses the key's toString. For example, key text "LOAD" and subkey "list" give "LOAD.list",
     * and a null subkey gives just "LOAD".
     */
    public String getFullKey() {
        return key + (subkey == null ? "" : "." + subkey);
    }

    public void setStartedOn(long startedOn) {
        this.startedOn = startedOn;
    }

    public void setFinishedOn(long finishedOn) {
        this.finishedOn = finishedOn;
    }

    public long getStartedOn() {
        return startedOn;
    }

    public long getFinishedOn() {
        return finishedOn;
    }

    /**
     * finishedOn stays 0 until setFinishedOn is called, and that zero is how an unfinished
     * measurement is recognised.
     */
    public boolean isMeasured() {
        return finishedOn != 0;
    }

    /**
     * Returns -1 while the measurement is unfinished.
     */
    public long getDuration() {
        return isMeasured() ? finishedOn - startedOn : -1;
    }

    private String getLogMessage(String message) {
        if (StringUtils.isBlank(message)) {
            return "";
        } else {
            return " [" + message + "]";
        }
    }

    public String getLogText() {
        StructuredLogText text = new StructuredLogText();
        text.append("perfKey", getFullKey());
        if (isMeasured()) {
            // For example, a duration of 900 ms with a 600 ms external call logs 300, and with no
            // external duration it logs 900.
            text.append("executionTimeMs", getDuration() - getExternalOnlineCallDuration().orElse(0L));
        }
        text.append("size1", size1);
        text.append("size2", size2);
        text.append("category1", category1);
        // Always logged, as the text "true" or "false".
        text.append("success", String.valueOf(success));

        for (Map.Entry<String, String> entry : measurements.entrySet()) {
            text.append(entry.getKey(), entry.getValue());
        }
        return text.getLogText();

    }

    public void setSize1(Long size1) {
        this.size1 = size1;
    }

    /**
     * Boxes the int into a Long and uses the Long setter.
     */
    public void setSize1(int size) {
        setSize1(Long.valueOf(size));
    }

    public void setSize2(Long size2) {
        this.size2 = size2;
    }

    public void setSize2(int size) {
        setSize2(Long.valueOf(size));
    }

    public Long getSize1() {
        return size1;
    }

    public Long getSize2() {
        return size2;
    }

    public void setCategory1(String category) {
        this.category1 = category;
    }

    public String getCategory1() {
        return category1;
    }

    public Optional<Long> getExternalOnlineCallDuration() {
        return externalOnlineCallDuration;
    }

    /**
     * A present value is also stored under "ExternalOnlineCallDuration" in the measurements map,
     * so it appears in the log text. An empty Optional leaves any earlier entry in place.
     */
    public void setExternalOnlineCallDuration(Optional<Long> externalOnlineCallDuration) {
        this.externalOnlineCallDuration = externalOnlineCallDuration;

        if (externalOnlineCallDuration != null && externalOnlineCallDuration.isPresent()) {
            addMeasurement("ExternalOnlineCallDuration", String.valueOf(externalOnlineCallDuration.get()));
        }
    }

    public Reference<CuraCitizen> getCitizenReference() {
        return citizenReference;
    }

    public void setCitizenReference(Reference<CuraCitizen> citizenReference) {
        this.citizenReference = citizenReference;
    }

    public Reference<CuraOrganization> getCuraOrganizationReference() {
        return this.curaOrganizationReference;
    }

    /**
     * This private setter and the two below are reached only through setLoginContextHolder.
     */
    private void setCuraOrganizationReference(Reference<CuraOrganization> curaOrganizationReference) {
        this.curaOrganizationReference = curaOrganizationReference;
    }

    public Reference<CuraPractitioner> getPractitionerReference() {
        return practitionerReference;
    }

    private void setPractitionerReference(Reference<CuraPractitioner> practitionerReference) {
        this.practitionerReference = practitionerReference;
    }

    public CodeDTO<PractitionerRole> getPractitionerRole() {
        return practitionerRole;
    }

    private void setPractitionerRole(CodeDTO<PractitionerRole> practitionerRole) {
        this.practitionerRole = practitionerRole;
    }

    public void addMeasurement(String system, String value) {
        this.measurements.put(system, value);
    }

    /**
     * Returns the live map, so any change a caller makes shows up in later log text.
     */
    public Map<String, String> getMeasurements() {
        return measurements;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * Unlike getFullKey, this calls getKey on the key and so needs a non-null key.
     */
    public String getFullKeyNonNull() {
        return key.getKey() + (subkey != null ? "." + subkey : "");
    }

    /**
     * A null holder is ignored.
     */
    public void setLoginContextHolder(LoginContextHolder loginContextHolder) {
        if (loginContextHolder != null) {
            setLoginContextHolder(loginContextHolder.practitionerId, loginContextHolder.practitionerOrganization, loginContextHolder.practitionerRole);
        }
    }

    public void setLoginContextHolder(Reference<CuraPractitioner> practitionerId, Reference<CuraOrganization> loginOrganizationReference, PractitionerRole practitionerRole) {
        // The role is converted with CodeDTO.mapDTO, and a null role is passed on as null.
        setLoginContextHolder(practitionerId, loginOrganizationReference, practitionerRole != null ? CodeDTO.mapDTO(practitionerRole.getRole()) : null);
    }

    /**
     * A null argument leaves the value already stored, so repeated calls can only fill in or
     * overwrite values and never clear them.
     */
    public void setLoginContextHolder(Reference<CuraPractitioner> practitionerId, Reference<CuraOrganization> practitionerOrganization, CodeDTO<PractitionerRole> practitionerRole) {
        if (practitionerId != null) {
            setPractitionerReference(practitionerId);
        }

        if (practitionerOrganization != null) {
            setCuraOrganizationReference(practitionerOrganization);
        }

        if (practitionerRole != null) {
            setPractitionerRole(practitionerRole);
        }
    }
}
