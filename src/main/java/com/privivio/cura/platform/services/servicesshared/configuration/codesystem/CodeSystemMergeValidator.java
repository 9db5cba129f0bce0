/*
 * Rejects a merge when a code marked not product-defined anywhere in the stored tree is marked
 * product-defined anywhere in the incoming tree. It throws IllegalStateException naming the code
 * system and the shared codes.
 */
package com.privivio.cura.platform.services.servicesshared.configuration.codesystem;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.common.graph.Traverser;
import com.privivio.cura.services.api.codesystem.CodeJSON;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CodeSystemMergeValidator {
  
  /**
   * Overlapping customer codes and new product defined codes are not supported.
   */
  public static void validateCurrentCustomerCodesNoOverlapProductCodes(String codeSystemId,
      Collection<CodeJSON> oldWithCustomerCodeSystem, Collection<CodeJSON> newProductCodeSystem) {
    Set<String> customerCodes = new HashSet<>();
    Set<String> productCodes = new HashSet<>();
    
    // breadthFirst over a collection of roots visits every node of every tree.
    for (CodeJSON child : Traverser.forTree(CodeJSON::getChildren).breadthFirst(oldWithCustomerCodeSystem)) {
      if (child.getProductDefined() == false) { 
        customerCodes.add(child.getCode());
      }
    }
    
    for (CodeJSON child : Traverser.forTree(CodeJSON::getChildren).breadthFirst(newProductCodeSystem)) {
      if (child.getProductDefined()) {
        productCodes.add(child.getCode());
      }
    }
    
    // Example: stored customer codes {X, Y} and incoming product codes {Y, Z} overlap in {Y}, so
    // the method throws.
    ImmutableSet<String> overlap = Sets.intersection(productCodes, customerCodes).immutableCopy();
    
    if (overlap.isEmpty() == false) {
      throw new IllegalStateException(
          "Code system with id '" + codeSystemId + "' has customer codes overlapping with new product codes: '" + overlap + "'");
    }
  }

}
