/*
 * Wraps a CuraCitizen and builds display text, address choices, practitioner edits and age or
 * birthday checks from its fields. Most getters read straight through to the wrapped object and
 * setters write into it, so a change shows up for every holder of the same CuraCitizen. Equality
 * and hash code come from the wrapped CuraCitizen, so two wrappers of equal citizens are equal.
 * Static helpers convert collections between wrapped and unwrapped forms and format address parts.
 * getAddressTextForDrivingList joins the current address, meaning an active temporary address or
 * else the home address, through getAddressLines and getCityAndPostCode.
 */
package com.privivio.cura.client.core.domain.citizen;

import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenHelper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCitizenDecease;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.Identifiable;
import com.privivio.cura.services.api.valuesets.CitizenHomeTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Wrapper with various formatting features for the CuraCitizen object.
 */
@SuppressWarnings("WeakerAccess")
public class Citizen implements Serializable, Identifiable {

    private CuraCitizen curaCitizen;

    public Citizen(CuraCitizen curaCitizen) {
        // Failing fast here throws NullPointerException with this message, so methods that read
        // curaCitizen need no null check when the object was built through a constructor.
        Objects.requireNonNull(curaCitizen, "curaCitizen cannot be null");
        this.curaCitizen = curaCitizen;
    }

    public Citizen() {
        this.curaCitizen = new CuraCitizen();
    }

    public String getOfficialNameDisplay() {
        Name name = this.curaCitizen.getName();
        // Returns the given name, trimmed, followed by the trimmed family name after one space.
        // The space is added only when the family name is not blank, so given " Anna " with family
        // "Berg" gives "Anna Berg", and with a blank family it gives "Anna".
        if (name == null || name.isEmpty())
            return "";

        StringBuilder nameBuilder = new StringBuilder();
        String suffix = StringUtils.trimToEmpty(name.getFamily());
        suffix = StringUtils.isNotBlank(suffix) ? " " + suffix : "";
        nameBuilder.append(StringUtils.trimToEmpty(name.getGiven()))
                .append(suffix);

        return nameBuilder.toString();
    }

    /**
     * Returns the given part of the citizen's usual name, or an empty string if there is none.
     *
     * @return usual given name
     */
    public String getUsualNameDisplay() {
        Name name = this.getCuraCitizen().getUsualName();
        if (name == null || name.isEmpty()) {
            return "";
        }
        return StringUtils.trimToEmpty(name.getGiven());
    }

    /**
     * Unlike getOfficialNameDisplay, this does not check for a missing name; hasName reports
     * whether one is set.
     */
    public String getGivenName() {
        return StringUtils.trimToEmpty(this.getCuraCitizen().getName().getGiven());
    }

    public String getFamilyName() {
        return StringUtils.trimToEmpty(this.getCuraCitizen().getName().getFamily());
    }

    public CuraCitizen getCuraCitizen() {
        return this.curaCitizen;
    }

    @Override
    public IdDt getId() {
        return this.curaCitizen.getId();
    }

    public String getIdPart() {
        return this.curaCitizen.getId().getIdPart();
    }

    public Identifier getIdentifier() {
        return this.curaCitizen.getIdentifier();
    }

    public Reference<CuraCitizen> getReference() {
        return this.curaCitizen.getReference();
    }

    /**
     * Maps null to null instead of throwing, so wrapAll keeps a null entry as null at the same
     * position.
     */
    public static Citizen wrap(CuraCitizen curaCitizen) {
        return (curaCitizen == null) ? null : new Citizen(curaCitizen);
    }

    /**
     * The result has the same size and iteration order as the input collection.
     */
    public static List<Citizen> wrapAll(Collection<CuraCitizen> curaCitizens) {
        List<Citizen> list = new ArrayList<>(curaCitizens.size());
        for (CuraCitizen curaCitizen : curaCitizens)
            list.add(wrap(curaCitizen));
        return list;
    }

    /**
     * A null element in the collection makes this throw NullPointerException.
     */
    public static List<CuraCitizen> unwrapAll(Collection<Citizen> citizens) {
        List<CuraCitizen> list = new ArrayList<>(citizens.size());
        for (Citizen citizen : citizens)
            list.add(citizen.getCuraCitizen());
        return list;
    }

    /**
     * The LinkedHashSet keeps first-seen order and drops repeated ids, so the result can be
     * smaller than the input.
     */
    public static LinkedHashSet<IdDt> getIds(Collection<Citizen> patients) {
        LinkedHashSet<IdDt> set = new LinkedHashSet<>(patients.size());
        for (Citizen patient : patients)
            set.add(patient.getId());
        return set;
    }

