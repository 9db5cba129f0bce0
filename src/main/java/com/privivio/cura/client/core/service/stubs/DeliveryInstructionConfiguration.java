/*
 * Holds the delivery instruction of an activity: a goal, a description, and up to two links, each
 * with an optional title. parseDeliveryInstructions reads these from the "deliveryinstruction"
 * object of an activity's JSON. It rejects any link that is neither blank nor an http or https URL
 * of at most 500 characters. It builds an instance unless the goal, the description and both links
 * are all null. mapLink1 and mapLink2 turn the stored links into LinkDTO objects, using the link
 * text as the title when no title is set. Instances are immutable and compare by all six fields.
 */
package com.privivio.cura.client.core.service.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.service.exceptions.ActivityConfigurationValidationException;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.UrlValidator;

public class DeliveryInstructionConfiguration implements Serializable {
    /**
     * Upper bound on link length, checked in isLinkValid. A link of exactly 500 characters passes
     * and one of 501 fails.
     */
    private static final int DELIVERY_LINK_LENGTH_MAX_WIDTH = 500;

    private final String deliveryInstructionLink1;
    private final String deliveryInstructionLink1Title;

    private final String deliveryInstructionLink2;
    private final String deliveryInstructionLink2Title;

    private final String deliveryInstructionDescription;
    private final String deliveryInstructionGoal;

    /**
     * Links and titles are trimmed here, but description and goal are stored exactly as passed.
     * The parameter order puts both links before both titles.
     */
    public DeliveryInstructionConfiguration(String deliveryInstructionLink1, String deliveryInstructionLink2, String deliveryInstructionLink1Title, String deliveryInstructionLink2Title,
                                            String deliveryInstructionDescription, String deliveryInstructionGoal) {
        this.deliveryInstructionLink1 = trim(deliveryInstructionLink1);
        this.deliveryInstructionLink1Title = trim(deliveryInstructionLink1Title);
        this.deliveryInstructionLink2 = trim(deliveryInstructionLink2);
        this.deliveryInstructionLink2Title = trim(deliveryInstructionLink2Title);
        this.deliveryInstructionDescription = deliveryInstructionDescription;
        this.deliveryInstructionGoal = deliveryInstructionGoal;
    }

    public static DeliveryInstructionConfiguration parseDeliveryInstructions(JsonNode jsonActivity) throws ActivityConfigurationValidationException {
        // A missing deliveryinstruction object yields null rather than an empty instance.
        if (jsonActivity.get("deliveryinstruction") != null) {
            String deliveryinstruction_goal = JsonParserUtil.getStringOrNull(jsonActivity.get("deliveryinstruction"), "goal");
            String deliveryinstruction_description = JsonParserUtil.getStringOrNull(jsonActivity.get("deliveryinstruction"), "description");
            String deliveryinstruction_link2 = JsonParserUtil.getStringOrNull(jsonActivity.get("deliveryinstruction"), "link2");
            String deliveryinstruction_link1 = JsonParserUtil.getStringOrNull(jsonActivity.get("deliveryinstruction"), "link1");
            String deliveryinstruction_link1Title = JsonParserUtil.getStringOrNull(jsonActivity.get("deliveryinstruction"), "link1Title");
            String deliveryinstruction_link2Title = JsonParserUtil.getStringOrNull(jsonActivity.get("deliveryinstruction"), "link2Title");
            // Validation runs on the values as read, before the constructor trims them, and before
            // the null check below. An invalid link therefore fails parsing even when nothing else
            // is set.
            validateLinksOrFailParsing(deliveryinstruction_link1, deliveryinstruction_link2);
            // Titles are not part of this check, so an object holding only link1Title or
            // link2Title returns null. Example: if goal, description and link1 are null and link2
            // arrives as an empty string, link2 is not null, so an instance is built, and its
            // isEmpty later reports true.
            if (!(deliveryinstruction_goal == null && deliveryinstruction_description == null && deliveryinstruction_link1 == null && deliveryinstruction_link2 == null)) {
                return new DeliveryInstructionConfiguration(deliveryinstruction_link1, deliveryinstruction_link2, deliveryinstruction_link1Title, deliveryinstruction_link2Title, deliveryinstruction_description, deliveryinstruction_goal);
            }
        }
        return null;
    }

    /**
     * Throws on the first invalid link and names it in the message. A null link passes because
     * isBlank counts null as blank.
     */
    private static void validateLinksOrFailParsing(String... links) throws ActivityConfigurationValidationException {
        for (String link : links) {
            if (!isLinkValid(link)) {
                throw new ActivityConfigurationValidationException("Invalid link: " + link);
            }
        }
    }

    private static boolean isLinkValid(String link) {
        // && binds tighter than ||, so this reads: blank, or else both a valid http or https URL
        // and no longer than the limit. A new UrlValidator is built on each call.
        return StringUtils.isBlank(link) || new UrlValidator(new String[]{"http", "https"}).isValid(link) && link.length() <= DELIVERY_LINK_LENGTH_MAX_WIDTH;
    }

