/*
 * Groups amount lines (DurationDTO) into one display-ready object, choosing a
 * DisplayAmountTypeEnum from their AmountTypeValueSet types, and can hand them back as a flat
 * list. mapDTO inspects the incoming list to pick the display type, then a create helper stores
 * the entries in the matching fields: one single slot, or the day/evening/night/24-hour slots
 * through setAmountDuration. getAllDurations later reads only the fields that belong to that same
 * display type, so displayType and the filled fields must stay in step. updatePotentialAmounts
 * copies amounts between two such objects for the period slots that are not selected.
 */
package com.privivio.cura.client.core.domain.activity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AmountDTO implements Serializable {

    /**
     * Decides which fields getAllDurations reads; each create helper sets it together with the
     * fields it fills.
     */
    DisplayAmountTypeEnum displayType;

    DurationDTO singleDurationDTO;

    /**
     * Period slots filled by setAmountDuration for both plain and healthcare-related types; if the
     * input holds a type twice, the later entry overwrites the earlier one.
     */
    DurationDTO day;
    DurationDTO evening;
    DurationDTO night;
    DurationDTO twentyFourHours;
    DurationDTO timeAllInAll;
    DurationDTO numberOfTimes;
    DurationDTO timesMinutes;

    /**
     * True only when createDisplayAmountOptions finds a 24-hour amount above zero; it stays false
     * for every other display type.
     */
    boolean isTwentyFourHoursOption;

    /**
     * Copied from the mapDTO argument only when that argument is not null and not empty.
     */
    CodeDTO rateLevel;

    DurationDTO noAmount;
    DurationDTO vouchers;

    DurationDTO healthcareRelated;

    DurationDTO hrsPerWeek;

    @JsonCreator
    public AmountDTO(){}

    /**
     * Returns null for an empty list. Throws IllegalArgumentException for a single entry whose
     * type the switch below does not list, or for a multi-entry list holding a type that
     * setAmountDuration rejects.
     */
    public static AmountDTO mapDTO(List<DurationDTO> durationDTO, CodeDTO rateLevel){
        AmountDTO amountDTO = null;

        // Only a list made up entirely of healthcare period types takes this branch; a list mixing
        // healthcare and plain types falls through to the plain branch, where setAmountDuration
        // still accepts the healthcare types.
        if(isHealthcareRelated(durationDTO)){
            if(durationDTO.size()>1){
                // Example: [HEALTHCARE_RELATED_DAY, HEALTHCARE_RELATED_TWENTY_FOUR_HOURS] gives
                // HEALTHCARE_RELATED_OPTIONS, while [HEALTHCARE_RELATED_DAY,
                // HEALTHCARE_RELATED_NIGHT] gives HEALTHCARE_RELATED_MULTIPLE.
                if(hasBothHealthcareOptions(durationDTO)){ //(F,Dygn)
                    amountDTO = createDisplayAmountOptions(DisplayAmountTypeEnum.HEALTHCARE_RELATED_OPTIONS,durationDTO);
                }else { //Kun en option - enten Dag, Aften eller Nat vælges
                    amountDTO=createDisplayAmountMultiple(DisplayAmountTypeEnum.HEALTHCARE_RELATED_MULTIPLE,durationDTO);
                }

            }else if(durationDTO.size()==1){
                // A lone healthcare entry goes to the healthcareRelated field, not to the
                // day/evening/night slots.
                amountDTO= createDisplayAmountHealthcareRelated(DisplayAmountTypeEnum.HEALTHCARE_RELATED,durationDTO.get(0));
            }

            if (amountDTO != null) {
                if(rateLevel != null && !rateLevel.isEmpty()) {
                    amountDTO.rateLevel = rateLevel;
                }
            }

            return amountDTO;
        }

        if(durationDTO.size()>1){
            // Example: [DAY, TWENTY_FOUR_HOURS] yields OPTIONS, while [DAY, EVENING] has no
            // 24-hour entry and yields MULTIPLE_DAY_NIGHT_EVENING.
            if(hasBothOptions(durationDTO)){ //(F,Dygn)
                amountDTO = createDisplayAmountOptions(DisplayAmountTypeEnum.OPTIONS,durationDTO);
            }else { //Kun en option - enten Dag, Aften eller Nat vælges
                amountDTO=createDisplayAmountMultiple(DisplayAmountTypeEnum.MULTIPLE_DAY_NIGHT_EVENING,durationDTO);
            }

        }else if(!durationDTO.isEmpty()){
            // A single plain period, TIME_ALL_IN_ALL, NUMBER_OF_TIMES or HOURS_PER_WEEK entry all
            // share the SINGLE display type and the singleDurationDTO field.
            switch (durationDTO.get(0).getType()){
                case DAY:
                case NIGHT:
                case EVENING:
                case TWENTY_FOUR_HOURS:
                case TIME_ALL_IN_ALL:
                case NUMBER_OF_TIMES:
                case HOURS_PER_WEEK:
                    amountDTO= createDisplayAmountSingle(DisplayAmountTypeEnum.SINGLE, durationDTO.get(0));
                    break;
                case NO_AMOUNT:
                    amountDTO = createDisplayAmountNoAmount(DisplayAmountTypeEnum.NO_AMOUNT,durationDTO.get(0));
                    break;
                case VOUCHERS:
                    amountDTO = createDisplayAmountVouchers(DisplayAmountTypeEnum.VOUCHERS,durationDTO.get(0));
                    break;
                case N_TIMES_M_MINUTES:
                    amountDTO= createDisplayAmountTimesMinutes(DisplayAmountTypeEnum.N_TIMES_M_MINUTES, durationDTO.get(0));
                    break;
                default:
                    throw new IllegalArgumentException("unknown amount type");
            }
        }

        // Applied only once a display object exists, so an empty input returns null and the rate
        // level is dropped.
        if (amountDTO != null) {
            if(rateLevel != null && !rateLevel.isEmpty()) {
                amountDTO.rateLevel = rateLevel;
            }
        }
        return amountDTO;
    }

    /**
     * For each of the day, evening, night and 24-hour slots that exists in update and is not
     * selected, overwrites its amount with the amount from the same slot in toUpdate; selected
     * slots keep their own value. The single, vouchers, no-amount and healthcareRelated fields are
     * left alone. DurationDTO.getCuraAmountType still exports an unselected slot with amount 0,
     * whatever value is copied here.
     */
    public static void updatePotentialAmounts(AmountDTO update, AmountDTO toUpdate){
        if(update.getDay()!=null && !update.getDay().selected){
            update.getDay().setAmount(toUpdate.getDay().getAmount());
        }
        if(update.getEvening()!=null && !update.getEvening().selected){
            update.getEvening().setAmount(toUpdate.getEvening().getAmount());
        }
        if(update.getNight()!=null && !update.getNight().selected){
            update.getNight().setAmount(toUpdate.getNight().getAmount());
        }
        if(update.getTwentyFourHours()!=null && !update.getTwentyFourHours().selected){
            update.getTwentyFourHours().setAmount(toUpdate.getTwentyFourHours().getAmount());
        }
    }
    private static AmountDTO createDisplayAmountHealthcareRelated(DisplayAmountTypeEnum displayType, DurationDTO durationDTO){
        AmountDTO amountDTO = new AmountDTO();
        amountDTO.setDisplayType(displayType);
        amountDTO.setHealthcareRelated(durationDTO);
        return amountDTO;
    }

    private static AmountDTO createDisplayAmountSingle(DisplayAmountTypeEnum displayType, DurationDTO durationDTO){
        AmountDTO amountDTO = new AmountDTO();
        amountDTO.setDisplayType(displayType);
        amountDTO.setSingleDurationDTO(durationDTO);
        return amountDTO;
    }

    private static AmountDTO createDisplayAmountTimesMinutes(DisplayAmountTypeEnum displayType, DurationDTO durationDTO){
        AmountDTO amountDTO = new AmountDTO();
        amountDTO.setDisplayType(displayType);
        amountDTO.setTimesMinutes(durationDTO);
        return amountDTO;
    }

    /**
     * Maps the plain and the healthcare variant of each period onto the same field, so the
     * HEALTHCARE_RELATED_* display types reuse day/evening/night/twentyFourHours. displayType is
     * used only in the exception message.
     */
    private static void setAmountDuration(DurationDTO duration, AmountDTO amountDTO, DisplayAmountTypeEnum displayType){
        switch (duration.getType()){
            case TWENTY_FOUR_HOURS:
            case HEALTHCARE_RELATED_TWENTY_FOUR_HOURS:
                amountDTO.setTwentyFourHours(duration);
                break;
            case DAY:
            case HEALTHCARE_RELATED_DAY:
                amountDTO.setDay(duration);
                break;
            case EVENING:
            case HEALTHCARE_RELATED_EVENING:
                amountDTO.setEvening(duration);
                break;
            case NIGHT:
            case HEALTHCARE_RELATED_NIGHT:
                amountDTO.setNight(duration);
                break;
            default:
                throw new IllegalArgumentException("Illegal type "+duration.getType()+ "for displayType "+displayType);
        }
    }

    /**
     * Det SKAL verificeres at hvis der er flere end 3 options, at der er 24 timers option involveret
     */
    private static AmountDTO createDisplayAmountOptions(DisplayAmountTypeEnum displayType, List<DurationDTO> potentialDurations){
        AmountDTO amountDTO = new AmountDTO();
        amountDTO.setDisplayType(displayType);
        for(DurationDTO duration: potentialDurations){
            setAmountDuration(duration,amountDTO, displayType);
        }
        // mapDTO calls this only after hasBothOptions or hasBothHealthcareOptions has found a
        // 24-hour entry, so twentyFourHours is set at this point. An amount of 2 sets the option
        // flag to true; an amount of 0 leaves it false.
        if(amountDTO.getTwentyFourHours().getAmount()>0){
            amountDTO.setTwentyFourHoursOption(true);
        }
        return amountDTO;
    }

    /**
     * Fills the slots in the same way as the options case but leaves the 24-hour flag unset; any
     * type in the list that is not a period type makes setAmountDuration throw.
     */
    private static AmountDTO createDisplayAmountMultiple(DisplayAmountTypeEnum displayType, List<DurationDTO> potentialDurations){
        AmountDTO amountDTO = new AmountDTO();
        amountDTO.setDisplayType(displayType);
        for(DurationDTO duration: potentialDurations){
            setAmountDuration(duration,amountDTO, displayType);
        }

        return amountDTO;
    }

    private static AmountDTO createDisplayAmountNoAmount(DisplayAmountTypeEnum displayType, DurationDTO duration){
        AmountDTO amountDTO = new AmountDTO();
        amountDTO.setDisplayType(displayType);
        amountDTO.setNoAmount(duration);
        return amountDTO;
    }

    private static AmountDTO createDisplayAmountVouchers(DisplayAmountTypeEnum displayType, DurationDTO duration){
        AmountDTO amountDTO = new AmountDTO();
        amountDTO.setDisplayType(displayType);
        amountDTO.setVouchers(duration);
        return amountDTO;
    }

    /**
     * True only when the list holds at least one plain day, evening or night entry and at least
     * one plain 24-hour entry; healthcare types count for neither.
     */
    private static boolean hasBothOptions(List<DurationDTO> durations){
        boolean hasDayEveningOrNightOption  = false;
        boolean hasTwentyFourHours  = false;
        for(DurationDTO duration : durations){
            if(duration.getType()==AmountTypeValueSet.DAY ||duration.getType()==AmountTypeValueSet.EVENING||duration.getType()==AmountTypeValueSet.NIGHT){
                hasDayEveningOrNightOption = true;
            }
            else if(duration.getType()==AmountTypeValueSet.TWENTY_FOUR_HOURS){
                hasTwentyFourHours =  true;
            }
        }
        return hasDayEveningOrNightOption && hasTwentyFourHours;
    }

    /**
     * Healthcare counterpart of hasBothOptions that counts only the HEALTHCARE_RELATED_* period
     * types.
     */
    private static boolean hasBothHealthcareOptions(List<DurationDTO> durations){
        boolean hasDayEveningOrNightOption  = false;
        boolean hasTwentyFourHours  = false;
        for(DurationDTO duration : durations){
            if(duration.getType()==AmountTypeValueSet.HEALTHCARE_RELATED_DAY ||duration.getType()==AmountTypeValueSet.HEALTHCARE_RELATED_EVENING||duration.getType()==AmountTypeValueSet.HEALTHCARE_RELATED_NIGHT){
                hasDayEveningOrNightOption = true;
            }
            else if(duration.getType()==AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS){
                hasTwentyFourHours =  true;
            }
        }
        return hasDayEveningOrNightOption && hasTwentyFourHours;
    }

    /**
     * True only when the list is non-empty and every entry is one of the four healthcare period
     * types. It returns false at the first other type, so [HEALTHCARE_RELATED_DAY, DAY] is false,
     * and an empty list is false because the flag is never set.
     */
    private static boolean isHealthcareRelated(List<DurationDTO> durations){
        boolean isHealthcareRelated = false;
        for(DurationDTO duration : durations){
            if(duration.getType()==AmountTypeValueSet.HEALTHCARE_RELATED_DAY ||duration.getType()==AmountTypeValueSet.HEALTHCARE_RELATED_EVENING||duration.getType()==AmountTypeValueSet.HEALTHCARE_RELATED_NIGHT
                    || duration.getType()==AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS){
                isHealthcareRelated = true;
            }else{
                return false;
            }
        }

        return isHealthcareRelated;
    }
    /**
     * Returns every duration held for the current display type.
     */
    public List<DurationDTO> getAllDurations(){
        List<DurationDTO> durationDTOS = new ArrayList<>();
        // Reads the field layout that the create helpers produced for displayType; for example, a
        // SINGLE object returns only singleDurationDTO even if day is also set.
        switch (displayType){
            case OPTIONS:
            case MULTIPLE_DAY_NIGHT_EVENING:
                // Adds only the slots that are present, always in day, evening, night, 24-hour
                // order, so a MULTIPLE object built from [NIGHT, DAY] returns [DAY, NIGHT].
                if(day!=null) {
                    durationDTOS.add(day);
                }
                if(evening!=null) {
                    durationDTOS.add(evening);
                }
                if(night!=null) {
                    durationDTOS.add(night);
                }
                if(twentyFourHours!=null) {
                    durationDTOS.add(twentyFourHours);
                }
                break;
            case N_TIMES_M_MINUTES:
                // The single-field display types add their one field without a null check, so the
                // list holds a null if that field is unset.
                durationDTOS.add(timesMinutes);
                break;
            case SINGLE:
                durationDTOS.add(singleDurationDTO);
                break;
            case HEALTHCARE_RELATED:
                durationDTOS.add(healthcareRelated);
                break;
            case HEALTHCARE_RELATED_MULTIPLE:
            case HEALTHCARE_RELATED_OPTIONS:
                if(day!=null) {
                    durationDTOS.add(day);
                }
                if(evening!=null) {
                    durationDTOS.add(evening);
                }
                if(night!=null) {
                    durationDTOS.add(night);
                }
                if(twentyFourHours!=null) {
                    durationDTOS.add(twentyFourHours);
                }
                break;
            case VOUCHERS:
                durationDTOS.add(vouchers);
                break;
            case HOURS_PER_WEEK:
                // mapDTO files a single HOURS_PER_WEEK entry under SINGLE, so this branch reads
                // hrsPerWeek only when displayType and that field were set directly through the
                // setters.
                durationDTOS.add(hrsPerWeek);
                break;
            case NO_AMOUNT:
                durationDTOS.add(noAmount);
                break;

        }

        return durationDTOS;
    }

    public DisplayAmountTypeEnum getDisplayType() {
        return displayType;
    }

    public void setDisplayType(DisplayAmountTypeEnum displayType) {
        this.displayType = displayType;
    }

    public DurationDTO getSingleDurationDTO() {
        return singleDurationDTO;
    }

    public void setSingleDurationDTO(DurationDTO singleDurationDTO) {
        this.singleDurationDTO = singleDurationDTO;
    }

    public DurationDTO getDay() {
        return day;
    }

    public void setDay(DurationDTO day) {
        this.day = day;
    }

    public DurationDTO getEvening() {
        return evening;
    }

    public void setEvening(DurationDTO evening) {
        this.evening = evening;
    }

    public DurationDTO getNight() {
        return night;
    }

    public void setNight(DurationDTO night) {
        this.night = night;
    }

    public DurationDTO getTwentyFourHours() {
        return twentyFourHours;
    }

    public void setTwentyFourHours(DurationDTO twentyFourHoursOption) {
        this.twentyFourHours = twentyFourHoursOption;
    }

    public DurationDTO getTimeAllInAll() {
        return timeAllInAll;
    }

    public void setTimeAllInAll(DurationDTO timeAllInAll) {
        this.timeAllInAll = timeAllInAll;
    }

    public DurationDTO getNumberOfTimes() {
        return numberOfTimes;
    }

    public void setNumberOfTimes(DurationDTO numberOfTimes) {
        this.numberOfTimes = numberOfTimes;
    }

    public DurationDTO getTimesMinutes() {
        return timesMinutes;
    }

    public void setTimesMinutes(DurationDTO timesMinutes) {
        this.timesMinutes = timesMinutes;
    }

    public void setHealthcareRelated(DurationDTO healthcareRelated){this.healthcareRelated=healthcareRelated;}

    public DurationDTO getHealthcareRelated(){return this.healthcareRelated;}

    public DurationDTO getVouchers() {
        return vouchers;
    }

    public void setVouchers(DurationDTO vouchers) {
        this.vouchers = vouchers;
    }

    public DurationDTO getNoAmount() {
        return noAmount;
    }

    public void setNoAmount(DurationDTO noAmount) {
        this.noAmount = noAmount;
    }

    public DurationDTO getHrsPerWeek() {
        return hrsPerWeek;
    }

    public void setHrsPerWeek(DurationDTO hrsPerWeek) {
        this.hrsPerWeek = hrsPerWeek;
    }

    public boolean isTwentyFourHoursOption() {
        return isTwentyFourHoursOption;
    }

    public void setTwentyFourHoursOption(boolean twentyFourHours) {
        isTwentyFourHoursOption = twentyFourHours;
    }
}
