package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.model.api.ExtensionDt;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.ResourceMetadataKeyEnum;
import ca.uhn.fhir.model.api.Tag;
import ca.uhn.fhir.model.api.TagList;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.Identifiable;
import com.privivio.cura.services.api.util.SystemTimestampUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.hl7.fhir.instance.model.api.IBaseCoding;

/**
 * Abstract class used as a wrapper for fhir resources.
 *
 * @param <T> the resource must be of type (subclass of) BaseResource.
 */
@SuppressWarnings("DeprecatedIsStillUsed")
public abstract class FhirWrapper<T extends BaseResource> implements Serializable, Identifiable {

  public static final String META_DELETED_EXTENSION_URL = "http://curafhir.dk/x/meta/deleted";

  /**
   * The name of Resource ID in search parameters.
   */
  @SearchParamDefinition(
      name = "_id",
      path = "",
      description = "The ID of the resource",
      type = "string")
  public static final String SP_RES_ID = "_id";
  public static final Tag DELETED_TAG = new Tag("ColumnaCura", "DELETED");

  /**
   * Search for resource ID
   */
  public static final StringClientParam RES_ID = new StringClientParam(SP_RES_ID);
  /**
   * The actual Fhir resource.
   */
  protected T fhir;

  /**
   * Constructs the Wrapper on top of a Fhir Resource of type T.
   *
   * @param fhir the FHIR resource to wrap
   */
  protected FhirWrapper(T fhir) {
    this(fhir, true);
  }

  /**
   * Constructs the Wrapper on top of a Fhir Resource of type T.
   * @param fhir the FHIR resource to wrap
   * @param setIdIfNotSet true if a random ID should be generated when the resource has none
   */
  protected FhirWrapper(T fhir, boolean setIdIfNotSet) {
    this.fhir = fhir;

    // The ID check runs after the field is assigned because getId reads through fhir; an existing
    // ID is never replaced, and the generated one has the form "<FhirName>/<random UUID>".
    if (setIdIfNotSet && getId().isEmpty()) {
      // This calls the abstract getFhirName from the constructor, so a subclass implementation
      // must not depend on its own fields, which are not yet initialised at this point.
      String s = String.format("%s/%s", getFhirName(), UUID.randomUUID().toString());
      fhir.setId(new IdDt(s));
    }
  }


  /**
   * Return the Fhir version of the resource.
   *
   * @return the Fhir version.
   */
  public T getFhirResource() {
    return fhir;
  }

  /**
   * Return the name of the Fhir resource.
   *
   * @return the name of the Fhir resource.
   */
  public abstract String getFhirName();

  /**
   * Returns a reference to this wrapper.
   *
   * @return the reference
   */
  public abstract Reference getReference();

  /**
   * Returns the Fhir id of the wrapped resource.
   *
   * @return the object's id
   */
  public abstract String getFhirId();

  /**
   * Return the class of the wrapped Fhir resource.
   *
   * @return the Class representing the resource
   */

  public Class<? extends BaseResource> fhirClass() {
    return fhir.getClass();
  }

  /**
   * Return the profile of the resource.
   *
   * @return the profile of the Resource.
   */
  public abstract String getFhirProfile();

  /**
   * Will return the value/values of a field in the wrapper used by the search param.
   *
   * @param searchParam the search param to use
   * @return a list of found fields
   */
  public abstract List<String> getFieldValuesForSearchParam(String searchParam);

  /**
   * Will return the client param to use for the search param.
   *
   * @param searchParam the search param to use
   * @return The IParam to use
   */
  public abstract IParam getClientParam(String searchParam);

  /**
   * Checks the references of two FhirWrapper classes.
   *
   * @param other the other class to check
   * @return true if the the two have the same reference.
   */
  public boolean equalsById(FhirWrapper<T> other) {
    if (other == null) {
      return false;
    }
    // Equality is by reference, so two wrappers holding different resource objects with the same
    // ID compare equal here but not with equals.
    return getReference().equals(other.getReference());
  }

  @Override
  public IdDt getId() {
    return fhir.getId();
  }

  /**
   * Get the last update server timestamp.
   *
   * @return the timestamp of the server last update
   */
  public Date getLastUpdateTime() {
    return SystemTimestampUtil.getServerUpdatedTime(fhir);
  }

  public Tag getTag(String tagLabel) {
    return getTag(tagLabel, fhir);
  }