    /*
     * Responsible Practitioners
     */

    public List<Reference<CuraPractitioner>> getDutyPractitioners() {
        return this.curaCitizen.getDutyPractitionerses();
    }

    /**
     * Returns this so that calls can be chained.
     */
    public Citizen setDutyPractitioners(List<Reference<CuraPractitioner>> practioners) {
        this.curaCitizen.setDutyPractitionerses(practioners);
        return this;
    }

    public void addDutyPractitioner(Reference<CuraPractitioner> curaPractitioner) {
        this.curaCitizen.addDutyPractitioners(curaPractitioner);
    }

    /**
     * Compares by id part through equalIdParts and removes every matching entry, not just the
     * first one. The list is replaced only when something matched, so [A, B, A] with A gives [B]
     * and true, while no match leaves the existing list untouched and returns false.
     */
    public boolean removeDutyPractitionerIfPresent(Reference<CuraPractitioner> responsible) {
        List<Reference<CuraPractitioner>> updated = new ArrayList<>();
        boolean removed = false;
        for (Reference<CuraPractitioner> current : this.getDutyPractitioners()) {
            boolean equals = current.equalIdParts(responsible);
            if (!equals) {
                updated.add(current);
            } else {
                removed = true;
            }
        }

        if (removed) {
            this.setDutyPractitioners(updated);
        }

        return removed;
    }


    /*
     * Names
     */

    public Citizen setGivenAndFamilyName(String firstName, String lastName) {
        curaCitizen.setName(new Name(firstName, lastName));
        return this;
    }

    public Citizen setUsualName(String usualName) {
        // The usual name is stored with an empty family part, and getUsualNameDisplay reads back
        // only the given part.
        curaCitizen.setUsualName(new Name(usualName, ""));
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Citizen citizen = (Citizen) o;

        // Equality ignores the wrapper and compares only the wrapped citizens; hashCode uses the
        // same object, so the two stay consistent.
        return this.curaCitizen.equals(citizen.curaCitizen);
    }

    @Override
    public int hashCode() {
        return this.curaCitizen.hashCode();
    }

    /**
     * Returns the age as text: "?" when there is no birth date, otherwise the whole years from the
     * birth date to now as computed by DateUtil.yearsBetween.
     */
    public String getAge() {
        if (this.curaCitizen.getBirthDate() == null)
            return "?";

        return String.valueOf(DateUtil.yearsBetween(this.curaCitizen.getBirthDate(), new Date()));
    }

    public AdministrativeGenderEnum getGender() {
        return this.curaCitizen.getGender();
    }

    /**
     * Reads only the identifier value, not this citizen's stored gender. An empty value makes
     * substring throw, and a last character that is not a digit makes parseInt throw
     * NumberFormatException.
     */
    public static AdministrativeGenderEnum getGender(Identifier citizenIdentifier) {
        // Gender is encoded in the last digit of the identifier. It's odd for men, even for women.
        int genderDigit = Integer.parseInt(citizenIdentifier.getValue().substring(citizenIdentifier.getValue().length() - 1));

        // For example, a value ending in 4 gives FEMALE and one ending in 7 gives MALE.
        return genderDigit % 2 == 0 ? AdministrativeGenderEnum.FEMALE : AdministrativeGenderEnum.MALE;
    }

    /**
     * True when today's day and month match the birth date, whatever the year. False when there is
     * no birth date.
     */
    public boolean hasBirthDay() {
        if (this.curaCitizen.getBirthDate() == null)
            return false;

        return DateUtil.isSameDayIgnoreYear(this.curaCitizen.getBirthDate(), new Date());
    }

    public boolean hasName() {
        return this.curaCitizen.getName() != null;
    }

    public boolean isDeceased() {
        return CitizenHelper.isDeceased(this.curaCitizen);
    }

    public boolean hasDeceasedInfo() {
        return !this.curaCitizen.getDecease().isEmpty();
    }

    public CuraCitizenDecease getDeceasedInfo() {
        return this.curaCitizen.getDecease();
    }

    public boolean hasReplacementId() {

        // getHasRPN is a boxed Boolean, so an unset value is treated as false instead of being
        // unboxed into a NullPointerException.
        Boolean hasRPN = this.curaCitizen.getHasRPN();

        return  hasRPN!= null ?  hasRPN : false;
    }

