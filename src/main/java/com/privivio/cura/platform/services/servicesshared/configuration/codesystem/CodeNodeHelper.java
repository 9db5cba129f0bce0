/*
 * Converts a CodeJSON code tree into a map keyed by code and back again, and overlays one such map
 * on another. flatten walks the tree depth-first and records each node's parent code and sibling
 * index. combine updates a copy of the first map from the second. nest rebuilds the tree from the
 * parent links, orders siblings by index and sets end dates on codes that are not product-defined.
 * A code that appears twice keeps only the node visited last.
 */
package com.privivio.cura.platform.services.servicesshared.configuration.codesystem;

import com.privivio.cura.services.api.codesystem.CodeJSON;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CodeNodeHelper {
  
  public static HashMap<String, CodeNode> flatten(List<CodeJSON> treeCodes) {
    HashMap<String, CodeNode> flatCodes = new HashMap<String, CodeNode>();
    addCodesToFlatCodes(flatCodes, treeCodes, null);
    return flatCodes;
  }
  
  private static void addCodesToFlatCodes(
      HashMap<String, CodeNode> flatCodes, List<CodeJSON> codes, String parentCode) {
    // An index loop is used because the index i becomes the node's ranking.
    for(int i = 0; i < codes.size(); i++) {
      CodeJSON code = codes.get(i);
      CodeNode node = new CodeNode(
          code.getCode(), parentCode, code.getDisplayText(), code.getDescription(), 
          code.getValidityStart(), code.getValidityEnd(), code.getProductDefined(), i);
      flatCodes.put(code.getCode(), node);
      // Children must be non-null, possibly empty, because the recursive call calls size() on
      // them.
      addCodesToFlatCodes(flatCodes, code.getChildren(), code.getCode());
    }
  }
  
  public static List<CodeJSON> nest(HashMap<String, CodeNode> flatCodes) {
    return createChildrenForCodeNode(flatCodes, null, null);
  }
  
  private static List<CodeJSON> createChildrenForCodeNode(
      HashMap<String, CodeNode> flatCodes, String parentCode, Date parentValidityEnd) {
    List<CodeJSON> children = new ArrayList<CodeJSON>();
    
    ArrayList<CodeNode> codeNodes = new ArrayList<CodeNode>();
    // The whole map is scanned once for every parent being built.
    for(CodeNode node : flatCodes.values()) {
      if(node.getParentCode() == null) {
        if(parentCode == null) {
          codeNodes.add(node);
        }
      }
      else if(node.getParentCode().equals(parentCode)) {
        codeNodes.add(node);
      }
    }
    
    // Ties in ranking, which can arise after combine, keep HashMap iteration order, and that order
    // is unspecified.
    codeNodes.sort(Comparator.comparingInt(CodeNode::getRanking));
      
    for(CodeNode node : codeNodes) {
      Date validityEnd = node.getValidityEnd();
      
      // A code that is not product-defined and has no end, or ends after its parent, gets max(now,
      // parent end). If the parent ends later than now, the child takes the parent's end; if the
      // parent ended earlier, the child ends now. Product codes keep their end as it is.
      if(!node.isProductDefined() && (validityEnd == null || (parentValidityEnd != null && parentValidityEnd.before(validityEnd)))) 
      {
        validityEnd = Date.from(Instant.now());
        if (parentValidityEnd != null && parentValidityEnd.after(validityEnd)) {
          validityEnd = parentValidityEnd;
        }
      }
      
      // The adjusted end is passed down, so the cap also applies to the whole subtree.
      children.add(new CodeJSON(node.getCode(), node.getDisplayText(), node.getDescription(),
          node.getValidityStart(), validityEnd, node.isProductDefined(), 
          createChildrenForCodeNode(flatCodes, node.getCode(), validityEnd)));
    }
    
    return children;
  }
  
  public static HashMap<String, CodeNode> combine(HashMap<String, CodeNode> existingCodes,
      HashMap<String, CodeNode> newCodes) {
    // This copies the map but not the nodes, so the setters below also change nodes held in
    // existingCodes.
    HashMap<String, CodeNode> combined = new HashMap<String, CodeNode>(existingCodes);
    
    for (String productCode : newCodes.keySet()) {
      CodeNode config = newCodes.get(productCode);
      if (!combined.containsKey(productCode)) {
        combined.put(productCode, config);
      }
      else {
        // A code in both maps keeps its stored validityStart and productDefined flag and takes
        // everything else from the new node. Example: stored A under P with rank 2, new A under Q
        // with rank 0, gives A under Q at rank 0.
        CodeNode node = combined.get(productCode);
        node.setParentCode(config.getParentCode());
        node.setDisplayText(config.getDisplayText());
        node.setDescription(config.getDescription());
        node.setValidityEnd(config.getValidityEnd());
        node.setRanking(config.getRanking());
      }
    }
    
    return combined;
  }

}
