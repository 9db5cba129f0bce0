/*
 * Serializable holder for two lists of case type codings, level 1 and level 2. The lists are
 * stored as given and returned as the same objects, so changes made through a getter are visible
 * to every holder. The no-argument constructor starts both lists empty.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectedCaseTypes implements Serializable {

    private final List<Coding<CuraCaseTypes>> selectedLevel1Types;
    private final List<Coding<CuraCaseTypes>> selectedLevel2Types;

    public SelectedCaseTypes() {
        this(new ArrayList<>(), new ArrayList<>());
    }

    public SelectedCaseTypes(List<Coding<CuraCaseTypes>> selectedLevel1Types, List<Coding<CuraCaseTypes>> selectedLevel2Types) {
        this.selectedLevel1Types = selectedLevel1Types;
        this.selectedLevel2Types = selectedLevel2Types;
    }

    public List<Coding<CuraCaseTypes>> getLevel1Types() {
        return selectedLevel1Types;
    }

    public List<Coding<CuraCaseTypes>> getLevel2Types() {
        return selectedLevel2Types;
    }
}
