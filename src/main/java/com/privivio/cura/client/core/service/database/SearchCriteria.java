/*
 * Describes one search condition as a mutable bean: a path, a value string, a FHIR-style parameter
 * name, a comparison prefix, a field type and two further field types. Only isList is fixed at
 * construction. Every other field starts null and is filled through setters, so readers must allow
 * for nulls.
 */
package com.privivio.cura.client.core.service.database;

public class SearchCriteria {
    /**
     * Maps each comparison to its operator text; for example, BEFORE_OR_EQUALS.getValue() yields
     * "<=" and AFTER yields ">".
     */
    public enum Prefix {
        EQUALS("="),
        BEFORE_OR_EQUALS("<="),
        AFTER_OR_EQUALS(">="),
        BEFORE("<"),
        AFTER(">");

        private final String value;

        Prefix(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Lists the kinds of field a criterion can target. The enum attaches no behaviour, so handling
     * for each constant lies with whatever reads getFieldType.
     */
    public enum FieldType {
        DATETIME,
        DATE,
        PERIOD,
        DATE_AND_PERIOD,
        CODE,
        CODING,
        REFERENCE,
        LIST_REFERENCE,
        MISSING,
        CODEABLE_CONCEPT,
        ID,
        PROFILE,
        BOOLEAN,
        IDENTIFIER,
        URI,
        GIVEN_AND_FAMILY,
        LIMIT,
        STRING
    }

    private String path;
    /**
     * The value for the criteria.
     */
    private String value;
    /**
     * Field type
     */
    private FieldType fieldType;

    /**
     * FHIR compliant parameter name here
     */
    private String paramName;

    /**
     * Prefix for the criteria
     */
    private Prefix prefix;

    /**
     * True if this is a list field
     */
    private boolean isList = false;

    /**
     * Parent fieldtype
     */
    private FieldType parentFieldType;

    /**
     * A separate field-type slot, independent of fieldType and parentFieldType; setting one never
     * changes the others.
     */
    private FieldType fieldTypeOverridenByMissing;

    /**
     * The only constructor. isList has no setter, so it cannot change after construction.
     */
    public SearchCriteria(boolean isList) {
        this.isList = isList;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public Prefix getPrefix() {
        return prefix;
    }

    public void setPrefix(Prefix prefix) {
        this.prefix = prefix;
    }

    public boolean isList() {
        return isList;
    }

    public FieldType getParentFieldType() {
        return parentFieldType;
    }

    public void setParentFieldType(FieldType parentFieldType) {
        this.parentFieldType = parentFieldType;
    }

    public FieldType getFieldTypeOverridenByMissing() {
        return fieldTypeOverridenByMissing;
    }

    public void setFieldTypeOverridenByMissing(FieldType fieldTypeOverridenByMissing) {
        this.fieldTypeOverridenByMissing = fieldTypeOverridenByMissing;
    }
}
