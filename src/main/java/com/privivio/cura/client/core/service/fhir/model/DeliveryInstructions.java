/*
 * Presents one version of the delivery instructions stored on a granted procedure request as an
 * editable, serializable model. The factory methods reach private constructors that copy goal,
 * description, links, consent, proxy name and modification data from one CuraDeliveryInstructions
 * entry through setCurrentFields, which also builds the display timestamps. Edits go to the
 * model's own fields and reach the request only when
 * makeNewExplicitVersionOfLatestDeliveryInstruction appends a new entry or
 * applyChangesMadeFromModelToLatestDeliveryInstruction overwrites the last one. Activity name,
 * variant, dates and follow-up organization are not copied; they are read from and written to the
 * wrapped request directly.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.api.ExtensionDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.TimestampDTOMapper;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDeliveryInstructions;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;

public class DeliveryInstructions implements Serializable, SingleVersionedModel
{
	/**
	 * Filled only through addLink and setLinks; both save methods write webLinks to the entry, not
	 * this list.
	 */
	private List<String> links = new ArrayList<>();
	/**
	 * Replaced by setCurrentFields in every constructor that takes a request.
	 */
	private List<LinkDTO> webLinks = new ArrayList<>();
	private TimestampDTO createdTimestamp;
	private CuraTimestamp curaCreatedTimestamp;
	private TimestampDTO modifiedTimestamp;
	private Date modifiedDate;
	private String goal;
	private String description;
	private Reference<CuraOrganization> modifiedLoginOrganization;
	private Reference<CuraPractitioner> modifiedBy;
	private Coding modifiedPractitionerRole;
	private CuraGrantedProcedureRequest curaProcedureRequest;
	/**
	 * One-based position of the shown entry in the request's list, so the latest view over three
	 * entries has version 3.
	 */
	private int version;
	private String proxyName;
	private boolean citizenConsent;
	private ActivityFollowupType followupType;

	private DeliveryInstructions()
	{
	}

	/**
	 * Holds a clone of the last entry, so edits to the model leave the stored entry untouched
	 * until a save method runs. Throws IllegalStateException through getLatestDeliveryInstructions
	 * when the request has no entries.
	 */
	private DeliveryInstructions(CuraGrantedProcedureRequest curaProcedureRequest)
	{
		// Must be set before setCurrentFields, which asks the request whether consent is needed.
		this.curaProcedureRequest = curaProcedureRequest;
		setCurrentFields(SerializationUtils.clone(getLatestDeliveryInstructions()));
		this.version = curaProcedureRequest.getCuraDeliveryInstructionses().size();
	}

	/**
	 * The index is one-based: index 1 reads get(0), and 0 or a value above the list size makes the
	 * list throw.
	 */
	private DeliveryInstructions(CuraGrantedProcedureRequest curaProcedureRequest, int index)
	{
		this.curaProcedureRequest = curaProcedureRequest;
		setCurrentFields(SerializationUtils.clone(curaProcedureRequest.getCuraDeliveryInstructionses().get(index - 1)));
		this.version = index;
	}

	/**
	 * Uses the given entry without cloning it and fixes the version at 1; the entry is not added
	 * to the request.
	 */
	private DeliveryInstructions(CuraGrantedProcedureRequest curaProcedureRequest, CuraDeliveryInstructions curaDeliveryInstructions)
	{
		this.curaProcedureRequest = curaProcedureRequest;
		setCurrentFields(curaDeliveryInstructions);
		this.version = 1;
	}

	/**
	 * Consent is read only when the request needs consent; otherwise citizenConsent keeps its
	 * prior value, which is false for a new object. Structured links are used when present;
	 * otherwise the plain link list is converted.
	 */
	private void setCurrentFields(CuraDeliveryInstructions current)
	{
		this.goal = current.getGoal();
		this.description = current.getDescription();
		if (isNeedsConsentConfigured())
		{
			// A null consent value counts as not given.
			this.citizenConsent = Boolean.TRUE.equals(current.getConsentGiven());
		}

		if (!current.getLinkses().isEmpty())
		{
			this.webLinks = LinkDTO.getLinksAndWebLinks(current);
		}
		else
		{
			this.webLinks = LinkDTO.convertLinksToWebLinks(current.getLinks());
		}

		this.modifiedBy = current.getModifiedBy();
		this.modifiedPractitionerRole = current.getModifiedPractitionerRole();
		this.modifiedLoginOrganization = current.getModifiedLoginOrganization();
		this.modifiedDate = current.getModifiedDateTime();
		this.curaCreatedTimestamp = current.getCreatedTimestamp();
		this.proxyName = current.getProxyName();
		// Both timestamp builders read the fields assigned above, so they must stay last.
		updateCreatedTimestamp();
		updateTimestamp();
	}

	/**
	 * Rebuilds the display timestamp from the stored created CuraTimestamp; call it after
	 * setCuraCreatedTimestamp to refresh createdTimestamp.
	 */
	public void updateCreatedTimestamp()
	{
		this.createdTimestamp = createTimestamp(ClientTimestampType.CREATED, getCuraCreatedTimestamp().getUser(),
			getCuraCreatedTimestamp().getPractitionerRole(), getCuraCreatedTimestamp().getOrganization(), getCuraCreatedTimestamp().getInstant());
	}

	/**
	 * Rebuilds the display timestamp from the modifiedBy, role, organization and date fields, so
	 * call it after changing them.
	 */
	public void updateTimestamp()
	{
		this.modifiedTimestamp = createTimestamp(ClientTimestampType.UPDATED, getModifiedBy(), modifiedPractitionerRole, getModifiedLoginOrganization(), modifiedDate);
	}

	/**
	 * Resolves each reference to its resource only when the reference is not empty, otherwise
	 * passes null. The references themselves must be non-null because isEmpty is called on them.
	 * The instant and role go into a fresh extension wrapper for TimestampDTOMapper.
	 */
	private TimestampDTO createTimestamp(ClientTimestampType clientTimestampType, Reference<CuraPractitioner> practitioner, Coding practitionerRole, Reference<CuraOrganization> organization,
		Date date)
	{
		CuraPractitioner curaModifiedBy = !practitioner.isEmpty() ? practitioner.getResource(CuraPractitioner.class) : null;
		Practitioner modifiedBy = curaModifiedBy != null ? new Practitioner(curaModifiedBy) : null;
		CuraOrganization modifiedLoginOrganization = !organization.isEmpty() ? organization.getResource(CuraOrganization.class) : null;
		return TimestampDTOMapper.map(
			new CuraTimestampExtensionWrapper(new ExtensionDt()).setInstant(date).setPractitionerRole(practitionerRole),
			modifiedBy, modifiedLoginOrganization, clientTimestampType);
	}

	/**
	 * Views the latest entry; throws IllegalStateException when the request has none.
	 */
	public static DeliveryInstructions createFromExisting(CuraGrantedProcedureRequest curaProcedureRequest)
	{
		return new DeliveryInstructions(curaProcedureRequest);
	}

	/**
	 * Views the entry at the one-based index, for showing history.
	 */
	public static DeliveryInstructions createVersioned(CuraGrantedProcedureRequest curaProcedureRequest, int index)
	{
		return new DeliveryInstructions(curaProcedureRequest, index);
	}

	/**
	 * Blank goal, description and link list give setCurrentFields non-null values; this template
	 * is never added to the request, and saving through
	 * makeNewExplicitVersionOfLatestDeliveryInstruction appends a separate entry.
	 */
	public static DeliveryInstructions createFromNew(CuraGrantedProcedureRequest curaProcedureRequest)
	{

		CuraDeliveryInstructions curaDeliveryInstructions = new CuraDeliveryInstructions();
		curaDeliveryInstructions.setGoal("");
		curaDeliveryInstructions.setDescription("");
		curaDeliveryInstructions.setLinkses(new ArrayList<>());
		return new DeliveryInstructions(curaProcedureRequest, curaDeliveryInstructions);
	}

	/**
	 * A display text of Cleaning with variant Weekly gives "Cleaning (Weekly)"; a blank variant
	 * gives just "Cleaning".
	 */
	public String getActivityNameAndVariant()
	{
		StringBuilder activityNameAndVariant = new StringBuilder();
		activityNameAndVariant.append(this.getActivityType().getDisplayText());
		if (!StringUtils.isBlank(getVariant()))
		{
			activityNameAndVariant.append(" (").append(getVariant()).append(")");
		}
		return activityNameAndVariant.toString();
	}

	public String getActivityName()
	{
		return this.getActivityType().getDisplayText();
	}

	public String getVariant()
	{
		return curaProcedureRequest.getServiceVariant().getText();
	}

	private ActivityValue getActivityType()
	{
		List<CodingDt> codings = curaProcedureRequest.getCode().getCoding();
		return new ActivityValue(new Coding<>(Iterables.getOnlyElement(codings, null)));
	}

	/**
	 * Collects the text of each subservice in the request's order.
	 */
	public List<String> getSubactivities()
	{
		List<String> subActivities = new ArrayList<>();
		for (CodeableConceptDt sub : curaProcedureRequest.getSubservices())
		{
			subActivities.add(sub.getText());
		}
		return subActivities;
	}

	public Date getStartDate()
	{
		return curaProcedureRequest.getPeriod().getStart();
	}

	public Date getFollowUpDate()
	{
		return curaProcedureRequest.getFollowUpDate();
	}

	public void setFollowUpDate(Date followUpDate)
	{
		curaProcedureRequest.setFollowUpDate(followUpDate);
	}

	public Date getLastAssessmentDate()
	{
		return curaProcedureRequest.getDateRecorded();

	}

	public void setLastAssessmentDate(Date lastAssesmentDate)
	{
		curaProcedureRequest.setDateRecorded(lastAssesmentDate);
	}

	public String getGoal()
	{
		return goal;
	}

	public void setGoal(String goal)
	{
		this.goal = goal;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void addLink(String link)
	{
		links.add(link);
	}

	public List<String> getLinks()
	{
		return links;
	}

	public void setLinks(List<String> links)
	{
		this.links = links;
	}

	public List<LinkDTO> getWebLinks()
	{
		return webLinks;
	}

	public void setWebLinks(List<LinkDTO> webLinks)
	{
		this.webLinks = webLinks;
	}

	public void addWebLink(LinkDTO webLink)
	{
		this.webLinks.add(webLink);
	}

	public CuraGrantedProcedureRequest getCuraProcedureRequest()
	{
		return curaProcedureRequest;
	}

	/**
	 * The last list element is treated as the latest version; an empty list raises
	 * IllegalStateException instead of an index error.
	 */
	public CuraDeliveryInstructions getLatestDeliveryInstructions()
	{
		if (curaProcedureRequest.getCuraDeliveryInstructionses().isEmpty())
		{
			throw new IllegalStateException("Procedure request does not contain any delivery instructions.");
		}
		return curaProcedureRequest.getCuraDeliveryInstructionses().get(curaProcedureRequest.getCuraDeliveryInstructionses().size() - 1);
	}

	public int getNumberOfDeliveryInstructions()
	{
		return curaProcedureRequest.getCuraDeliveryInstructionses().size();
	}

	public List<CuraDeliveryInstructions> getDeliveryInstructions()
	{
		return curaProcedureRequest.getCuraDeliveryInstructionses();
	}

	public Reference<CuraOrganization> getFollowupOrganization()
	{
		return curaProcedureRequest.getResponsibleFollowupOrganization();
	}

	public void setFollowUpOrganization(Reference<CuraOrganization> followUpOrganization)
	{
		curaProcedureRequest.setResponsibleFollowupOrganization(followUpOrganization);
	}

	/**
	 * Returns null when the request has no follow-up organization reference.
	 */
	public CuraOrganization getFollowUpOrgResource()
	{
		return getFollowupOrganization() != null ? getFollowupOrganization().getResource(CuraOrganization.class) : null;
	}

	/**
	 * True only with two or more stored entries.
	 */
	public boolean hasHistory()
	{
		return curaProcedureRequest.getCuraDeliveryInstructionses().size() > 1;
	}

	public boolean hasDeliveryInstructions()
	{
		return !curaProcedureRequest.getCuraDeliveryInstructionses().isEmpty();
	}

	/**
	 * Builds a new entry from the model's state, stamped with the current time, the given
	 * practitioner, the role's first coding and the organization, and appends it so it becomes the
	 * latest. The created timestamp is carried over. Consent and proxy name are written only when
	 * the request needs consent. The model's version and modifiedTimestamp are not updated here.
	 */
	public void makeNewExplicitVersionOfLatestDeliveryInstruction(Reference<CuraPractitioner> practitioner, CodeableConceptDt practitionerRole, Reference<CuraOrganization> savePerformedAt)
	{
		CuraDeliveryInstructions explicit = new CuraDeliveryInstructions();
		explicit.setLinkses(LinkDTO.mapToCuraWebLinks(webLinks));
		explicit.setGoal(this.goal);
		explicit.setDescription(this.description);
		if (isNeedsConsentConfigured())
		{
			explicit.setConsentGiven(this.citizenConsent);
			explicit.setProxyName(this.proxyName);
		}
		explicit.setModifiedDateTime(new Date());
		explicit.setModifiedBy(practitioner);

		explicit.setModifiedPractitionerRole(new Coding<>(practitionerRole.getCodingFirstRep()));

		explicit.setModifiedLoginOrganization(savePerformedAt);
		explicit.setCreatedTimestamp(this.getCuraCreatedTimestamp());
		this.curaProcedureRequest.addCuraDeliveryInstructions(explicit);
	}

	/**
	 * Overwrites the last entry in place with the same fields as
	 * makeNewExplicitVersionOfLatestDeliveryInstruction, so the number of entries stays the same.
	 * Because createFromExisting holds a clone, the request sees the edits only through this call
	 * or that one.
	 */
	public void applyChangesMadeFromModelToLatestDeliveryInstruction(Reference<CuraPractitioner> practitioner, CodeableConceptDt practitionerRole, Reference<CuraOrganization> savePerformedAt)
	{
		CuraDeliveryInstructions latestDeliveryInstruction = getLatestDeliveryInstructions();
		latestDeliveryInstruction.setLinkses(LinkDTO.mapToCuraWebLinks(webLinks));
		latestDeliveryInstruction.setGoal(this.goal);
		latestDeliveryInstruction.setDescription(this.description);
		if (isNeedsConsentConfigured())
		{
			latestDeliveryInstruction.setConsentGiven(this.citizenConsent);
			latestDeliveryInstruction.setProxyName(this.proxyName);
		}
		latestDeliveryInstruction.setModifiedDateTime(new Date());
		latestDeliveryInstruction.setModifiedLoginOrganization(savePerformedAt);
		latestDeliveryInstruction.setModifiedBy(practitioner);

		latestDeliveryInstruction.setModifiedPractitionerRole(new Coding<>(practitionerRole.getCodingFirstRep()));
		latestDeliveryInstruction.setCreatedTimestamp(this.getCuraCreatedTimestamp());
	}

	public Reference<CuraCitizen> getCitizen()
	{
		return curaProcedureRequest.getCitizen();
	}

	public TimestampDTO getModifiedTimestamp()
	{
		return modifiedTimestamp;
	}

	public Reference<CuraPractitioner> getModifiedBy()
	{
		return modifiedBy;
	}

	public void setModifiedBy(Reference<CuraPractitioner> modifiedBy)
	{
		this.modifiedBy = modifiedBy;
	}

	public Reference<CuraOrganization> getModifiedLoginOrganization()
	{
		return modifiedLoginOrganization;
	}

	public void setModifiedLoginOrganization(Reference<CuraOrganization> modifiedLoginOrganization)
	{
		this.modifiedLoginOrganization = modifiedLoginOrganization;
	}

	@Override
	public Long getModelResourceVersionId()
	{
		return (long) version;
	}

	/**
	 * Held only on the model; the shown code neither reads it from the request nor writes it back.
	 */
	public void setFollowupType(ActivityFollowupType followupType)
	{
		this.followupType = followupType;
	}

	public ActivityFollowupType getFollowupType()
	{
		return followupType;
	}

	/**
	 * A null setting on the request counts as not needed.
	 */
	public boolean isNeedsConsentConfigured()
	{
		return Boolean.TRUE.equals(curaProcedureRequest.getNeedsConsent());
	}

	public boolean getCitizenConsent()
	{
		return Boolean.TRUE.equals(citizenConsent);
	}

	public void setCitizenConsent(boolean citizenConsent)
	{
		this.citizenConsent = citizenConsent;
	}

	/**
	 * True only when the request requires consent and the model's flag is false.
	 */
	public boolean isConsentMissing()
	{
		return isNeedsConsentConfigured() && (!getCitizenConsent());
	}


	public String getProxyName()
	{
		return proxyName;
	}

	public void setProxyName(String proxyName)
	{
		this.proxyName = proxyName;
	}

	public TimestampDTO getCreatedTimestamp()
	{
		return createdTimestamp;
	}

	public CuraTimestamp getCuraCreatedTimestamp()
	{
		return curaCreatedTimestamp;
	}

	/**
	 * Uses only the first coding of the role. createdTimestamp is not refreshed here, so call
	 * updateCreatedTimestamp afterwards.
	 */
	public void setCuraCreatedTimestamp(Date instant, Reference<CuraPractitioner> practitioner, CodeableConceptDt practitionerRole, Reference<CuraOrganization> organization)
	{
		this.curaCreatedTimestamp = new CuraTimestamp()
			.setInstant(instant)
			.setUser(practitioner)
			.setPractitionerRole(new Coding<>(practitionerRole.getCodingFirstRep()))
			.setOrganization(organization);
	}
}
