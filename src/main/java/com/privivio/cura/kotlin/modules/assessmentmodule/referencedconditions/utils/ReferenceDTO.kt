package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.utils

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO

/**
 * ReferenceDTO, internal use to detect duplicate references
 */
class ReferenceDTO(val left: CodeDTO<*>, val right: CodeDTO<*>) : Comparable<ReferenceDTO> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferenceDTO) return false
        // Equality ignores direction. The pair (A, B) equals (B, A) when both code and system
        // match.
        return (other.left.code == this.left.code
                && other.left.system == this.left.system
                && other.right.code == this.right.code
                && other.right.system == this.right.system)
                || (other.right.code == this.left.code
                && other.right.system == this.left.system
                && other.left.code == this.right.code
                && other.left.system == this.right.system)
    }

    /**
     * A constant per-class hash is required because equality is symmetric in left and right.
     * Hashing the fields in order would split equal reversed pairs into different buckets.
     */
    override fun hashCode(): Int {
        // To ensure to always get the same hashcode
        return this::class.hashCode()
    }

    /**
     * The ordering is not symmetric, so it can disagree with equals. Two equal reversed
     * pairs may compare as non-zero.
     */
    override fun compareTo(other: ReferenceDTO): Int {
        this.left.system.compareTo(other.left.system).also {
            if (it != 0) return it
        }
        this.right.system.compareTo(other.right.system).also {
            if (it != 0) return it
        }
        this.left.code.compareTo(other.left.code).also {
            if (it != 0) return it
        }
        return this.right.code.compareTo(other.right.code)
    }
}
