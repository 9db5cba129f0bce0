/*
 * A CodeDTO that also records how its parent is shown, using the parent's display text or, when
 * that is null, the parent's code.
 */
package com.privivio.cura.client.core.domain.valueset;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;

public class CodeWithParentDTO<T> extends CodeDTO<T> implements Serializable {
    public String parentValue;

    public static <T> CodeWithParentDTO<T> mapDTO(Coding<T> coding, Coding parent) {
        CodeWithParentDTO<T> codeDTO = new CodeWithParentDTO<>();

        codeDTO.code = coding.getCode();
        codeDTO.value = coding.getDisplay();
        codeDTO.system = coding.getSystem();
        codeDTO.version = coding.getVersion();

        // With no parent, parentValue stays null.
        if (parent != null) {
            codeDTO.parentValue = parent.getDisplay() != null ? parent.getDisplay() : parent.getCode();
        }

        return codeDTO;
    }
}