  private static Tag getTag(String tagLabel, IResource resource) {
    // Only codings that are Tag instances are compared; labels are matched exactly, a null label
    // matches a tag with a null label, and the first match wins.
    for (IBaseCoding tag : resource.getMeta().getTag()) {
      if (tag instanceof Tag) {
        Tag theTag = (Tag) tag;
        if (Objects.equals(tagLabel, theTag.getLabel())) {
          return theTag;
        }
      }
    }

    return null;
  }

  /**
   * @deprecated Use {@link #getClientUpdateOrServerUpdatedTimestamp()}
   */
  @Deprecated
  public String getUpdaterUserName() {
    CuraTimestamp updateTimestamp = getClientTimestamp(TimestampType.CLIENT_UPDATED);
    if (updateTimestamp == null) {
      return null;
    }
    // A non-empty CLIENT_UPDATED timestamp may still lack a practitioner.
    return updateTimestamp.getPractitioner() == null ? null : updateTimestamp.getPractitioner().getId().getIdPart();
  }

  /**
   * @deprecated Use {@link #getClientUpdateOrServerUpdatedTimestamp()}
   */
  @Deprecated
  public String getUpdaterUserRole() {
    CuraTimestamp updateTimestamp = getClientTimestamp(TimestampType.CLIENT_UPDATED);
    if (updateTimestamp == null) {
      return null;
    }
    return updateTimestamp.getPractitionerRole() == null ? null : updateTimestamp.getPractitionerRole().getCode();
  }

  /**
   * @deprecated Use {@link #getClientUpdateOrServerUpdatedTimestamp()}
   */
  @Deprecated
  public String getUpdaterLoginOrganization() {
    CuraTimestamp updateTimestamp = getClientTimestamp(TimestampType.CLIENT_UPDATED);
    if (updateTimestamp == null) {
      return null;
    }
    return updateTimestamp.getOrganization() == null ? null : updateTimestamp.getOrganization().getId().getIdPart();
  }

  /**
   * Get the creation server timestamp.
   *
   * @deprecated Use {@link #getClientCreateOrServerCreateTimestamp()}
   * @return the creation timestamp.
   */
  @Deprecated
  public Date getCreatedTime() {
    return SystemTimestampUtil.getServerCreatedTime(fhir);
  }

  public Date getSystemCreatedTime() {
    return getTimestamp(TimestampType.SYSTEM_CREATED).getInstant();
  }

  /**
   * Return the CLIENT_UPDATED timestamp, or the SYSTEM_UPDATED timestamp if the former is empty.
   */
  public CuraTimestampExtensionWrapper getClientUpdateOrServerUpdatedTimestamp() {
    CuraTimestampExtensionWrapper lastUpdatedTimestamp = getTimestamp(TimestampType.CLIENT_UPDATED);
    // An empty client timestamp falls back to the system one; the result is never null, but it can
    // still be empty if both are unset.
    if (lastUpdatedTimestamp.isEmpty()) {
      return getTimestamp(TimestampType.SYSTEM_UPDATED);
    }
    return lastUpdatedTimestamp;
  }

  /**
   * Return the CLIENT_CREATED timestamp, or the SYSTEM_CREATED timestamp if the former is empty.
   */
  public CuraTimestampExtensionWrapper getClientCreateOrServerCreateTimestamp() {
    CuraTimestampExtensionWrapper lastCreatedTimestamp = getTimestamp(TimestampType.CLIENT_CREATED);
    if (lastCreatedTimestamp.isEmpty()) {
      return getTimestamp(TimestampType.SYSTEM_CREATED);
    }
    return lastCreatedTimestamp;
  }

  /**
   * Get the timestamp for the passed timestamp type, creating an empty one if missing.
   */
  public CuraTimestampExtensionWrapper getTimestamp(TimestampType type) {
    // Timestamps live in the resource metadata under a key built from the type's extension URL, so
    // each TimestampType maps to at most one extension.
    ExtensionDt extDt = (ExtensionDt) fhir.getResourceMetadata()
        .get(new ResourceMetadataKeyEnum.ExtensionResourceMetadataKey(type.getExtensionUrl()));
    // A missing extension is created empty and stored, so callers never get null; merely reading a
    // timestamp therefore adds an entry to the metadata.
    if (extDt == null) {
      extDt = new ExtensionDt(false, type.getExtensionUrl());
      fhir.getResourceMetadata()
          .put(new ResourceMetadataKeyEnum.ExtensionResourceMetadataKey(type.getExtensionUrl()), extDt);
    }
    return new CuraTimestampExtensionWrapper(extDt);
  }

