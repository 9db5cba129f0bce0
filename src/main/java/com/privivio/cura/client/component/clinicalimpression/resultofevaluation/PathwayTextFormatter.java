/*
 * Turns a pathway type into its display text. All five strings are read from the resource manager
 * once, in the constructor, so each later format call only picks a cached field. A null type, or
 * any value outside the five listed cases, gives null.
 */
package com.privivio.cura.client.component.clinicalimpression.resultofevaluation;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ResultOfEvaluation;

/**
 * This class has the responsibility of giving the text that should be used to represent the enum given.
 */
public class PathwayTextFormatter {

   private final String simpleString;
   private final String complexString;
   private final String permanentModerateString;
   private final String permanentCoordinatedString;
   private final String noneString;

   /**
    * The resource keys are resolved here and never again, so the manager must be able to answer
    * them when the formatter is built.
    */
   public PathwayTextFormatter(ResourceManager resourceManager) {
      simpleString = resourceManager.getResource("result_of_evaluation_pathway_type_simple");
      complexString = resourceManager.getResource("result_of_evaluation_pathway_type_complex");
      permanentModerateString = resourceManager.getResource("result_of_evaluation_pathway_type_permanent_moderate");
      permanentCoordinatedString = resourceManager.getResource("result_of_evaluation_pathway_type_permanent_coordinated");
      noneString = resourceManager.getResource("result_of_evaluation_pathway_type_none");
   }

   /**
    * Example: COMPLEX returns the string that was loaded for the complex key. Callers get null for
    * a null type and must handle it.
    */
   public String format(ResultOfEvaluation.PathWayType pathWayType) {
      if (pathWayType != null) {
          switch (pathWayType) {
            case SIMPLE:
               return simpleString;
            case COMPLEX:
               return complexString;
            case PERMANENT_MODERATE:
               return permanentModerateString;
            case PERMANENT_COORDINATED:
               return permanentCoordinatedString;
            case NONE:
               return noneString;
            default:
               return null;
         }
      }
      // Reached only when pathWayType is null, because every branch of the switch returns.
      return null;
   }
}
