/*
 * Models one code of a code system as a node in a tree of any depth, holding its code, display
 * text, description, an optional validity window, a product-defined flag and its child codes.
 * isCodeValid tests a date against the window and treats a missing bound as open. toString gives a
 * one-line summary with formatted dates and only the number of children.
 */
package com.privivio.cura.services.api.codesystem;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.StringJoiner;

/**
 * Describes a child code in a CodeSystem.
 */
public class CodeJSON implements Serializable {
    private String code;
    private String displayText;
    private String description;
    private Date validityStart;
    private Date validityEnd;
    private boolean productDefined;
    /**
     * Starts empty so addChild works after the no-argument constructor. Constructors and
     * setChildren store the given list itself, so later changes through that list and through
     * addChild are shared.
     */
    private List<CodeJSON> children = new ArrayList<>();

    public CodeJSON() {
    }

    public CodeJSON(String code, String displayText, String value, Date validityStart, Date validityEnd, List<CodeJSON> children) {
        this.code = code;
        this.displayText = displayText;
        this.description = value;
        this.validityStart = validityStart;
        this.validityEnd = validityEnd;
        // The six-argument form always marks the code as not product-defined; use the
        // seven-argument form to set the flag.
        this.productDefined = false;
        this.children = children;
    }
    public CodeJSON(String code, String displayText, String value, Date validityStart, Date validityEnd, boolean productDefined, List<CodeJSON> children) {
        this.code = code;
        this.displayText = displayText;
        this.description = value;
        this.validityStart = validityStart;
        this.validityEnd = validityEnd;
        this.productDefined = productDefined;
        this.children = children;
    }

    public CodeJSON(String code, String displayText, String value, Date validityStart, Date validityEnd) {
        // Gives each instance its own new, empty child list.
        this(code, displayText, value, validityStart, validityEnd, new ArrayList<>());
    }

    /**
     * The start bound is inclusive and the end bound exclusive. With start 1 Jan and end 1 Feb, 1
     * Jan is valid and 1 Feb is not. The date is read only when at least one bound is set.
     */
    public boolean isCodeValid(Date date) {
        if (validityEnd == null && validityStart == null) {
            return true;
        }
        if (validityEnd==null) {
            // With only a start bound, every instant from the start onward counts as valid.
            return !date.before(validityStart);
        }
        if (validityStart == null) {
            // With only an end bound, every instant strictly before the end counts as valid.
            return date.before(validityEnd);
        }
        return !date.before(this.validityStart) && date.before(this.validityEnd);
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public boolean getProductDefined() {
        return productDefined;
    }

    public void setProductDefined(boolean productDefined) {
        this.productDefined = productDefined;
    }

    public List<CodeJSON> getChildren() {
        return children;
    }

    public void setChildren(List<CodeJSON> children) {
        this.children = children;
    }

    public void addChild(CodeJSON codeJSON) {
        this.children.add(codeJSON);
    }

    @Override
    public String toString() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. It
        // uses the JVM's default time zone. A missing date prints as 'null', and the description
        // and product flag are left out.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        return new StringJoiner(", ", CodeJSON.class.getSimpleName() + "[", "]")
                .add("code='" + code + "'")
                .add("displayText='" + displayText + "'")
                .add("validityStart='" + (validityStart == null ? null : sdf.format(validityStart)) + "'")
                .add("validityEnd='" + (validityEnd == null ? null : sdf.format(validityEnd)) + "'")
                .add("children size=" + children.size())
                .toString();
    }
}
