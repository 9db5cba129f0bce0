/*
 * Static helpers that turn citizen masterdata DTOs into display strings or resource keys: the
 * active municipality, multi-line address blocks, date ranges, identifier status and marital
 * status. The three municipality getters share getActivePeriodFromDTOs, which picks the first
 * period in list order that covers the current time. Address texts are built by appending to one
 * StringBuilder through small add helpers that separate lines with "\n". addDateLine ends its date
 * with a newline for use at the top of a block, while getDateLine adds none for use at the end.
 * For marital status, an extended value-set key takes precedence over the plain FHIR code.
 */
package com.privivio.cura.client.core.domain.citizen;

import ca.uhn.fhir.model.dstu2.valueset.MaritalStatusCodesEnum;

import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTO;
import com.privivio.cura.client.core.domain.masterdata.MunicipalityPeriodDTO;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.valuesets.MaritalStatusValueSet;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class CitizenModelUtil {

  /**
   * Returns "<municipality value> - <period string>" for the first active period, or null when no
   * period is active.
   */
  public static String getPaymentMunicipality(List<MunicipalityPeriodDTO> paymentMunicipalityPeriods) {

    final MunicipalityPeriodDTO activePeriodFromDTOs = getActivePeriodFromDTOs(paymentMunicipalityPeriods);
    if (activePeriodFromDTOs != null) {
      return activePeriodFromDTOs.municipality.value + " - " + DateUtil.getPeriodString(activePeriodFromDTOs.startDate, activePeriodFromDTOs.endDate, false);
    }
    return null;
  }

  /**
   * Same result format and selection as getPaymentMunicipality, applied to the executive
   * municipality periods.
   */
  public static String getExecutiveMunicipality(List<MunicipalityPeriodDTO> executiveMunicipalityPeriods) {

    final MunicipalityPeriodDTO activePeriodFromDTOs = getActivePeriodFromDTOs(executiveMunicipalityPeriods);
    if (activePeriodFromDTOs != null) {
      return activePeriodFromDTOs.municipality.value + " - " + DateUtil.getPeriodString(activePeriodFromDTOs.startDate, activePeriodFromDTOs.endDate, false);
    }
    return null;
  }

  /**
   * Like getExecutiveMunicipality but returns only the municipality value, with no period text.
   */
  public static String getExecutiveMunicipalityWithoutPeriod(List<MunicipalityPeriodDTO> executiveMunicipalityPeriods) {
    final MunicipalityPeriodDTO activePeriodFromDTOs = getActivePeriodFromDTOs(executiveMunicipalityPeriods);
    if (activePeriodFromDTOs != null) {
      return activePeriodFromDTOs.municipality.value;
    }
    return null;
  }

  /**
   * Walks the list in order and returns the first match, so when periods overlap the list order
   * decides. An empty list yields null; a null list throws, because the for-each loop dereferences
   * it. A period with an end date must contain the current time. One with only a start date must
   * have started. One with neither date always matches.
   */
  private static MunicipalityPeriodDTO getActivePeriodFromDTOs(List<MunicipalityPeriodDTO> periods) {
    for (final MunicipalityPeriodDTO period : periods) {
      if (period.endDate != null) {
        if (DateUtil.isBetween(new Date(), period.startDate, period.endDate)) {
          return period;
        }
      } else if (period.startDate != null) {
        if (DateUtil.isAfterOrEqual(new Date(), period.startDate)) {
          return period;
        }
      } else {
        // A period without start and end date is always active
        return period;
      }

    }

    // No period covers the current time, so the public getters also return null.
    return null;
  }

  /**
   * The address part is written only when at least one address line exists. It holds the period
   * line (if the period is not empty), the c/o line and the first address line only (amountLines
   * 1), then postal code and city. The move-in date and the protection notice follow, each on its
   * own line. With no address lines but a move-in date, the result starts with a newline.
   */
  public static String getAddress(PersonAddressDTO address, Date moveInDate, boolean isAddressProtected, ResourceManager resourceManager) {
    StringBuilder builder = new StringBuilder();

    // This check also suppresses the c/o, postal code and city, even when they are set.
    if (!address.address.lines.isEmpty()) {
      addDateLine(builder, new Period(address.startDate, address.endDate));
      addCOLine(builder, address.address.coName);
      addAddressLines(builder, address, 1);
      addPostalCodeAndCityLine(address, builder);
    }

    if (moveInDate != null) {
      builder.append("\n");
      builder.append(DateUtil.DATE_ONLY.format(moveInDate));
    }

    if (isAddressProtected) {
      builder.append("\n");
      builder.append(resourceManager.getResource("citizen_name_address_protected"));
    }

    return builder.toString();
  }

  /**
   * Unlike getAddress, shows up to four address lines and puts the date range last instead of
   * first.
   */
  public static String getTemporaryAddress(PersonAddressDTO address, ResourceManager resourceManager) {
    StringBuilder builder = new StringBuilder();

    addCOLine(builder, address.address.coName);
    addAddressLines(builder, address, 4);
    addPostalCodeAndCityLine(address, builder);

    // getDateLine formats the start date whenever the period is not empty, so the date is appended
    // only when a start date exists.
    if (address.startDate != null) {
      builder.append("\n");
      getDateLine(builder, new Period(address.startDate, address.endDate));
    }

    return builder.toString();
  }

  /**
   * Starts with a newline so the line follows the preceding address text. A postal code is always
   * followed by a space, so postal code "8000" with a blank city gives "\n8000 ".
   */
  private static void addPostalCodeAndCityLine(PersonAddressDTO address, StringBuilder builder) {

    boolean hasPostalCode = StringUtils.isNotBlank(address.address.postalCode);
    boolean hasCity = StringUtils.isNotBlank(address.address.city);

    if (hasPostalCode || hasCity) {
      builder.append("\n");
      if (hasPostalCode) {
        builder.append(address.address.postalCode).append(" ");
      }
      if (hasCity) {
        builder.append(address.address.city);
      }
    }
  }

  /**
   * limit is applied before filter, so empty entries among the first amountLines still use up the
   * quota: lines ["", "A"] with amountLines 1 produce nothing. Null entries are also dropped by
   * StringUtils.isEmpty. No trailing newline is added.
   */
  private static void addAddressLines(StringBuilder builder, PersonAddressDTO personAddress, int amountLines) {
    if (!personAddress.address.lines.isEmpty()) {
      builder.append(StringUtils.join(personAddress.address.lines.stream().limit(amountLines).filter(s -> !StringUtils.isEmpty(s)).collect(Collectors.toList()), "\n"));
    }
  }

  /**
   * The municipality is appended only when the object, its code and its value are all present,
   * e.g. value "X" and code "101" give "X (101)". It follows the optional date line.
   */
  public static String getMunicipality(PersonAddressDTO address) {
    StringBuilder builder = new StringBuilder();

    addDateLine(builder, new Period(address.startDate, address.endDate));
    if (address.municipality != null && address.municipality.code != null && address.municipality.value != null) {
      builder.append(address.municipality.value);
      builder.append(" (").append(address.municipality.code).append(")");
    }

    return builder.toString();
  }

  /**
   * Yields the date range plus a trailing newline when the period is not empty; otherwise it
   * returns an empty string.
   */
  public static String getAddressProtection(Period period) {
    StringBuilder builder = new StringBuilder();
    addDateLine(builder, period);
    return builder.toString();
  }

  /**
   * A null period or a missing start gives false. Otherwise the current time must be strictly
   * after the start and, if there is an end, strictly before it, so the exact start instant counts
   * as unprotected. This differs from getActivePeriodFromDTOs, where a period without dates counts
   * as active.
   */
  public static boolean isAddressProtected(Period period) {
    if (period != null && period.getStart() != null) {
      final Date now = new Date();
      return now.after(period.getStart()) && (period.getEnd() == null || now.before(period.getEnd()));
    }
    return false;
  }

  /**
   * Used when the date range opens a block, so the following lines start on a new line.
   */
  private static void addDateLine(StringBuilder builder, Period period) {
    if (!period.isEmpty()) {
      getDateLine(builder, period);
      builder.append("\n");
    }
  }

  /**
   * Appends rather than returns. An open-ended period renders as the start date followed by " - "
   * and nothing after it.
   */
  private static void getDateLine(StringBuilder builder, Period period) {
    if (!period.isEmpty()) {
      builder.append(DateUtil.DATE_ONLY.format(period.getStart())).append(" - ");
      if (period.getEnd() != null) {
        builder.append(DateUtil.DATE_ONLY.format(period.getEnd()));
      }
    }
  }

  /**
   * Uses isNotEmpty, not isNotBlank as the postal code check does, so a whitespace-only c/o name
   * is still printed on its own line.
   */
  private static void addCOLine(StringBuilder builder, String coLine) {
    if (StringUtils.isNotEmpty(coLine)) {
      builder.append(coLine);
      builder.append("\n");
    }
  }

  /**
   * A missing status or status code falls back to the "replacement_cpr" resource text. Otherwise
   * the result is the status value, followed by the decease date and time in parentheses when one
   * is recorded.
   */
  public static String getDisplayIdentifierStatus(CitizenMasterdataDTO citizen, ResourceManager resourceManager) {

    if (citizen.identifierStatus == null || citizen.identifierStatus.code == null) {
      return resourceManager.getResource("replacement_cpr");
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append(citizen.identifierStatus.value);
      if (citizen.deceaseDate != null) {
        builder.append(" (");
        builder.append(DateUtil.DATE_AND_TIME.format(citizen.deceaseDate));
        builder.append(")");
      }
      return builder.toString();
    }
  }

  /**
   * The extended key wins whenever it maps. The plain code is consulted only when the extended
   * value is null or unmapped.
   */
  public static String getMaritalStatusKey(MaritalStatusCodesEnum maritalStatus, MaritalStatusValueSet maritalStatusExtended) {
    String maritalStatusExtendedKey = getMaritalStatusExtendedKey(maritalStatusExtended);

    if (maritalStatusExtendedKey != null) {
      return maritalStatusExtendedKey;
    }

    return getMaritalStatusKey(maritalStatus);
  }

  /**
   * Null and any unlisted constant both map to the UNKNOWN key, and UNMARRIED maps to the "_U"
   * key.
   */
  private static String getMaritalStatusKey(MaritalStatusCodesEnum maritalStatus) {
    if (maritalStatus == null) {
      return "CITIZEN_MARITAL_STATUS_UNKNOWN";
    }

    switch (maritalStatus) {
      case A:
        return "CITIZEN_MARITAL_STATUS_A";
      case D:
        return "CITIZEN_MARITAL_STATUS_D";
      case I:
        return "CITIZEN_MARITAL_STATUS_I";
      case L:
        return "CITIZEN_MARITAL_STATUS_L";
      case M:
        return "CITIZEN_MARITAL_STATUS_M";
      case P:
        return "CITIZEN_MARITAL_STATUS_P";
      case S:
        return "CITIZEN_MARITAL_STATUS_S";
      case T:
        return "CITIZEN_MARITAL_STATUS_T";
      case W:
        return "CITIZEN_MARITAL_STATUS_W";
      case UNMARRIED:
        return "CITIZEN_MARITAL_STATUS_U";
      default:
        return "CITIZEN_MARITAL_STATUS_UNKNOWN";
    }
  }

  /**
   * Returns null, not an UNKNOWN key, for null or unlisted values, so the caller can fall back to
   * the plain code.
   */
  private static String getMaritalStatusExtendedKey(MaritalStatusValueSet maritalStatusExtended) {
    if (maritalStatusExtended == null) {
      return null;
    }

    switch (maritalStatusExtended) {
      case REGISTERED_PARTNERSHIP:
        return "CITIZEN_MARITAL_STATUS_REGISTERED_PARTNERSHIP";
      case DISSOLVED_PARTNERSHIP:
        return "CITIZEN_MARITAL_STATUS_DISSOLVED_PARTNERSHIP";
      case LONGEST_LIVING_PARTNER:
        return "CITIZEN_MARITAL_STATUS_LONGEST_LIVING_PARTNER";
      case DEAD:
        return "CITIZEN_MARITAL_STATUS_DEAD";
      default:
        return null;
    }
  }
}
