/*
 * Translates lists between communication channel values and attachment kinds, in both directions.
 * Each public method sends every element through a private one-to-one helper and drops the
 * elements the helper maps to null. It then removes duplicates, keeping the order in which they
 * were first seen, and collects the rest into a new list. Only DIGITAL_POST is paired in either
 * direction, so any other input element produces nothing.
 */
package com.privivio.cura.services.api.citizenattachment;

import com.privivio.cura.services.api.valuesets.CommunicationChannelValueSet;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class CitizenAttachmentKindMapper {

    public static List<CitizenAttachmentKind> getCitizenAttachmentKindsByCommunicationChannelValueSets(List<CommunicationChannelValueSet> communicationChannelValueSets) {
        // For example, [DIGITAL_POST, other, DIGITAL_POST] becomes [DIGITAL_POST]. An empty list
        // gives an empty list, and a null list or a null element throws NullPointerException.
        return communicationChannelValueSets.stream().map(CitizenAttachmentKindMapper::getCitizenAttachmentKindByCommunicationChannelValueSet)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
    }

    private static CitizenAttachmentKind getCitizenAttachmentKindByCommunicationChannelValueSet(CommunicationChannelValueSet communicationChannelValueSet) {

        if (communicationChannelValueSet.equals(CommunicationChannelValueSet.DIGITAL_POST)) {
            return CitizenAttachmentKind.DIGITAL_POST;
        }
        // Null means "no counterpart" and is removed by the nonNull filter in the calling stream.
        return null;
    }

    public static List<CommunicationChannelValueSet> getCommunicationChannelValueSetsByCitizenAttachmentKinds(List<CitizenAttachmentKind> citizenAttachmentKinds) {

        // This mirrors the method above, with [DIGITAL_POST, LETTER] giving [DIGITAL_POST].
        return citizenAttachmentKinds.stream().map(CitizenAttachmentKindMapper::getCommunicationChannelValueSetByCitizenAttachmentKind)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
    }

    private static CommunicationChannelValueSet getCommunicationChannelValueSetByCitizenAttachmentKind(CitizenAttachmentKind citizenAttachmentKind) {

        if (citizenAttachmentKind.equals(CitizenAttachmentKind.DIGITAL_POST)) {
            return CommunicationChannelValueSet.DIGITAL_POST;
        }
        return null;
    }
}
