/*
 * Turns one ExtraOrAcuteVisitDTO into ready-made display models for a list row. The constructor
 * works out every value once: the visit-type text from resources, the address, the practitioner
 * names joined by newlines, the date and time, the citizen name and ID label with triage data and
 * risk colour, and an acute flag. It keeps them in final fields that the getters return unchanged.
 * getOnClickModel is the only member that builds something new per call, a button whose action
 * switches to the visit's citizen.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.component.extraoracutevisit.dto.ExtraOrAcuteVisitDTO;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.CitizenDisplayModel;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;

import java.util.List;
import java.util.StringJoiner;

public class UserAssignedVisitItemModel {

    private final CitizenSwitcherService citizenSwitcherService;
    /**
     * Set once in the constructor to true only for ACUTE visits.
     */
    private final BooleanViewModel isAcuteOrderBooleanViewModel = new BooleanViewModel();
    private final ResourceManager resourceManager;
    private final ExtraOrAcuteVisitDTO dto;
    private final LabelWidgetViewModel type;
    private final LabelWidgetViewModel address;
    private final LabelWidgetViewModel owner;
    private final DateLabelWidgetViewModel dateAndHour;
    private final CitizenNameAndIdViewModel citizenAndIdLabel;

    public UserAssignedVisitItemModel(ExtraOrAcuteVisitDTO dto, TriagePlanIndicationDTO triageDto, RiskBehaviourColorValueSet riskBehaviourColorValueSet, ResourceManager resourceManager, CitizenSwitcherService citizenSwitcherService, CitizenContext citizenContext) {
        // resourceManager must be assigned before getTypeString runs below, because that method
        // reads the field to look up the title text.
        this.resourceManager = resourceManager;
        this.citizenSwitcherService = citizenSwitcherService;
        this.dto = dto;
        this.citizenAndIdLabel = new CitizenNameAndIdViewModel(citizenContext);
        this.citizenAndIdLabel.setCitizen(new CitizenDisplayModel(dto.citizenDTO));
        this.citizenAndIdLabel.setTriageData(triageDto);
        this.citizenAndIdLabel.setRiskBehaviourPrimaryColor(riskBehaviourColorValueSet, resourceManager);
        // Any kind other than ACUTE or EXTRA makes getTypeString throw, so the constructor fails
        // for such a DTO.
        this.type = new LabelWidgetViewModel(getTypeString(dto.kind));
        String addressString = dto.adress;
        this.address = new LabelWidgetViewModel(addressString);
        this.owner = new LabelWidgetViewModel(createPractitionersLabelText(dto.practitioners));
        this.dateAndHour = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, dto.date);
        this.isAcuteOrderBooleanViewModel.setValue(dto.kind == CareHomeTaskKind.ACUTE);
    }

    /**
     * Joins the practitioner names in list order, one per line; for example A and B give "A\nB".
     * An empty list gives an empty string, and a null list fails in the loop with a
     * NullPointerException.
     */
    private String createPractitionersLabelText(List<PractitionerDTO> practitioners) {
        StringJoiner stringJoiner = new StringJoiner("\n");
        for (PractitionerDTO practitioner : practitioners) {
            stringJoiner.add(practitioner.name);
        }
        return stringJoiner.toString();
    }

    public LabelWidgetViewModel getType() {
        return type;
    }

    public LabelWidgetViewModel getAddress() {
        return address;
    }

    public LabelWidgetViewModel getOwner() {
        return owner;
    }

    public BooleanViewModel getIsAcuteOrderBooleanViewModel() {
        return isAcuteOrderBooleanViewModel;
    }

    public DateLabelWidgetViewModel getDateAndHour() {
        return dateAndHour;
    }

    /**
     * Maps the two allowed kinds to localised titles. A null kind fails at the switch with a
     * NullPointerException before the explicit throw is reached.
     */
    private String getTypeString(CareHomeTaskKind kind) {
        switch (kind) {
            case ACUTE:
                return resourceManager.getResource("acute_visit_title");
            case EXTRA:
                return resourceManager.getResource("extra_visit_title");
        }
        throw new IllegalStateException("Unexpected care home task kind " + kind);
    }

    /**
     * A new ButtonViewModel is built on every call. Its action reads dto.citizenReference only
     * when it is clicked.
     */
    public ButtonViewModel getOnClickModel() {
        return new ButtonViewModel(() -> citizenSwitcherService.switchToDifferentCitizen(dto.citizenReference));
    }

    public CitizenNameAndIdViewModel getCitizenNameAndId() {
        return citizenAndIdLabel;
    }
}