    /**
     * Returns null unchanged, so optional values stay null rather than becoming empty strings.
     */
    private String trim(String string) {
        if (string != null) {
            return string.trim();
        }
        return string;
    }

    public String getDeliveryInstructionGoal() {
        return deliveryInstructionGoal;
    }

    public String getDeliveryInstructionDescription() {
        return deliveryInstructionDescription;
    }

    public String getDeliveryInstructionLink1() {
        return deliveryInstructionLink1;
    }

    public String getDeliveryInstructionLink2() {
        return deliveryInstructionLink2;
    }

    /**
     * Null and empty links map to null. Only a null title falls back to the link. A
     * whitespace-only title was trimmed to the empty string and is kept, which gives a LinkDTO
     * with an empty title.
     */
    public LinkDTO mapLink1() {
        if (StringUtils.isEmpty(deliveryInstructionLink1)) {
            return null;
        }
        LinkDTO link1 = new LinkDTO();
        if (deliveryInstructionLink1Title != null) {
            link1.title = deliveryInstructionLink1Title;
        } else {
            link1.title = deliveryInstructionLink1;
        }
        link1.link = deliveryInstructionLink1;
        return link1;
    }

    /**
     * Same rules as mapLink1, applied to the second link and its title.
     */
    public LinkDTO mapLink2() {
        if (StringUtils.isEmpty(deliveryInstructionLink2)) {
            return null;
        }
        LinkDTO link2 = new LinkDTO();
        if (deliveryInstructionLink2Title != null) {
            link2.title = deliveryInstructionLink2Title;
        } else {
            link2.title = deliveryInstructionLink2;
        }
        link2.link = deliveryInstructionLink2;
        return link2;
    }

    public String getDeliveryInstructionLink1Title() {
        return deliveryInstructionLink1Title;
    }

    public String getDeliveryInstructionLink2Title() {
        return deliveryInstructionLink2Title;
    }

    /**
     * Unlike the null check in parseDeliveryInstructions, this counts titles too and treats
     * whitespace-only values as empty. An instance can therefore exist and still report true.
     */
    public boolean isEmpty() {
        return StringUtils.isAllBlank(deliveryInstructionGoal, deliveryInstructionDescription, deliveryInstructionLink1, deliveryInstructionLink2, deliveryInstructionLink1Title, deliveryInstructionLink2Title);
    }

    /**
     * Compares all six fields with null-safe equality and requires exactly the same class, so a
     * subclass instance never equals a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DeliveryInstructionConfiguration that = (DeliveryInstructionConfiguration) o;

        if (deliveryInstructionLink1 != null ? !deliveryInstructionLink1.equals(that.deliveryInstructionLink1) : that.deliveryInstructionLink1 != null) {
            return false;
        }
        if (deliveryInstructionLink2 != null ? !deliveryInstructionLink2.equals(that.deliveryInstructionLink2) : that.deliveryInstructionLink2 != null) {
            return false;
        }
        if (deliveryInstructionLink1Title != null ? !deliveryInstructionLink1Title.equals(that.deliveryInstructionLink1Title) : that.deliveryInstructionLink1Title != null) {
            return false;
        }
        if (deliveryInstructionLink2Title != null ? !deliveryInstructionLink2Title.equals(that.deliveryInstructionLink2Title) : that.deliveryInstructionLink2Title != null) {
            return false;
        }
        if (deliveryInstructionDescription != null ? !deliveryInstructionDescription.equals(that.deliveryInstructionDescription) : that.deliveryInstructionDescription != null) {
            return false;
        }
        return deliveryInstructionGoal != null ? deliveryInstructionGoal.equals(that.deliveryInstructionGoal) : that.deliveryInstructionGoal == null;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields in the same order as equals, multiplying by 31 at each step
        // and using 0 for null, so equal instances always get equal hashes.
        int result = deliveryInstructionLink1 != null ? deliveryInstructionLink1.hashCode() : 0;
        result = 31 * result + (deliveryInstructionLink2 != null ? deliveryInstructionLink2.hashCode() : 0);
        result = 31 * result + (deliveryInstructionLink1Title != null ? deliveryInstructionLink1Title.hashCode() : 0);
        result = 31 * result + (deliveryInstructionLink2Title != null ? deliveryInstructionLink2Title.hashCode() : 0);
        result = 31 * result + (deliveryInstructionDescription != null ? deliveryInstructionDescription.hashCode() : 0);
        result = 31 * result + (deliveryInstructionGoal != null ? deliveryInstructionGoal.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all six fields; a null value appears as the text null inside the quotes.
        return "DeliveryInstructionConfiguration{" +
                "deliveryInstructionLink1='" + deliveryInstructionLink1 + '\'' +
                ", deliveryInstructionLink2='" + deliveryInstructionLink2 + '\'' +
                ", deliveryInstructionLink1Title='" + deliveryInstructionLink1Title + '\'' +
                ", deliveryInstructionLink2Title='" + deliveryInstructionLink2Title + '\'' +
                ", deliveryInstructionDescription='" + deliveryInstructionDescription + '\'' +
                ", deliveryInstructionGoal='" + deliveryInstructionGoal + '\'' +
                '}';
    }
}
