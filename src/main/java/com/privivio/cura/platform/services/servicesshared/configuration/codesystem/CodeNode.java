/*
 * Holds one code from a code-system tree in flat form. Instead of child links it stores its
 * parent's code, along with its validity dates, a product-defined flag and a ranking that
 * CodeNodeHelper sets to the code's index among its siblings. All fields are mutable, and combine
 * rewrites them in place.
 */
package com.privivio.cura.platform.services.servicesshared.configuration.codesystem;

import java.util.Date;
import java.util.StringJoiner;

public class CodeNode {
  
  private String code;
  /**
   * A null parent marks a top-level code, and nest only places such nodes at the root.
   */
  private String parentCode;
  private String displayText;
  private String description;
  private Date validityStart;
  /**
   * A null end means no end is set. nest replaces it with a computed end for codes that are not
   * product-defined.
   */
  private Date validityEnd;
  private boolean productDefined;
  /**
   * nest sorts siblings by this value in ascending order to restore their tree order.
   */
  private int ranking;
  
  /**
   * Assigns every field through its setter and checks no argument, so nulls are stored as given.
   */
  public CodeNode(
      String code, String parentCode, String displayText, String description, Date validityStart,
      Date validityEnd, boolean productDefined, int ranking) {
    setCode(code);
    setParentCode(parentCode);
    setDisplayText(displayText);
    setDescription(description);
    setValidityStart(validityStart);
    setValidityEnd(validityEnd);
    setProductDefined(productDefined);
    setRanking(ranking);
  }
  
  @Override
  public String toString() {
    StringJoiner joiner = new StringJoiner(", ", CodeNode.class.getSimpleName() + "[", "]");
    joiner.add("code='" + getCode() + "'");
    // A missing parent prints as a bare null, so it differs from a parent whose code is the text
    // "null". The string fields print quoted even when null, for example code='null'.
    joiner.add("parent=" + (getParentCode() == null ? "null" : "'" + getParentCode() + "'"));
    joiner.add("displayText='" + getDisplayText() + "'");
    joiner.add("description='" + getDescription() + "'");
    joiner.add("validityStart=" + getValidityStart());
    joiner.add("validityEnd=" + getValidityEnd());
    joiner.add("productDefined=" + isProductDefined());
    joiner.add("ranking=" + getRanking());
    return joiner.toString();
  }
  
  public String getCode() {
    return code;
  }
  public void setCode(String code) {
    this.code = code;
  }
  public String getParentCode() {
    return parentCode;
  }
  public void setParentCode(String parent) {
    this.parentCode = parent;
  }
  public String getDisplayText() {
    return displayText;
  }
  public void setDisplayText(String displayText) {
    this.displayText = displayText;
  }
  public String getDescription() {
    return description;
  }
  public void setDescription(String description) {
    this.description = description;
  }
  public Date getValidityStart() {
    return validityStart;
  }
  public void setValidityStart(Date validityStart) {
    this.validityStart = validityStart;
  }
  public Date getValidityEnd() {
    return validityEnd;
  }
  public void setValidityEnd(Date validityEnd) {
    this.validityEnd = validityEnd;
  }
  public boolean isProductDefined() {
    return productDefined;
  }
  public void setProductDefined(boolean productDefined) {
    this.productDefined = productDefined;
  }
  public int getRanking() {
    return ranking;
  }
  public void setRanking(int ranking) {
    this.ranking = ranking;
  }
  
}
