/*
 * A CodeDTO that also carries its child codes so a hierarchy can be held as a tree; mapDTO copies
 * the four coding fields and stores the given child list itself, without copying it.
 */
package com.privivio.cura.client.core.domain.valueset;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

public class CodeTreeDTO<T> extends CodeDTO<T> {

    public List<CodeTreeDTO<T>> children;

    public static <T> CodeTreeDTO<T> mapDTO(Coding<T> coding, List<CodeTreeDTO<T>> children) {
        CodeTreeDTO<T> codeDTO = new CodeTreeDTO<>();
        codeDTO.code = coding.getCode();
        codeDTO.value = coding.getDisplay();
        codeDTO.system = coding.getSystem();
        codeDTO.version = coding.getVersion();
        codeDTO.children = children;
        return codeDTO;
    }
}
