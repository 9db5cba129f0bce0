/*
 * Builds field-name-to-title maps for each questionnaire type, then uses one type's map to turn a
 * questionnaire's answers into an object for record-access rendering. Callers first pass the
 * questionnaire list to getQuestionaireSchemaNameTitleMaps and then pass each questionnaire, with
 * that result, to getAnswerSchemaForRecordAccessRendering. Each type's schema is fetched as a
 * string from the use-of-force service and parsed with Jackson. A single reporting helper, held by
 * the service, does the mapping and rendering in both steps.
 */
package com.privivio.cura.client.core.domain.useofforce;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ComparisonChain;
import com.google.gson.Gson;
import com.privivio.cura.client.core.domain.externalreporting.ReportingHelper;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceQuestionnaireDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire;
import com.privivio.cura.services.api.util.gson.GsonFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class UseOfForceReportingService {
  private final UseOfForceService useOfForceService;
  private final ReportingHelper reportingHelper = new ReportingHelper();
  private final Gson gson = GsonFactory.newGson();

  @Inject
  public UseOfForceReportingService(UseOfForceService useOfForceService) {
    this.useOfForceService = useOfForceService;
  }

  public Map<String, Map<String, String>> getQuestionaireSchemaNameTitleMaps(List<UseOfForceQuestionnaire> useOfForceQuestionnaires)
      throws ServiceException {

    // A set is used so that repeated types are fetched and parsed only once, even when many
    // questionnaires share a type.
    var candidateSchemaIds = new HashSet<String>();

    getSchemaTypes(useOfForceQuestionnaires, candidateSchemaIds);

    return getSchemaNameTitleMaps(candidateSchemaIds);
  }

  private void getSchemaTypes(List<UseOfForceQuestionnaire> useOfForceQuestionnaires, Set<String> schemaTypes) {
    schemaTypes.addAll(useOfForceQuestionnaires.stream().map(UseOfForceQuestionnaire::getType)
        .collect(Collectors.toSet()));
  }

  /**
   * Any failure in fetching or parsing a schema is wrapped in a ServiceException, which ends the
   * whole build and discards maps already made. An empty type set yields an empty map.
   */
  private Map<String, Map<String, String>> getSchemaNameTitleMaps(Set<String> questionnaireTypes) throws ServiceException {
    var schemaNameTitleMapsMap = new HashMap<String, Map<String, String>>();

    for (var useOfForceSchemaType : questionnaireTypes) {
      var schemaNameTitleMap = new HashMap<String, String>();
      try {
        var uofSchemaString = useOfForceService.getUseOfForceQuestionnaireAsString(useOfForceSchemaType);

        reportingHelper.mapNameAndTitleForJsonElement(schemaNameTitleMap, JacksonParser.fromJson(uofSchemaString, ObjectNode.class));
      } catch (Exception e) {
        throw new ServiceException(e);
      }

      schemaNameTitleMapsMap.put(useOfForceSchemaType, schemaNameTitleMap);
    }

    return schemaNameTitleMapsMap;
  }

  public ObjectNode getAnswerSchemaForRecordAccessRendering(UseOfForceQuestionnaire useOfForceQuestionnaire,
                                                            Map<String, Map<String, String>> schemaNameTitleMapsMap) {

    var uofAnswersJson = UseOfForceQuestionnaireDTOMapper.getAnswersAsJson(useOfForceQuestionnaire);

    var sortedAnswers = sortAnswersBySectionAndField(uofAnswersJson);

    // The map is looked up by this questionnaire's type; Map.get gives null if that type was not
    // in the list used to build the maps.
    return reportingHelper.getQuestionnaireAnswersForUseOfForceRecordAccess(sortedAnswers,
        schemaNameTitleMapsMap.get(useOfForceQuestionnaire.getType()));
  }

  /**
   * Sorts answer keys numerically by the number after "section" and then the number after "field",
   * each ending at a dash. For example, "section2-field10-a" sorts after "section2-field9-b"
   * because 10 > 9 as integers, although it would sort first as text. If a key lacks either
   * marker, substringBetween returns null and Integer.parseInt throws NumberFormatException.
   */
  private TreeSet<Map.Entry<String, JsonNode>> sortAnswersBySectionAndField(ObjectNode uofAnswersJson) {
    var sortedAnswers = new TreeSet<Map.Entry<String, JsonNode>>(
        (node1, node2) -> {
          var node1Section = Integer.parseInt(StringUtils.substringBetween(node1.getKey(), "section", "-"));
          var node2Section = Integer.parseInt(StringUtils.substringBetween(node2.getKey(), "section", "-"));
          var node1Field = Integer.parseInt(StringUtils.substringBetween(node1.getKey(), "field", "-"));
          var node2Field = Integer.parseInt(StringUtils.substringBetween(node2.getKey(), "field", "-"));

          // The last comparison on the full key keeps distinct keys with equal section and field
          // numbers, which the TreeSet would otherwise drop as duplicates.
          return ComparisonChain.start()
              .compare(node1Section, node2Section)
              .compare(node1Field, node2Field)
              .compare(node1.getKey(), node2.getKey())
              .result();
        }
    );

    uofAnswersJson.fields().forEachRemaining(sortedAnswers::add);

    return sortedAnswers;
  }
}
