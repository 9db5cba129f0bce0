/*
 * A category code that holds subcategory nodes and leaf codes, built by copying a CodeDTO's four
 * fields. Equality and hashing use only the code and display value and require the exact same
 * class. As a result, two categories with the same code and value but different children are
 * equal.
 */
package com.privivio.cura.client.core.domain.valueset;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HierarchicalCodeDTO<E> extends CodeDTO<E> implements Serializable {

    public List<HierarchicalCodeDTO<E>> nodes = new ArrayList<>();
    public List<CodeDTO<E>> leaves = new ArrayList<>();

    protected HierarchicalCodeDTO() {}

    public HierarchicalCodeDTO(CodeDTO<E> codeDTO) {
        this.code = codeDTO.code;
        this.system = codeDTO.system;
        this.value = codeDTO.value;
        this.version = codeDTO.version;
    }

    public HierarchicalCodeDTO(CodeDTO<E> codeDTO, List<CodeDTO<E>> leaves) {
        this(codeDTO);
        // Stores the given list itself in place of the default empty list, so a null argument
        // leaves leaves null.
        this.leaves = leaves;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HierarchicalCodeDTO that = (HierarchicalCodeDTO) o;
        return Objects.equals(code, that.code) &&
                Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, value);
    }
}
