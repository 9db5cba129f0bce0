/*
 * Builds a CodeWithValidityDTO from a Coding by letting CodeMapper convert the code and passing
 * the validity flag through unchanged; the caller picks T.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto

import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class CodeWithValidityMapper {
    companion object {
        fun <T : ValueSetDeclaration> map(coding: Coding, isValid: Boolean): CodeWithValidityDTO<T> {
            return CodeWithValidityDTO(
                code = CodeMapper.map(coding),
                isValid
            )
        }
    }
}
