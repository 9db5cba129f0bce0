/*
 * Offers FHIR JSON to Cura-specific parsers first and falls back to HAPI's stock JsonParser. In
 * the typed overloads, a StructureDefinition, or a Bundle whose entries all hold
 * StructureDefinitions, goes to BaseFhirParser. Other Bundles go to CuraFhirParser.parseBundle and
 * other types to CuraFhirParser.parseResource, and a null from either passes the same text to the
 * superclass. The Reader overload first reads the whole input into a String so it can be inspected
 * and then replayed.
 */
package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.context.ConfigurationException;
import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.StructureDefinition;
import ca.uhn.fhir.parser.DataFormatException;
import ca.uhn.fhir.parser.IParserErrorHandler;
import ca.uhn.fhir.parser.JsonParser;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.apache.commons.io.IOUtils;
import org.hl7.fhir.instance.model.api.IBaseResource;

public class CuraJsonParser extends JsonParser {

  public CuraJsonParser(FhirContext context, IParserErrorHandler theParserErrorHandler) {
    super(context, theParserErrorHandler);
  }

  @Override
  public <T extends IBaseResource> T parseResource(Class<T> theResourceType, String theMessageString) {
    // A null type must return before the checks below, which call equals on it and would throw a
    // NullPointerException.
    if (theResourceType == null) {
      return super.parseResource(null, theMessageString);
    }

    if (resourceTypeIsStructureDefinitionOrBundleOnlyContainsStructureDefinitions(theResourceType, theMessageString)) {
      // The cast to T is unchecked, so a mismatching result fails only where the caller uses it.
      return (T) BaseFhirParser.parseResource(theMessageString);
    }

    if (isBundle(theResourceType)) {
      Bundle bundle = CuraFhirParser.parseBundle(theMessageString);
      // Null means CuraFhirParser did not take this message, so the stock parser gets the original
      // text.
      if (bundle == null) {
        return super.parseResource(theResourceType, theMessageString);
      }
      return (T) bundle;
    }

    IBaseResource curaResource = CuraFhirParser.parseResource(theMessageString);
    if (curaResource == null) {
      return super.parseResource(theResourceType, theMessageString);
    }
    return (T) curaResource;
  }

  @Override
  public IBaseResource parseResource(String theMessageString) throws ConfigurationException, DataFormatException {
    IBaseResource curaResource = CuraFhirParser.parseResource(theMessageString);
    if (curaResource == null) {
      // Not parsed as a Cura resource; fall back to the default parser
      return super.parseResource(theMessageString);
    }
    return curaResource;
  }

  @Override
  public <T extends IBaseResource> T parseResource(Class<T> theResourceType, Reader theReader) throws DataFormatException {
    try {
      // A reader can be consumed only once, so all of it is read here, and each fallback below
      // gets a new StringReader over this string.
      String inputString = IOUtils.toString(theReader);

      if (theResourceType == null) {
        return super.parseResource(null, new StringReader(inputString));
      }

      if (resourceTypeIsStructureDefinitionOrBundleOnlyContainsStructureDefinitions(theResourceType, inputString)) {
        return (T) BaseFhirParser.parseResource(inputString);
      }

      if (isBundle(theResourceType)) {
        Bundle bundle = CuraFhirParser.parseBundle(inputString);
        if (bundle == null) {
          return super.parseResource(theResourceType, new StringReader(inputString));
        }
        return (T) bundle;
      }

      IBaseResource curaResource = CuraFhirParser.parseResource(inputString);
      if (curaResource == null) {
        return super.parseResource(theResourceType, new StringReader(inputString));
      }
      return (T) curaResource;
    } catch (IOException e) {
      // Only a read failure lands here, giving for example "Unable to parse the resource Patient";
      // a null type leaves the name empty.
      throw new DataFormatException("Unable to parse the resource " + (theResourceType != null ? theResourceType.getSimpleName() : ""), e);
    }
  }

  private <T extends IBaseResource> boolean resourceTypeIsStructureDefinitionOrBundleOnlyContainsStructureDefinitions(Class<T> theResourceType, String inputString) {
    return theResourceType.equals(StructureDefinition.class) || (theResourceType.equals(Bundle.class) && bundleOnlyContainsStructureDefinitions(inputString));
  }

  /**
   * Returns false when "entry" is missing or not an array, and true for an empty array; entries
   * that are not objects or lack "resource" are skipped. Every other entry must be a
   * StructureDefinition, and the main profile, read from the root object rather than the entry,
   * must be one of the two URLs below.
   */
  private <T extends IBaseResource> boolean bundleOnlyContainsStructureDefinitions(String theMessageString) {
    JsonNode rootObject = CuraFhirParser.getRootObject(theMessageString);
    JsonNode entryNode = rootObject.get("entry");
    if (entryNode != null && entryNode.isArray()) {
      for (JsonNode child : entryNode) {
        if (child.isObject() && child.get("resource") != null) {
          JsonNode resource = child.get("resource");
          String profileName = CuraFhirParser.getMainProfile(rootObject);
          if (!resource.get("resourceType").asText().equals(StructureDefinition.class.getSimpleName())
              || profileName == null
              || (!profileName.equals("http://hl7.org/fhir/profiles/StructureDefinition") && !profileName.equals("http://hl7.org/fhir/StructureDefinition/StructureDefinition"))) {
            return false;
          }
        }
      }
    } else {
      return false;
    }
    return true;
  }

  /**
   * Null-safe, and compares classes exactly, so a subclass of Bundle is not routed as a bundle.
   */
  private <T extends IBaseResource> boolean isBundle(Class<T> theResourceType) {
    return theResourceType != null && theResourceType.equals(Bundle.class);
  }

}