    /**
     * A co line is written first, followed by a newline, whenever it is non-null, even if it is
     * blank. ", " is added only when the address lines are not blank. For example, lines ["Main St
     * 1", "2nd"] with postal code 1234 and city Town and no co line give "Main St 1, 2nd, 1234
     * Town".
     */
    public String getAddressTextForDrivingList() {
        CuraAddress address = this.getCurrentAddress();

        StringBuilder addressBuilder = new StringBuilder();
        if (address.getCoLine() != null)
            addressBuilder.append(address.getCoLine()).append('\n');
        String lines = getAddressLines(address);
        addressBuilder.append(lines);

        if (StringUtils.isNotBlank(lines))
            addressBuilder.append(", ");

        addressBuilder.append(Citizen.getCityAndPostCode(address));

        return addressBuilder.toString();
    }

    public CuraAddress getCurrentAddress() {
        // The temporary address in effect at this moment takes priority. An empty result falls
        // back to the home address, so this relies on getCurrentTemporaryAddress returning an
        // empty address rather than null.
        CuraAddress address = this.curaCitizen.getCurrentTemporaryAddress(new Date());
        if (address.isEmpty()) {
            address = this.curaCitizen.getAddress();
        }

        return address;
    }

    /**
     * This getter and the three below read the home address only, not the current temporary one
     * that getCurrentAddress prefers.
     */
    public String getStreetName() {
        return this.getCuraCitizen().getAddress().getLine();
    }

    public String getPostalCode() {
        return this.getCuraCitizen().getAddress().getPostalCode();
    }

    public String getCity() {
        return this.getCuraCitizen().getAddress().getCity();
    }

    public String getCountyCode() {
        return this.getCuraCitizen().getAddress().getMunicipalityCode().getCode();
    }

    public List<CuraMunicipalityPeriod> getExecutiveMunicipalityPeriods() {
        return curaCitizen.getExecutiveMunicipalityPeriods();
    }

    public List<CuraMunicipalityPeriod> getPaymentMunicipalityPeriods() {
        return curaCitizen.getPaymentMunicipalityPeriods();
    }

    public List<CuraContactPoint> getContactPoints() {
        return curaCitizen.getTelecoms();
    }

    public void setContactPoints(List<CuraContactPoint> curaContactPoints) {
        curaCitizen.setTelecoms(curaContactPoints);
    }

    public void setHomeType(CitizenHomeTypeValueSet type) {
        curaCitizen.setHomeType(type);
    }

    public List<CuraAddress> getTemporaryAddress() {
        return curaCitizen.getTemporaryAddress();
    }

    public void addTemporaryAddress(CuraAddress address) {
        curaCitizen.addTemporaryAddress(address);
    }

    public void setAddresses(List<CuraAddress> addresses) {
        curaCitizen.setAddresses(addresses);
    }

    public List<CuraAddress> getAddresses() {
        return curaCitizen.getAddresses();
    }

    public CuraAddress getHomeAddress() {
        return this.curaCitizen.getAddress();
    }

    public boolean hasCitizen() {
        return curaCitizen != null;
    }

    /*
     * citizen model utils
     */

    public static String getCityAndPostCode(CuraAddress address) {
        StringBuilder cityPostCodeBuilder = new StringBuilder();
        if (StringUtils.isNotBlank(address.getPostalCode())) {
            cityPostCodeBuilder.append(address.getPostalCode());
        }
        if (StringUtils.isNotBlank(address.getCity())) {
            if (cityPostCodeBuilder.length() > 0) {
                cityPostCodeBuilder.append(" ");
            }
            cityPostCodeBuilder.append(address.getCity());
        }
        return cityPostCodeBuilder.toString();
    }

    /**
     * Joins the lines in order with ", " between them. Blank lines are not skipped, and an address
     * with no lines gives "".
     */
    public static String getAddressLines(CuraAddress address) {
        StringBuilder lineBuilder = new StringBuilder();
        for (String line : address.getLines()) {
            if (lineBuilder.length() > 0) {
                lineBuilder.append(", ");
            }
            lineBuilder.append(line);
        }
        return lineBuilder.toString();
    }

    /**
     * Uses the same check as getCurrentAddress, so this is true exactly when getCurrentAddress
     * returns a temporary address.
     */
    public boolean hasActiveTemporaryAddress() {
        return !this.curaCitizen.getCurrentTemporaryAddress(new Date()).isEmpty();
    }

    public boolean hasAddressProtection() {
        return CitizenModelUtil.isAddressProtected(this.curaCitizen.getAddressProtection());
    }

    @Override
    public String toString() {
        // The hex code comes from the wrapped citizen's hashCode, not from object identity, so two
        // equal wrappers print the same code.
        return "Citizen@" + Integer.toHexString(this.hashCode()) + " {" +
                "id=" + this.getId() +
                ", name=" + this.getOfficialNameDisplay() +
                '}';
    }
}
