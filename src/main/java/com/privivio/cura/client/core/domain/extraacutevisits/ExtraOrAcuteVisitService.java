/*
 * Builds display text for the owners of a care home task, with one line per owner. Each line holds
 * the owner's name with status, followed by the display texts of the owner's practitioner roles.
 * The public method walks the task's owner references in order, passes each one to the private
 * overload, and joins the lines with newline characters.
 */
package com.privivio.cura.client.core.domain.extraacutevisits;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.functional.Func;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ExtraOrAcuteVisitService {
    public static String getPractitionerString(CuraCareHomeTask careHomeTask, ResourceManager resourceManager) {
        List<String> result = new ArrayList<>();

        // Lines follow the order of getOwners, and a task with no owners yields an empty string
        // from the join.
        for (Reference<CuraPractitioner> ownerReference : careHomeTask.getOwners()) {
            result.add(getPractitionerString(ownerReference, resourceManager));
        }
        return StringUtils.join(result, '\n');
    }

    private static String getPractitionerString(Reference<CuraPractitioner> ownerReference, ResourceManager resourceManager) {
        Practitioner owner = new Practitioner(ownerReference.getResource(CuraPractitioner.class));
        String name = owner.getNameWithStatus(resourceManager);
        // A null name becomes empty so the concatenation below never writes the text null for the
        // name.
        if (name == null) {
            name = "";
        }

        String commaSeparatedPractitionerRoles = Iterables.join(owner.getPractitionerRoles(), ", ", new Func<CuraPractitioner.PractitionerRole, String>() {
            @Override
            public String apply(CuraPractitioner.PractitionerRole practitionerRole) {
                // Each role contributes the display of the first coding of its role concept.
                return practitionerRole.getRole().getCodingFirstRep().getDisplay();
            }
        });

        //append comma separated practitioner roles if any
        if (!StringUtils.isBlank(commaSeparatedPractitionerRoles)) {
            commaSeparatedPractitionerRoles = ", " + commaSeparatedPractitionerRoles;
        }

        // Example: name N with roles Nurse and Doctor gives "N, Nurse, Doctor", and a null name
        // with the same roles gives ", Nurse, Doctor".
        return name + commaSeparatedPractitionerRoles;
    }
}