  /**
   * @deprecated Use {@link #getTimestamp(TimestampType)}
   */
  @Deprecated
  public CuraTimestamp getClientTimestamp(TimestampType type) {
    // System types are rejected because the tag-based fallbacks below only exist for the two
    // client types.
    if (type == TimestampType.SYSTEM_CREATED || type == TimestampType.SYSTEM_UPDATED) {
      throw new IllegalArgumentException("Only client timestamps supported by deprecated method");
    }
    CuraTimestamp timestamp = getTimestampImpl(type);

    // For CLIENT_UPDATED, an empty extension is rebuilt from the server update time and tag
    // values; any of the practitioner, role or organization may be absent.
    if (timestamp.isEmpty() && type == TimestampType.CLIENT_UPDATED) {
      timestamp = getUpdatedTimestampFromTags();
    }

    // For CLIENT_CREATED, the fallback takes the instant from the server creation time but the
    // actors from the SYSTEM_CREATED extension.
    if (timestamp.isEmpty() && type == TimestampType.CLIENT_CREATED) {
      timestamp = getCreatedTimestampFromTagsAndPartialSystemCreatedTimestamp();
    }

    // An empty result becomes null here, which the deprecated updater getters rely on for their
    // own null checks.
    if (timestamp.isEmpty()) {
      return null;
    }

    return timestamp;
  }

  private CuraTimestamp getTimestampImpl(TimestampType type) {
    CuraTimestampExtensionWrapper timestamp = getTimestamp(type);

    CuraTimestamp cts = new CuraTimestamp();
    cts.setInstant(timestamp.getInstant());
    cts.setUser(timestamp.getUser());
    cts.setPractitioner(timestamp.getPractitioner());
    cts.setOrganization(timestamp.getOrganization());
    cts.setPractitionerRole(timestamp.getPractitionerRole());

    return cts;
  }

  /**
   * Set/clear a timestamp.
   * @param timestamp the timestamp
   * @param type the type
   */
  public void setTimestamp(CuraTimestamp timestamp, TimestampType type) {
    CuraTimestampExtensionWrapper extensionWrapper = getTimestamp(type);
    // Passing null clears the existing extension in place rather than removing its metadata entry.
    if (timestamp == null) {
      extensionWrapper.clear();
    } else {
      extensionWrapper.setInstant(timestamp.getInstant());
      extensionWrapper.setUser(timestamp.getUser());
      extensionWrapper.setPractitioner(timestamp.getPractitioner());
      extensionWrapper.setOrganization(timestamp.getOrganization());
      extensionWrapper.setPractitionerRole(timestamp.getPractitionerRole());
    }
  }

  /**
   * Set a timestamp from an Extension wrapper.
   * @param timestamp timestamp to set
   * @param type type
   */
  public void setTimestampFromExtensionWrapper(CuraTimestampExtensionWrapper timestamp, TimestampType type) {
    CuraTimestampExtensionWrapper extensionWrapper = getTimestamp(type);
    if (timestamp == null) {
      extensionWrapper.clear();
    } else {
      extensionWrapper.setInstant(timestamp.getInstant());
      extensionWrapper.setUser(timestamp.getUser());
      extensionWrapper.setPractitioner(timestamp.getPractitioner());
      extensionWrapper.setOrganization(timestamp.getOrganization());
      extensionWrapper.setPractitionerRole(timestamp.getPractitionerRole());
    }
  }

  public boolean isDeletedVersion() {
    ExtensionDt extDt = (ExtensionDt) fhir.getResourceMetadata()
        .get(new ResourceMetadataKeyEnum.ExtensionResourceMetadataKey(META_DELETED_EXTENSION_URL));
    if (extDt == null)
      return false;

    // A present extension is expected to hold a BooleanDt; only an explicit true counts as
    // deleted.
    return Boolean.TRUE.equals(((BooleanDt) extDt.getValueAsPrimitive()).getValue()); }

