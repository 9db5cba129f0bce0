package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.api.ExtensionDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.InstantDt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.Date;
import java.util.Objects;

/**
 * <p>
 * This is a wrapper around the {@link ExtensionDt} object which provides
 * getters and setters for known extension names.
 * </p>
 * <p>
 * The {@link #getTimestampExtension ()} method will return the actual extension
 * object.
 * </p>
 */
public class CuraTimestampExtensionWrapper {
	private static final String EXTENSION_TIMESTAMP_INSTANT = "http://curafhir.dk/x/CuraTimestamp/instant";
	private static final String EXTENSION_TIMESTAMP_USER = "http://curafhir.dk/x/CuraTimestamp/user";
	private static final String EXTENSION_TIMESTAMP_PRACTITIONERROLE = "http://curafhir.dk/x/CuraTimestamp/practitionerRole";
	private static final String EXTENSION_TIMESTAMP_ORGANIZATION = "http://curafhir.dk/x/CuraTimestamp/organization";

	/**
	 * @deprecated replaced by {@link #EXTENSION_TIMESTAMP_USER}
	 */
	@Deprecated
	private static final String EXTENSION_TIMESTAMP_PRACTITIONER = "http://curafhir.dk/x/CuraTimestamp/practitioner";

	private final ExtensionDt timestampExtension;

	@JsonCreator
	public CuraTimestampExtensionWrapper(final ExtensionDt ext) {
		// The extension is kept, not copied; every setter below changes the caller's ExtensionDt.
		timestampExtension = ext;
	}

	/**
	 * Returns the instant that this timestamp is set to
	 */
	public Date getInstant() {
		// Reading creates an empty sub-extension for the instant when it is missing, so getters
		// can change the wrapped extension.
		return getExtensionInstantValue(EXTENSION_TIMESTAMP_INSTANT).getValue();
	}

	/**
	 * Use with caution
	 *
	 * @return The InstantDt object
	 */
	public InstantDt getInstantElement() {
		// Returns the stored element itself, so changing it changes the extension.
		return getExtensionInstantValue(EXTENSION_TIMESTAMP_INSTANT);
	}

	/**
	 * Defines the instant of this timestamp
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestampExtensionWrapper setInstant(final Date theValue) {
		// A null value leaves the sub-extension in place with no value rather than removing it.
		getExtension(EXTENSION_TIMESTAMP_INSTANT).setValue((theValue == null) ? null : new InstantDt(theValue));
		return this;
	}

	/**
	 * Returns the user that this timestamp is associated with
	 */
	public Reference getUser() {
		return new Reference<>(getExtensionReferenceValue(EXTENSION_TIMESTAMP_USER));
	}

	/**
	 * Defines the user that is generating this timestamp as a reference
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestampExtensionWrapper setUser(final Reference theValue) {
		getExtension(EXTENSION_TIMESTAMP_USER).setValue((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the role that the practitioner has when generating this timestamp
	 */
	public Coding getPractitionerRole() {
		return new Coding<>(getExtensionCodingValue(EXTENSION_TIMESTAMP_PRACTITIONERROLE));
	}

	/**
	 * Defines the role that the practitioner has when generating this timestamp
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestampExtensionWrapper setPractitionerRole(final Coding theValue) {
		getExtension(EXTENSION_TIMESTAMP_PRACTITIONERROLE).setValue((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the organization that generated this timestamp
	 */
	public Reference<CuraOrganization> getOrganization() {
		return new Reference<>(getExtensionReferenceValue(EXTENSION_TIMESTAMP_ORGANIZATION));
	}

	/**
	 * Defines the organization generating this timestamp
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestampExtensionWrapper setOrganization(final Reference<CuraOrganization> theValue) {
		getExtension(EXTENSION_TIMESTAMP_ORGANIZATION).setValue((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the primary practitioner accociated with this timestamp
	 *
	 * @deprecated use {@link #getUser()} instead
	 */
	@Deprecated
	public Reference<CuraPractitioner> getPractitioner() {
		// Uses the separate practitioner URL, which setUser does not write.
		return new Reference<>(getExtensionReferenceValue(EXTENSION_TIMESTAMP_PRACTITIONER));
	}

	/**
	 * Defines the primary practitioner generating this timestamp
	 *
	 * @return Self, used for chaining multiple setters
	 * @deprecated use {@link #setUser(Reference)} instead
	 */
	@Deprecated
	public CuraTimestampExtensionWrapper setPractitioner(final Reference<CuraPractitioner> theValue) {
		getExtension(EXTENSION_TIMESTAMP_PRACTITIONER).setValue((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/*
	 ************************************************************************************************
	 * Utility methods for getting/setting extensions.
	 */
	private ResourceReferenceDt getExtensionReferenceValue(final String extUrl) {
		final ExtensionDt ext = getExtension(extUrl);
		// A missing value is filled with an empty reference and stored, so the cast below cannot
		// see null.
		if (ext.getValue() == null) {
			ext.setValue(new ResourceReferenceDt());
		}
		// Throws ClassCastException if the extension at this URL holds another type.
		return (ResourceReferenceDt) ext.getValue();
	}

	private InstantDt getExtensionInstantValue(final String extUrl) {
		final ExtensionDt ext = getExtension(extUrl);
		// Same create-on-read rule for instants; the cast fails if another type is stored.
		if (ext.getValue() == null) {
			ext.setValue(new InstantDt());
		}
		return (InstantDt) ext.getValue();
	}

	private CodingDt getExtensionCodingValue(final String extUrl) {
		final ExtensionDt ext = getExtension(extUrl);
		// Same create-on-read rule for codings.
		if (ext.getValue() == null) {
			ext.setValue(new CodingDt());
		}
		return (CodingDt) ext.getValue();
	}

	private ExtensionDt getExtension(final String extensionUrl) {
		// Returns the first sub-extension with a matching URL; later duplicates are never read or
		// written.
		for (final ExtensionDt ext : timestampExtension.getAllUndeclaredExtensions()) {
			if (extensionUrl.equals(ext.getUrl())) {
				return ext;
			}
		}

		// When none matches, a new non-modifier sub-extension is appended, so even a lookup adds
		// an entry.
		return timestampExtension.addUndeclaredExtension(false, extensionUrl);
	}

	public ExtensionDt getTimestampExtension() {
		return timestampExtension;
	}

	/**
	 * Because getters create empty sub-extensions, whether this stays true after reads depends on
	 * how ExtensionDt.isEmpty treats empty children.
	 */
	public boolean isEmpty() {
		return timestampExtension.isEmpty();
	}

	public void clear() {
		// Clears both regular and modifier sub-extensions but leaves the extension's URL and own
		// value.
		timestampExtension.getUndeclaredExtensions().clear();
		timestampExtension.getUndeclaredModifierExtensions().clear();
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		final CuraTimestampExtensionWrapper that = (CuraTimestampExtensionWrapper) o;

		// Comparing through the getters adds empty sub-extensions for any missing field on both
		// sides.
		return Objects.equals(getInstant(), that.getInstant()) && Objects.equals(getUser(), that.getUser())
				&& Objects.equals(getPractitioner(), that.getPractitioner())
				&& Objects.equals(getPractitionerRole(), that.getPractitionerRole())
				&& Objects.equals(getOrganization(), that.getOrganization());
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals and also adds sub-extensions for missing fields.
		return Objects.hash(getInstant(), getUser(), getPractitioner(), getPractitionerRole(), getOrganization());
	}
}
