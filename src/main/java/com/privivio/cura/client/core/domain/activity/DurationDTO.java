/*
 * Holds one amount line (type, amount, duration, frequency and its unit) and converts between
 * lists of these and CuraAmountType. mapDTO(CuraAmountType) copies the source fields through
 * setters that ignore null, and marks the line selected when its amount is non-zero.
 * getCuraAmountType reverses this and exports amount 0 for lines that are not selected.
 */
package com.privivio.cura.client.core.domain.activity;

import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;

import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DurationDTO implements Serializable {
    private int duration;
    private int amount;
    private int frequency;
    private String frequencyUnit;
    /**
     * Controls export: an unselected line is written with amount 0, even though its amount field
     * keeps its value.
     */
    public boolean selected;
    private AmountTypeValueSet type;

    /**
     * Returns the duration field; getCuraAmountType uses it as the duration getter.
     */
    public int mapDTO(){
        return duration;
    }

    /**
     * Null is ignored, so a missing source value leaves the current value, which is 0 on a new
     * object; the other setters behave the same way.
     */
    public void setDuration(Integer duration) {
        if(duration != null){
            this.duration = duration;
        }
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        if(amount != null){
            this.amount = amount;
        }
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        if(frequency != null){
            this.frequency = frequency;
        }
    }

    public String getFrequencyUnit() {
        return frequencyUnit;
    }

    /**
     * Stored as the enum's code string; getCuraAmountType converts it back with
     * UnitsOfTimeEnum.forCode.
     */
    public void setFrequencyUnit(UnitsOfTimeEnum frequencyUnit) {
        if(frequencyUnit != null){
            this.frequencyUnit = frequencyUnit.getCode();
        }
    }

    public AmountTypeValueSet getType() {
        return type;
    }

    public void setType(AmountTypeValueSet type) {
        if(type!=null){this.type=type;}
    }


    //Mappers
    public static List<DurationDTO> mapDTOs(List<CuraAmountType> curaAmounts){
        List<DurationDTO> durations =new ArrayList<>();
        for(CuraAmountType curaAmountType: curaAmounts){
            durations.add(mapDTO(curaAmountType));
        }
        return durations;
    }
    public static DurationDTO mapDTO(CuraAmountType curaAmount) {
        DurationDTO durationDTO =new DurationDTO();
        durationDTO.setType(curaAmount.getType());
        durationDTO.setAmount(curaAmount.getAmount());
        durationDTO.setFrequency(curaAmount.getFrequency());
        durationDTO.setFrequencyUnit(curaAmount.getFrequencyUnit());
        durationDTO.setDuration(curaAmount.getDuration());
        // Example: amount 3 gives selected true, while an absent or zero amount gives false.
        durationDTO.selected = durationDTO.amount != 0;
        return durationDTO;
    }

    public static List<CuraAmountType> getCuraAmountTypes(List<DurationDTO> durationList){
        List<CuraAmountType> curaAmountTypes = new ArrayList<>();
        for(DurationDTO durationDTO : durationList){
            curaAmountTypes.add(DurationDTO.getCuraAmountType(durationDTO));
        }
        return curaAmountTypes;
    }
    public static CuraAmountType getCuraAmountType(DurationDTO source){
        CuraAmountType curaAmountType = new CuraAmountType();
        curaAmountType.setType(source.getType());
        curaAmountType.setAmount(source.selected?source.getAmount():0);
        curaAmountType.setDuration(source.mapDTO());
        curaAmountType.setFrequency(source.getFrequency());
        // A missing unit is left unset on the CuraAmountType rather than passing null to forCode.
        if(source.getFrequencyUnit() != null){
            curaAmountType.setFrequencyUnit(UnitsOfTimeEnum.forCode(source.getFrequencyUnit()));
        }
        return curaAmountType;
    }

}