  public void setDeletedVersion(boolean deleted) {
    ResourceMetadataKeyEnum.ExtensionResourceMetadataKey k = new ResourceMetadataKeyEnum.ExtensionResourceMetadataKey(META_DELETED_EXTENSION_URL);
    // The old entry is removed first so that false leaves no extension at all, and true replaces
    // any earlier value instead of keeping it.
    fhir.getResourceMetadata().remove(k);
    if (deleted) {
      ExtensionDt extDt = new ExtensionDt(false, META_DELETED_EXTENSION_URL);
      extDt.setValue(new BooleanDt(deleted));
      fhir.getResourceMetadata()
          .put(new ResourceMetadataKeyEnum.ExtensionResourceMetadataKey(META_DELETED_EXTENSION_URL), extDt);
    }
  }

  private CuraTimestamp getUpdatedTimestampFromTags() {
    Date updateTime = getLastUpdateTime();
    CuraTimestamp timestamp = new CuraTimestamp();
    timestamp.setInstant(updateTime);

    String serverPractitionerUpdatedId = SystemTimestampUtil.getServerUpdatedPractitionerId(fhir);
    if (serverPractitionerUpdatedId != null) {
      IdDt id = new IdDt("Practitioner", serverPractitionerUpdatedId);
      Reference reference = new Reference<>(new ResourceReferenceDt(id));
      timestamp.setPractitioner(reference);
    }

    String serverUpdatedRole = SystemTimestampUtil.getServerUpdatedRole(fhir);
    if (serverUpdatedRole != null) {
      Coding coding = new Coding<>();
      coding.setCode(serverUpdatedRole);
      coding.setSystem("http://curafhir.dk/cs/PractitionerRole");
      coding.setDisplay(serverUpdatedRole);
      timestamp.setPractitionerRole(coding);
    }

    String serverUpdatedOrgId = SystemTimestampUtil.getServerUpdatedOrganizationId(fhir);
    if (serverUpdatedOrgId != null) {
      IdDt id = new IdDt("Organization", serverUpdatedOrgId);
      Reference reference = new Reference<>(new ResourceReferenceDt(id));
      timestamp.setOrganization(reference);
    }

    return timestamp;
  }

  private CuraTimestamp getCreatedTimestampFromTagsAndPartialSystemCreatedTimestamp() {
    Date creationTime = getCreatedTime();
    CuraTimestampExtensionWrapper systemTimestamp = getTimestamp(TimestampType.SYSTEM_CREATED);
    CuraTimestamp timestamp = new CuraTimestamp();
    timestamp.setInstant(creationTime);
    timestamp.setPractitioner(systemTimestamp.getPractitioner());
    timestamp.setOrganization(systemTimestamp.getOrganization());
    timestamp.setPractitionerRole(systemTimestamp.getPractitionerRole());
    return timestamp;
  }

  /**
   * Marks the resource as deleted by adding the DELETED tag.
   */
  @Deprecated
  public void markForDeletion() {
    markForDeletion(fhir);
  }

  /**
   * Marks the resource as deleted by adding the DELETED tag.
   */
  @SuppressWarnings("ConstantConditions")
  @Deprecated
  public static void markForDeletion(IResource fhir) {
    // The tag list is written back with put, so a list created here is attached to the resource;
    // adding when the tag is already present may leave duplicates.
    TagList tags = (TagList) fhir.getResourceMetadata().get(ResourceMetadataKeyEnum.TAG_LIST);
    if (tags == null) {
      tags = new TagList();
    }
    tags.add(DELETED_TAG);
    fhir.getResourceMetadata().put(ResourceMetadataKeyEnum.TAG_LIST, tags);
  }

  /**
   * Whether the resource carries the DELETED tag.
   */
  @SuppressWarnings("ConstantConditions")
  @Deprecated
  public static boolean isMarkedForDeletion(IResource fhir) {
    TagList tags = (TagList) fhir.getResourceMetadata().get(ResourceMetadataKeyEnum.TAG_LIST);
    if (tags != null && tags.contains(DELETED_TAG)) {
      return true;
    }
    return false;
  }

  /**
   * Whether the resource carries the DELETED tag.
   */
  @Deprecated
  public boolean isMarkedForDeletion() {
    return isMarkedForDeletion(fhir);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FhirWrapper)) {
      return false;
    }
    FhirWrapper<?> that = (FhirWrapper<?>) o;
    // Equality and hash code are delegated to the wrapped resource object, so they follow the
    // resource's own equals and hashCode.
    return Objects.equals(fhir, that.fhir);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fhir);
  }
}
