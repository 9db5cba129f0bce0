/*
 * Holds the flattened codings and parent-child pairs that ValueSet.getCodingsForCache fills and
 * ValueSet.createValueSetFromCache reads back. Both lists are null until set; the rebuild treats
 * null and empty the same. useProtostuff is a public flag that defaults to true.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import java.util.List;

public class ValueSetForCaching {
    private List<CodingDt> codings;
    private List<ParentChildRelation> parentChildRelations;
    public boolean useProtostuff = true;

    public List<CodingDt> getCodings() {
        return codings;
    }

    public void setCodings(List<CodingDt> codings) {
        this.codings = codings;
    }

    public List<ParentChildRelation> getParentChildRelations() {
        return parentChildRelations;
    }

    public void setParentChildRelations(List<ParentChildRelation> parentChildRelations) {
        this.parentChildRelations = parentChildRelations;
    }

    /**
     * One pair per cached coding; parentCodingDt stays null for codings without a parent, and on
     * rebuild that null marks the child as a root.
     */
    public static class ParentChildRelation {

        private CodingDt childCodingDt;
        private CodingDt parentCodingDt;

        public CodingDt getParentCodingDt() {
            return parentCodingDt;
        }

        public void setParentCodingDt(CodingDt parentCodingDt) {
            this.parentCodingDt = parentCodingDt;
        }

        public CodingDt getChildCodingDt() {
            return childCodingDt;
        }

        public void setChildCodingDt(CodingDt childCodingDt) {
            this.childCodingDt = childCodingDt;
        }
    }
}
