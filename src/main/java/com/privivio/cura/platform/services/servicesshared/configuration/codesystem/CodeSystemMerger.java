/*
 * Builds the code system to store when a configured code system meets a stored one with the same
 * URL. The result copies the configuration, keeps the stored id and takes its codes according to
 * CodeSystemUpdateMode: the stored codes, the configured codes, a tree merge, or a flat combine
 * through CodeNodeHelper. The merge validates overlap, copies the configuration tree, grafts in
 * stored codes the configuration lacks, then ends product codes missing from the configuration at
 * expireValidateEndTo.
 */
package com.privivio.cura.platform.services.servicesshared.configuration.codesystem;

import com.google.common.graph.Traverser;
import com.privivio.cura.services.api.codesystem.CodeJSON;
import com.privivio.cura.services.api.codesystem.CodeSystemJSON;
import com.privivio.cura.services.api.util.jackson.JacksonParser;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.SerializationUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CodeSystemMerger {
  
  private static final Logger logger  = LoggerFactory.getLogger(CodeSystemMerger.class);
  

  /**
   * Fixed when the merger is built, so a reused merger expires codes at its creation time, not at
   * merge time.
   */
  private Instant expireValidateEndTo = Instant.now();
  
  void setExpireValidateEndTo(Instant expireValidateEndTo) {
    // Null is rejected here because expiry later calls isBefore on this value.
    Objects.requireNonNull(expireValidateEndTo);
    this.expireValidateEndTo = expireValidateEndTo;
  }

  public CodeSystemJSON mergeCodeSystems(CodeSystemJSON configurationCodeSystem, CodeSystemJSON existing, CodeSystemUpdateMode updateMode) {
    // A null configuration URL throws NullPointerException here.
    if (!configurationCodeSystem.getUrl().equals(existing.getUrl())) {
      throw new IllegalStateException("Urls must be equal: " + configurationCodeSystem.getUrl() + ", " + existing.getUrl());
    }
    
    // Java serialization gives a deep copy, so setChildren and setId leave the configuration
    // unchanged.
    CodeSystemJSON merged = SerializationUtils.clone(configurationCodeSystem);
    
    merged.setChildren(getChildren(configurationCodeSystem, existing, updateMode));
    // The stored id is kept, so the result replaces the stored record.
    merged.setId(existing.getId());
    
    return merged;
  }

  private List<CodeJSON> getChildren(CodeSystemJSON configurationCodeSystem, CodeSystemJSON existingCodeSystem,
      CodeSystemUpdateMode updateMode) {
    switch (updateMode) {
    case KEEP_CODES: 
      // KEEP_CODES and OVERWRITE_CODES return the input's own list, not a copy.
      return existingCodeSystem.getChildren();
    case OVERWRITE_CODES:
      return configurationCodeSystem.getChildren();
    case MERGE_CODES:
      return mergeCodes(configurationCodeSystem.getId(), configurationCodeSystem, existingCodeSystem);
    case COMBINE_CODES:
      return combineCodes(configurationCodeSystem, existingCodeSystem);
    default:
      throw new IllegalStateException("Unhandled enum " + updateMode);
    }
  }

  private List<CodeJSON> combineCodes(CodeSystemJSON newCodes, CodeSystemJSON existingCodes) {
    // Flattening lets codes be matched by key whatever their tree position.
    HashMap<String, CodeNode> flattedNewCodes = CodeNodeHelper.flatten(newCodes.getChildren());
    HashMap<String, CodeNode> flattedExistingCodes = CodeNodeHelper.flatten(existingCodes.getChildren());
       
    HashMap<String, CodeNode> combined = CodeNodeHelper.combine(flattedExistingCodes, flattedNewCodes);
         
    // These two difference sets are only logged and do not affect the result.
    HashSet<String> newProductCodes = new HashSet<String>(flattedNewCodes.keySet());
    newProductCodes.removeAll(flattedExistingCodes.keySet());
    
    HashSet<String> addedCustomerCodes = new HashSet<String>(flattedExistingCodes.keySet());
    addedCustomerCodes.removeAll(flattedNewCodes.keySet());
    
    logger.info("New codes: {}", newProductCodes);
    logger.info("Customer added codes: {}", addedCustomerCodes);
    
    // This path expires nothing; only nest's end-date rule for codes that are not product-defined
    // applies.
    return CodeNodeHelper.nest(combined);
  }
  
  private List<CodeJSON> mergeCodes(String codeSystemId, CodeSystemJSON configurationCodes, CodeSystemJSON existingCodes) {
    // Validation runs first, so an overlap aborts before any copying.
    CodeSystemMergeValidator.validateCurrentCustomerCodesNoOverlapProductCodes(codeSystemId, existingCodes.getChildren(), configurationCodes.getChildren());
    
    // JSON round-trip copies keep grafting and expiry from touching either input.
    List<CodeJSON> mergedCodeTree = clone(configurationCodes.getChildren());
    List<CodeJSON> existingCodeTree = clone(existingCodes.getChildren());
    Map<String, CodeJSON> configurationCodeMap = new HashMap<>();
    
    // Every configured code, the sentinel root included, is indexed to its node in mergedCodeTree.
    // The stored sentinel root has the same code, so stored top-level codes the configuration
    // lacks are grafted at the top level.
    for (CodeJSON configurationCode : Traverser.forTree(CodeJSON::getChildren).breadthFirst(createDummyCode(mergedCodeTree))) {
      configurationCodeMap.put(configurationCode.getCode(), configurationCode);
    }
    
    // Descends only through codes the configuration also has. A missing code is grafted together
    // with its subtree, less the codes the configuration has; those stay where the configuration
    // puts them, and the stored codes below them are grafted there.
    mergeChildren(configurationCodeMap, createDummyCode(existingCodeTree));

    // Expiry runs after grafting, so grafted product codes missing from the configuration are
    // expired too.
    List<String> toExpire = expireOldProductCodes(configurationCodeMap, mergedCodeTree, this.expireValidateEndTo);
    
    logger.info("Expiring the following product codes from codeset {}: {}", codeSystemId, toExpire);

    return mergedCodeTree;
  }

  private void mergeChild(Map<String, CodeJSON> configurationCodeMap, CodeJSON existingCode, CodeJSON existingChild) {
    if (!configurationCodeMap.containsKey(existingChild.getCode())) {
      // Every parent reached here is a configured code, so this lookup finds it.
      CodeJSON mergedParent = configurationCodeMap.get(existingCode.getCode());
      // Only the copy is pruned, so the stored tree that mergeChildren is still walking stays
      // unchanged.
      CodeJSON mergedChild = clone(existingChild);
      removeConfigurationCodes(configurationCodeMap, mergedChild);
      
      mergedParent.getChildren().add(mergedChild);
    }
  }

  private void mergeChildren(Map<String, CodeJSON> configurationCodeMap, CodeJSON existingRoot) {
    for (CodeJSON existingCode : Traverser.forTree((CodeJSON child) -> getConfigurationChildren(configurationCodeMap, child)).breadthFirst(existingRoot)) {
      for (CodeJSON existingChild : existingCode.getChildren()) {
        mergeChild(configurationCodeMap, existingCode, existingChild);
      }
    }
  }

  private void removeConfigurationCodes(Map<String, CodeJSON> configurationCodeMap, CodeJSON code) {
    if (code.getChildren() == null) {
      return;
    }
    for (CodeJSON child : code.getChildren()) {
      if (configurationCodeMap.containsKey(child.getCode())) {
        // Example: stored A (not configured) > B (configured) > C (not configured). A is grafted
        // without B, and C is grafted under B wherever the configuration places it.
        mergeChildren(configurationCodeMap, child);
      } else {
        removeConfigurationCodes(configurationCodeMap, child);
      }
    }
    // Configured codes are pruned only after their own stored children have been merged.
    code.getChildren().removeIf(child -> configurationCodeMap.containsKey(child.getCode()));
  }

  private List<CodeJSON> getConfigurationChildren(Map<String, CodeJSON> configurationCodes, CodeJSON parent) {
    if(parent.getChildren() == null){
      return Collections.emptyList();
    }
    return parent.getChildren().stream().filter(child -> configurationCodes.containsKey(child.getCode())).collect(Collectors.toList());
  }
  
  private List<CodeJSON> getProductChildren(CodeJSON parent) {
    if(parent.getChildren() == null){
      return Collections.emptyList();
    }
    return parent.getChildren().stream().filter(CodeJSON::getProductDefined).collect(Collectors.toList());
  }

  private List<String> expireOldProductCodes(Map<String, CodeJSON> configurationCodeMap, List<CodeJSON> mergedCodeTree, Instant expireOldProductCodeTo) {
    List<String> ret = new ArrayList<>();
    
    // Only product children are followed, so codes below a customer code are never checked.
    for (CodeJSON mergedCode : Traverser.forTree(this::getProductChildren).breadthFirst(mergedCodeTree)) {
      if (shouldCodeBeExpired(mergedCode, configurationCodeMap, expireOldProductCodeTo)) {
        mergedCode.setValidityEnd(Date.from(expireOldProductCodeTo));
        ret.add(mergedCode.getCode());
      }
    }
    
    return ret;
  }

  private boolean shouldCodeBeExpired(CodeJSON mergedCode, Map<String, CodeJSON> configurationCodeMap,
      Instant expireOldProductCodeTo) {
    // Example: a product code missing from the configuration with no end, or ending after the
    // expiry instant, is set to that instant. One already ending at or before it is left alone and
    // not listed.
    return mergedCode.getProductDefined() && !configurationCodeMap.containsKey(mergedCode.getCode()) && 
        (mergedCode.getValidityEnd() == null || expireOldProductCodeTo.isBefore(mergedCode.getValidityEnd().toInstant()));
  }

  private CodeJSON createDummyCode(List<CodeJSON> codeTree) {
    CodeJSON ret = new CodeJSON();
    // Both sentinel roots share this fixed code, which is how their top levels line up in the
    // merge.
    ret.setCode("root-d07a10be-5a90-4da4-b862-25878e5aff79");
    ret.setProductDefined(true);
    ret.setChildren(codeTree);
    return ret;
  }

  private CodeJSON clone(CodeJSON codeTree) {
    // A JSON round trip yields a copy independent of the source tree.
    return JacksonParser.fromJson(JacksonParser.toJson(codeTree), CodeJSON.class);
  }
  
  private List<CodeJSON> clone(List<CodeJSON> codeTree) {
    // The list is wrapped in a sentinel root so it can be parsed back as a single CodeJSON.
    return JacksonParser.fromJson(JacksonParser.toJson(createDummyCode(codeTree)), CodeJSON.class).getChildren();
  }
}
