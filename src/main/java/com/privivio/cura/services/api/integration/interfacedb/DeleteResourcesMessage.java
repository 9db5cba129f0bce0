/*
 * Describes a batch deletion: the resource class name and ids to delete, which database to target,
 * and a flag for whether deletion was complete. The database is stored as a raw string and only
 * turned into databaseType when read, defaulting to CARE. equals, hashCode and toString all use
 * the four fields, comparing the raw database string rather than the parsed enum.
 */
package com.privivio.cura.services.api.integration.interfacedb;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class DeleteResourcesMessage {

  public enum databaseType {
    CARE,
    AID
  }

  private String database;
  /**
   * Defaults to false; the constructor does not set it, only the setter does.
   */
  private boolean deletedCompletly = false;

  private String fhirResourceClassName;
  private List<String> idsOfResourcesToDelete;

  public DeleteResourcesMessage(String fhirResourceClassName,
      List<String> idsOfResourcesToDelete) {
    this.fhirResourceClassName = fhirResourceClassName;
    this.idsOfResourcesToDelete = idsOfResourcesToDelete;
  }

  public String getFhirResourceClassName() {
    return fhirResourceClassName;
  }

  public void setFhirResourceClassName(String fhirResourceClassName) {
    this.fhirResourceClassName = fhirResourceClassName;
  }

  public databaseType getDatabase() {
      // Null, empty or whitespace-only strings all give CARE.
      if (StringUtils.isBlank(this.database))      {
          return databaseType.CARE;
      }

      // Upper-cases before valueOf, so "aid" gives AID; any name other than care or aid makes
      // valueOf throw IllegalArgumentException.
      return databaseType.valueOf(database.toUpperCase());
  }

  public void setDatabase(String database) {
    this.database = database;
  }

  public List<String> getIdsOfResourcesToDelete() {
    return idsOfResourcesToDelete;
  }

  public void setIdsOfResourcesToDelete(List<String> idsOfResourcesToDelete) {
    this.idsOfResourcesToDelete = idsOfResourcesToDelete;
  }

  public void setDeletedCompletly(boolean deletedCompletly) {
    this.deletedCompletly = deletedCompletly;
  }

  public boolean getDeletedCompletely() {
    return this.deletedCompletly;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeleteResourcesMessage message = (DeleteResourcesMessage) o;
    // Because the raw string is compared, a message with a null database and one with "care" both
    // read as CARE yet are not equal.
    return deletedCompletly == message.deletedCompletly
        && fhirResourceClassName.equals(message.fhirResourceClassName)
        && Objects.equals(database, message.database) && Objects.equals(
        idsOfResourcesToDelete, message.idsOfResourcesToDelete);
  }

  @Override
  public int hashCode() {
    return Objects
        .hash(fhirResourceClassName, database, idsOfResourcesToDelete, deletedCompletly);
  }

  @Override
  public String toString() {
    return "DeleteResourcesMessage{" +
        "fhirResourceClassName='" + fhirResourceClassName + '\'' +
        ", database='" + database + '\'' +
        ", idsOfResourcesToDelete=" + idsOfResourcesToDelete +
        ", deletedCompletly=" + deletedCompletly +
        '}';
  }
}
