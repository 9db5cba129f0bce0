/*
 * Sends a delete-effectuation command for the current citizen's medication card to the FMK FHIR
 * service. deleteEffectuation assembles a FHIR Parameters resource from the citizen reference held
 * by CitizenContext and the caller's effectuation identifier and card version. When the
 * practitioner has an on-behalf-of setting, that value is added as a parameter. The assembled
 * parameters are passed to executeCommand on the FMK wrapper.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import static com.privivio.cura.client.core.service.setting.SettingItem.FMK_WORK_ON_BEHALF_OF_USER_SETTING;
import static java.util.Optional.of;
import static java.util.Optional.ofNullable;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.dstu2.resource.Parameters.Parameter;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKFhirServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.math.BigDecimal;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class FmkEffectuationService {

    private final CitizenContext citizenContext;
    /**
     * Declared as FhirServiceOnlineWrapper, but the constructor only accepts an
     * FMKFhirServiceWrapper, so commands always go through the FMK-specific wrapper.
     */
    private final FhirServiceOnlineWrapper fmkFhirServiceWrapper;
    private final SettingServiceWrapper settingServiceWrapper;

    @Inject
    public FmkEffectuationService(CitizenContext citizenContext, FMKFhirServiceWrapper fmkFhirServiceWrapper, SettingServiceWrapper settingServiceWrapper) {
        this.citizenContext = citizenContext;
        this.fmkFhirServiceWrapper = fmkFhirServiceWrapper;
        this.settingServiceWrapper = settingServiceWrapper;
    }

    /**
     * The citizen is not a parameter. It is read from CitizenContext at call time, so a current
     * citizen must already be set in that context.
     */
    public void deleteEffectuation(Identifier effectuationIdentifier, BigDecimal fmkMedicationCardVersion) throws ServiceException {
        Parameter citizenReferenceParameter = createParameter("citizenReference", citizenContext.getCurrentCitizenReference().getBaseDt());
        Parameter medicationCardVersionParameter = createParameter("medicationCardVersion", new DecimalDt(fmkMedicationCardVersion));
        Parameter effectuationIdentifierParameter = createParameter("effectuationIdentifier", effectuationIdentifier.getBaseDt());
        // The practitioner setting is read on every call. A null setting yields an empty Optional
        // and the parameter is left out.
        Optional<Parameter> onBehalfOfParameter = ofNullable(settingServiceWrapper.getSettingForPractitioner(FMK_WORK_ON_BEHALF_OF_USER_SETTING)).map(s -> createParameter("onBehalfOfPractitionerId", new StringDt(s)));

        // Parameter order is fixed: citizen reference, card version, effectuation identifier, then
        // the optional on-behalf-of id. The filter drops only the on-behalf-of entry, since the
        // other three are wrapped with Optional.of. With no setting, the list has three entries;
        // with one, it has four.
        List<Parameter> parameterList = Stream.of(
                of(citizenReferenceParameter),
                of(medicationCardVersionParameter),
                of(effectuationIdentifierParameter),
                onBehalfOfParameter
        ).filter(Optional::isPresent).map(Optional::get).collect(Collectors.toList());

        Parameters parameters = new Parameters();
        parameters.getParameter().addAll(parameterList);
        // Any failure reported by the wrapper propagates as ServiceException. This method returns
        // nothing.
        fmkFhirServiceWrapper.executeCommand("$fmk-delete-effectuation", parameters);
    }

    /**
     * Builds one named FHIR DSTU2 parameter. The value is stored as given, with no null check.
     */
    private Parameter createParameter(String name, IDatatype value) {
        Parameter parameter = new Parameter();
        parameter.setName(name);
        parameter.setValue(value);

        return parameter;
    }

}
