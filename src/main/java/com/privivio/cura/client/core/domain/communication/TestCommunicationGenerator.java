/*
 * Builds FHIR test resources for the current citizen, login organization and practitioner: generic
 * and letter communication requests, outbound and inbound digital-post communications, and the
 * simple tasks that go with them. The constructor reads five bundled document files into static
 * byte arrays and saves one letter template per category. This happens only when those statics are
 * still unset, so later instances reuse the same bytes and templates. Each attachment is uploaded
 * through the binary resource service under a random UUID, which also becomes the attachment url.
 * The returned communications and tasks are not saved here, while request orders, letter templates
 * and use-of-force reports are saved through the FHIR service wrapper when built.
 */
package com.privivio.cura.client.core.domain.communication;

import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.configuration.TestDataFactory;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAcuteUseOfForceReport;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterTemplateBasic;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostOutboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.AcuteUseOfForceReportStatusEnum;
import com.privivio.cura.services.api.valuesets.CommunicationChannelValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationReasonValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationRequestResponseTypeValueSet;
import com.privivio.cura.services.api.valuesets.Doc2MailDistributionChannel;
import com.privivio.cura.services.api.valuesets.Doc2MailMailPriority;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;
import com.privivio.cura.services.api.valuesets.LetterTemplateStatusValueSet;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;
import com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;

public class TestCommunicationGenerator {

    /**
     * Static caches of the bundled files, filled by the first constructor call and shared by every
     * later instance, so each file is read from the class path once per class load.
     */
    private static byte[] letterTemplateDocFileInBytes;
    private static byte[] bodyOfCommunicationPdfFileInBytes;
    private static byte[] attachmentPdfFile1InBytes;
    private static byte[] attachmentPdfFile2InBytes;
    private static byte[] attachmentDocFileInBytes;
    /**
     * Category-to-template map filled once by initTemplates; createCuraLetterCommunicationRequest
     * looks templates up here to set the letter template reference.
     */
    private static final Map<LetterTemplateCategoryValueSet, CuraLetterTemplateBasic> letterTemplates = new HashMap<>();
    /**
     * Per-instance source for ids, identifier values and date offsets; it is not seeded, so values
     * differ between runs.
     */
    private final Random random = new Random();
    private final FhirServiceWrapper fhirServiceWrapper;
    private final BinaryResourceService binaryResourceService;
    /**
     * The citizen, organization and practitioner references are read once in the constructor, so a
     * generator keeps using them even if either context later changes.
     */
    private final Reference<CuraCitizen> citizenRef;
    private final Reference<CuraOrganization> loginOrganizationRef;
    private final Reference<CuraPractitioner> practitionerRef;

    /**
     * Reading the contexts must come first, since initTemplates uses loginOrganizationRef when it
     * builds templates. The template document bytes must also be loaded before initTemplates runs,
     * because each template encodes them. A failed file read or template save ends construction
     * with a ServiceException.
     */
    public TestCommunicationGenerator(FhirServiceWrapper fhirServiceWrapper, UserContext userContext,
            CitizenContext citizenContext, BinaryResourceService binaryResourceService) throws ServiceException {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.binaryResourceService = binaryResourceService;
        this.citizenRef = citizenContext.getCurrentCitizenReference();
        this.loginOrganizationRef = userContext.getLoginOrganization();
        this.practitionerRef = userContext.getPractitionerReference();

        if (letterTemplateDocFileInBytes == null) {
            letterTemplateDocFileInBytes = getFileInBytes("/docx/CuraLetterTemplateBasic.docx");
        }

        if (bodyOfCommunicationPdfFileInBytes == null) {
            bodyOfCommunicationPdfFileInBytes = getFileInBytes("/pdf/BodyOfCommunication.pdf");
        }

        if (attachmentPdfFile1InBytes == null) {
            attachmentPdfFile1InBytes = getFileInBytes("/pdf/FileAttachmentPDF1.pdf");
        }

        if (attachmentPdfFile2InBytes == null) {
            attachmentPdfFile2InBytes = getFileInBytes("/pdf/FileAttachmentPDF2.pdf");
        }

        if (attachmentDocFileInBytes == null) {
            attachmentDocFileInBytes = getFileInBytes("/docx/FileAttachmentDOC.docx");
        }

        // Templates are created and saved only when the static map is empty, so they carry the
        // login organization of whichever instance ran first.
        if (letterTemplates.isEmpty()) {
            initTemplates();
        }
    }

    public List<FhirWrapper> createTaskAndDigitalPostInboundCommunicationWithTextPayload(Reference originalRequest) {
        // The body is passed as the base64 encoding of the plain-text bytes; the shared builder
        // then sets its title and adds two file attachments.
        return createTaskAndDigitalPostInboundCommunication(originalRequest,
                new AttachmentDt()
                        .setContentType("text/plain")
                        .setData(Base64.encodeBase64("Body of message".getBytes())));
    }

    public List<FhirWrapper> createTaskAndDigitalPostInboundCommunicationWithHtmlPayload(Reference<?> originalRequest) {
        return createTaskAndDigitalPostInboundCommunication(originalRequest,
                new AttachmentDt().setContentType("text/html").setData(Base64.encodeBase64(
                        "<!DOCTYPE html><html><head><title>SV: fesd test</title><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head><body><p><strong>BOLD TEXT</strong></p>\n<p><em>ITALIC TEXT</em></p>\n<p><span style=\"text-decoration: underline;\">UNDERLINED TEXT</span></p>\n<p style=\"text-align: center;\">CENTERED TEXT</p>\n<ul>\n<li style=\"text-align: left;\">BULLET 1</li>\n<li style=\"text-align: left;\">BULLET 2</li>\n</ul>\n<p><span style=\"font-size: 24pt;\">Larger text</span></p>\n<p><span style=\"font-size: 8pt; font-family: 'comic sans ms', sans-serif;\">Comic sans text</span></p>\n<p><span style=\"font-size: 8pt; font-family: verdana, geneva, sans-serif; color: #339966;\">Green text</span></p>\n<p><span style=\"font-size: 8pt; font-family: verdana, geneva, sans-serif; color: #000000; background-color: #ffff00;\">Yellow background text</span></p>\n<ol style=\"list-style-type: lower-alpha;\">\n<li><span style=\"font-size: 8pt; font-family: verdana, geneva, sans-serif; color: #000000;\">item a</span></li>\n<li><span style=\"font-size: 8pt; font-family: verdana, geneva, sans-serif; color: #000000;\">item b</span></li>\n</ol>\n<p style=\"padding-left: 30px;\"><span style=\"font-size: 8pt; font-family: verdana, geneva, sans-serif; color: #000000;\">indented once</span></p>\n<p style=\"padding-left: 60px;\"><span style=\"font-size: 8pt; font-family: verdana, geneva, sans-serif; color: #000000;\">indented twice</span></p>\n<p>----Oprindelig meddelelse----</p>\n<p>Fra: Cura, Testfirma</p>\n<p>Sendt: 08-07-2020</p>\n<p>Emne: fesd test</p>\n<p>fesdifesdi</p>\n<p>Med venlig hilsen</p>\n<p>Test Testersen (Systemadministrator)</p>\n<p>E-mail: Ikke oplyst</p>\n<p>Tlf: Ikke oplyst</p></body></html>\n"
                                .getBytes())));
    }

    /**
     * Uses the cached body PDF as the message body, so it depends on the constructor having loaded
     * that file.
     */
    public List<FhirWrapper> createTaskAndDigitalPostInboundCommunicationWithPdfPayload(Reference originalRequest) {
        return createTaskAndDigitalPostInboundCommunication(originalRequest,
                new AttachmentDt()
                        .setContentType("application/pdf")
                        .setData(Base64.encodeBase64(bodyOfCommunicationPdfFileInBytes)));
    }

    public List<FhirWrapper> createTaskAndDigitalPostInboundCommunicationWithUnsupportedPayload(
            Reference<?> originalRequest) {
        // The content type is not a real media type, while the data is ordinary base64 text.
        return createTaskAndDigitalPostInboundCommunication(originalRequest,
                new AttachmentDt().setContentType("wat/this-is-not-a-thing")
                        .setData(Base64.encodeBase64("This should not work!".getBytes())));
    }

    /**
     * Payload order is fixed: the text body first, then for REQUEST_ORDER an order letter, then
     * one PDF and one DOCX attachment. The login organization is both sender and sole recipient.
     * For REQUEST_ORDER, a request order chain is saved in its own transaction before this request
     * is returned, and a failed save propagates as ServiceException. The request itself is not
     * saved.
     */
    public GenericCommunicationRequest createGenericCommunicationRequest(CommunicationReasonValueSet reason)
            throws ServiceException {
        int generatedId = generateId();
        GenericCommunicationRequest result = new GenericCommunicationRequest();
        // Two days back plus up to a day of random minutes; the attachments below reuse this value
        // as their creation date.
        result.setRequestedOn(generateDate(2));
        result.setSender(loginOrganizationRef);
        result.setRecipients(Collections.singletonList(loginOrganizationRef));
        result.addPayload(
                new GenericCommunicationRequest.Payload()
                        .setContent(new StringDt("Body of message GenericCommunicationRequest " + generatedId)));
        if (reason == CommunicationReasonValueSet.REQUEST_ORDER) {
            // The saved request order becomes the only reason reference, so the order exists on
            // the server before this request points at it.
            result.setReasonReferences(Collections.singletonList(createCuraRequestOrder().getReference()));

            AttachmentDt attachment = createAttachment("Order letter " + generatedId + ".pdf", "application/pdf",
                    result.getRequestedOn(), attachmentPdfFile1InBytes);
            result.addPayload(new GenericCommunicationRequest.Payload().setContent(attachment));
        }
        // Both attachments share generatedId in their titles, so they can be matched to the
        // subject line set below.
        AttachmentDt attachment1 = createAttachment("digital_post_attachment " + generatedId + ".pdf",
                "application/pdf",
                result.getRequestedOn(), attachmentPdfFile1InBytes);
        AttachmentDt attachment2 = createAttachment("digital_post_attachment " + generatedId + ".docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", result.getRequestedOn(),
                attachmentDocFileInBytes);

        result.addPayload(new GenericCommunicationRequest.Payload().setContent(attachment1));
        result.addPayload(new GenericCommunicationRequest.Payload().setContent(attachment2));
        result.setMediums(Collections.singletonList(CommunicationChannelValueSet.DIGITAL_POST));
        result.setRequester(practitionerRef);
        result.setStatus(CommunicationRequestStatusEnum.COMPLETED);
        result.setMessageSubject("Generated by app " + generatedId);
        result.setCitizen(citizenRef);
        result.setReasonCode(reason);
        return result;
    }

    /**
     * The caller's request reference links this completed outbound message back to the request it
     * delivers; nothing is saved here.
     */
    public DigitalPostOutboundCommunication createDigitalPostOutboundCommunication(
            Reference<GenericCommunicationRequest> requestDetail) {
        DigitalPostOutboundCommunication result = new DigitalPostOutboundCommunication();
        result.setStatus(CommunicationStatusEnum.COMPLETED);
        result.setRequestDetail(requestDetail);
        // One day back, later than the two-day offset generic requests use for requestedOn, so the
        // sent time normally follows the request.
        result.setSent(generateDate(1));
        CodeableConceptDt statusReason = new CodeableConceptDt();
        // The status reason has one coding plus a readable delivery text, and it reports success
        // together with the COMPLETED status.
        statusReason.addCoding(new CodingDt("digitalpost", "0"))
                .setText("Message successfully delivered to Digital Post");
        result.setStatusReason(statusReason);
        return result;
    }

    /**
     * The category must be one of the six placed in letterTemplates by initTemplates, because for
     * any other the map returns null and getReference throws a NullPointerException. The letter
     * body is the body PDF bytes set directly on the payload without an upload. The two letter
     * attachments go through createAttachment and are uploaded.
     */
    public CuraLetterCommunicationRequest createCuraLetterCommunicationRequest(
            LetterTemplateCategoryValueSet category) {
        int generatedId = generateId();
        CuraLetterCommunicationRequest result = new CuraLetterCommunicationRequest();

        result.setCitizen(citizenRef);
        result.setRequester(practitionerRef);
        result.setSenderAsOrganization(loginOrganizationRef);
        result.setRequestedOn(generateDate(2));

        result.addPayload(new CuraLetterCommunicationRequest.Payload().setContent(
                new AttachmentDt().setData(bodyOfCommunicationPdfFileInBytes)));

        result.setStatus(CommunicationRequestStatusEnum.COMPLETED);
        result.setTemplateCategory(category);
        // The category is stored twice: once as the template category value set and once as a
        // CodeableConcept built from its system and code.
        result.setCategory(new CodeableConceptDt(category.getSystem(), category.getCode()));
        result.setMailPriority(Doc2MailMailPriority.B);
        result.setDistributionChannel(Doc2MailDistributionChannel.EBOKSKMDPRINT);
        result.setSubjectTitle("Letter from the Municipality " + generatedId);
        result.setResponseType(CommunicationRequestResponseTypeValueSet.NO_ANSWER);
        result.setAddReturnAddress(true);
        // Points at the template saved during construction, so the letter and its template share a
        // category.
        result.setLetterTemplate(letterTemplates.get(category).getReference());

        AttachmentDt attachment1 = createAttachment("doc2mail_attachment " + generatedId + ".pdf", "application/pdf",
                result.getRequestedOn(), attachmentPdfFile1InBytes);
        AttachmentDt attachment2 = createAttachment("doc2mail_attachment " + generatedId + ".docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", result.getRequestedOn(),
                attachmentDocFileInBytes);

        result.addLetterAttachment(attachment1);
        result.addLetterAttachment(attachment2);
        return result;
    }

    /**
     * Returns the letter request and its pending-communication task, in that order; neither is
     * saved. The letter goes to the current citizen as its only recipient, and its single payload
     * is an uploaded copy of the body PDF.
     */
    public List<FhirWrapper> createTaskAndCuraDTLetterCommunicationRequest(LetterTemplateCategoryValueSet category) {
        int generatedId = generateId();
        CuraDTLetterCommunicationRequest result = new CuraDTLetterCommunicationRequest();

        result.setLetterName("Generated by app " + generatedId);
        result.setCitizen(citizenRef);
        result.setRecipients(List.of(citizenRef));
        result.setRequester(practitionerRef);
        result.setSenderAsOrganization(loginOrganizationRef);
        result.setRequestedOn(generateDate(2));

        result.getPayload().setContent(createAttachment("dt_letter_payload.pdf", "application/pdf",
                result.getRequestedOn(), bodyOfCommunicationPdfFileInBytes));
        result.setCategory(new CodeableConceptDt(category.getSystem(), category.getCode()));

        // The two attachments are built from the two different cached PDFs.
        AttachmentDt attachment1 = createAttachment("dt_doc2mail_attachment " + generatedId + ".pdf", "application/pdf",
                result.getRequestedOn(), attachmentPdfFile1InBytes);
        AttachmentDt attachment2 = createAttachment("dt_doc2mail_attachment " + generatedId + ".pdf",
                "application/pdf", result.getRequestedOn(), attachmentPdfFile2InBytes);

        result.addLetterAttachment(attachment1);
        result.addLetterAttachment(attachment2);

        // The task is built from the finished request, so it picks up the citizen, requester and
        // sender set above.
        return Arrays.asList(result, createCuraSimpleTaskForDtLetter(result));
    }

    /**
     * Uses the practitioner as requester when the request has a non-empty one, otherwise the
     * sending organization. For requests from createTaskAndCuraDTLetterCommunicationRequest the
     * requester is practitionerRef, so the organization branch runs only when that reference is
     * empty. The sender always becomes the managing organization.
     */
    private CuraSimpleTask createCuraSimpleTaskForDtLetter(CuraDTLetterCommunicationRequest req) {
        CuraSimpleTask task = new CuraSimpleTask();
        task.setCitizen(req.getCitizen());
        task.setSubject(req.getReference());
        if (!req.getRequester().isEmpty()) {
            task.setRequesterAsPractitioner(req.getRequester());
        } else {
            task.setRequesterAsOrganization(req.getSender());
        }
        task.setStatus(TaskStatus.READY);
        task.setType(TaskType.PENDING_COMMUNICATION);
        task.setManagingOrganization(req.getSender());

        return task;
    }

    /**
     * Shared builder for the four inbound variants; the caller's payload becomes the first
     * payload, followed by a PDF and a DOCX attachment dated at the received time. It returns the
     * communication and then its task, neither saved.
     */
    private List<FhirWrapper> createTaskAndDigitalPostInboundCommunication(Reference originalRequest,
            AttachmentDt payload) {
        int generatedId = generateId();
        DigitalPostInboundCommunication result = new DigitalPostInboundCommunication();
        result.setCitizen(citizenRef);
        result.setOriginalRequest(originalRequest);
        // Offset of zero days, so the received time falls somewhere in the last 24 hours.
        result.setReceived(generateDate(0));
        // Two identifiers under different systems: a random long (which may be negative) and a
        // UUID with its dashes removed, leaving 32 hex characters.
        result.setIdentifiers(Arrays.asList(
                new Identifier("http://cura.privivio.com", String.valueOf(random.nextLong())),
                new Identifier("http://external.cura.privivio.com",
                        UUID.randomUUID().toString().replace("-", ""))));

        // setTitle changes the caller's attachment in place and returns it, so the title is
        // written on the object the public method created.
        result.addPayload(new DigitalPostInboundCommunication.Payload().setContent(
                payload.setTitle("RE: Generated by app " + generatedId)));

        AttachmentDt attachment1 = createAttachment("inbound_attachment " + generatedId + ".pdf", "application/pdf",
                result.getReceived(), attachmentPdfFile1InBytes);
        AttachmentDt attachment2 = createAttachment("inbound_attachment " + generatedId + ".docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", result.getReceived(),
                attachmentDocFileInBytes);

        result.addPayload(new DigitalPostInboundCommunication.Payload().setContent(attachment1));
        result.addPayload(new DigitalPostInboundCommunication.Payload().setContent(attachment2));

        return Arrays.asList(result, createCuraSimpleTaskForInboundCommunication(result));
    }

    /**
     * The requester is a fixed practitioner id rather than the logged-in practitioner, and the
     * task is ready and managed by the login organization.
     */
    private CuraSimpleTask createCuraSimpleTaskForInboundCommunication(
            DigitalPostInboundCommunication inboundCommunication) {
        CuraSimpleTask task = new CuraSimpleTask();
        task.setCitizen(inboundCommunication.getCitizen());
        task.setSubject(inboundCommunication.getReference());
        task.setRequesterAsPractitioner(new Reference<>(new IdDt("Practitioner", "CuraIntegrationsUser")));
        task.setStatus(TaskStatus.READY);
        task.setManagingOrganization(loginOrganizationRef);
        // The type depends on the resource held by the original request reference: a
        // GenericCommunicationRequest gives the organization type. Anything else, including a
        // reference with no resource attached (null fails instanceof), gives the citizen type.
        if (inboundCommunication.getOriginalRequest().getResource() instanceof GenericCommunicationRequest) {
            task.setType(TaskType.INCOMING_DIGITAL_POST_ORGANIZATION);
        } else {
            task.setType(TaskType.INCOMING_DIGITAL_POST_CITIZEN);
        }
        return task;
    }

    /**
     * Saves the report immediately and returns it. Its validity runs from seven months before to
     * three months after today's aligned date, a ten-month window that contains today.
     */
    private CuraAcuteUseOfForceReport createCuraAcuteUseOfForceReport() throws ServiceException {
        Date date = DateUtil.createAlignedDate(new Date());
        CuraAcuteUseOfForceReport result = new CuraAcuteUseOfForceReport();
        result.setCitizen(citizenRef);

        result.setValidStart(DateUtil.addMonth(date, -7));
        result.setValidEnd(DateUtil.addMonth(date, 3));
        result.setReviewStatus(AcuteUseOfForceReportStatusEnum.SEND_FOR_EXTERNAL_REVIEW);

        // CodeDTO is used raw here; the four fields are filled before getCoding turns them into
        // the report's paragraph coding.
        CodeDTO paragraph = new CodeDTO<>();
        paragraph.code = "125_v2_Schema_1_a";
        paragraph.system = "http://curafhir.dk/cs/UseOfForceParagraph";
        paragraph.value = "value";
        paragraph.version = "version";

        result.setAcuteUseOfForceParagraph(paragraph.getCoding());
        result.setDescription("Description");
        result.setOrganization(loginOrganizationRef);
        result.setAcuteReportActive(true);
        fhirServiceWrapper.saveResource(result);
        return result;
    }

    /**
     * Builds a linked chain: the case points at the referral request, and the order points at the
     * case and at one granted activity. All four are saved in one transaction, so their references
     * to each other are stored together. A failed save throws ServiceException before anything is
     * returned.
     */
    private CuraRequestOrder createCuraRequestOrder() throws ServiceException {
        CuraRequest curaRequest = new CuraRequest()
                .setCitizen(citizenRef)
                .setReferredFrom(new Coding<>("http://fs3.nu/cs/A", "A15").setDisplay("Referrer name"))
                .setRequester(practitionerRef)
                .setStatus(TaskStatus.IN_PROGRESS)
                .setType(RequestType.REFERRAL)
                .setRequestDate(new Date())
                .setOrganizationOwner(loginOrganizationRef)
                .setPractitionerOwner(practitionerRef);

        CuraCase curaCase = new CuraCase()
                .setCareManager(practitionerRef)
                .setCitizen(citizenRef)
                .setRequest(curaRequest.getReference())
                .setStatus(EpisodeOfCareStatusEnum.ACTIVE)
                .setType(new CodeableConceptDt().addCoding(
                        new CodingDt("http://curafhir.dk/cs/CaseTypes", "PersonalCareSEL")
                                .setDisplay("Personlig Pleje PP SEL § 83.1")))
                .setManagingOrganization(loginOrganizationRef);

        CuraGrantedProcedureRequest testActivity = new CuraGrantedProcedureRequest()
                .setCitizen(citizenRef)
                .setPlanningSystem(PlanningSystemValueSet.BOOKING)
                .setActivityCategory(ActivityCategoryValueSet.STANDARD_ACTIVITY)
                .setCode(new CodeableConceptDt().addCoding(new CodingDt("activityCodeSystem", "ohGodWhySoMuchSetup")))
                .setStatus(ProcedureRequestStatusEnum.IN_PROGRESS)
                .setCaseType("EmergencyCall");

        // The order's ordering, start and end dates are all the current time, and no letter is
        // attached to it.
        CuraRequestOrder curaRequestOrder = new CuraRequestOrder()
                .setCitizen(citizenRef)
                .setCase(curaCase.getReference())
                .setStatus(RequestOrderStatusValueSet.CREATED)
                .setOrderingDate(new Date())
                .setActivities(Collections.singletonList(testActivity.getReference()))
                .setSupplier(loginOrganizationRef)
                .setStartDate(new Date())
                .setEndDate(new Date())
                .setWithLetter(false);

        fhirServiceWrapper.saveResourceBundleInTransaction(curaRequest, curaCase, testActivity, curaRequestOrder);
        return curaRequestOrder;
    }


    /**
     * The random UUID url is also the upload key, so the attachment can later be fetched by that
     * url. Size is the raw byte count of the file, not of any base64 text. On a failed upload the
     * attachment is still returned with its url and size.
     */
    private AttachmentDt createAttachment(String title, String contentType, Date createdDate,
            byte[] attachmentFileInBytes) {
        AttachmentDt attachment = new AttachmentDt();
        attachment.setTitle(title);
        attachment.setUrl(UUID.randomUUID().toString());
        attachment.setContentType(contentType);
        // The creation time is stored at seconds precision, so millisecond parts of the generated
        // date are dropped.
        attachment.setCreationWithSecondsPrecision(createdDate);
        attachment.setSize(attachmentFileInBytes.length);
        try {
            binaryResourceService.upload(attachment.getUrl(), attachment.getTitle(), attachment.getContentType(),
                    new ByteArrayInputStream(attachmentFileInBytes));

        } catch (ServiceException e) {
            // Upload failed: keep the attachment, but mark it as fake
            attachment.setTitle("fake_attachment.pdf");
        }
        return attachment;
    }

    /**
     * Builds one template for each of six categories and saves all of them in a single transaction
     * after the map is filled. Only these six categories can be looked up by
     * createCuraLetterCommunicationRequest. A failed save propagates as ServiceException out of
     * the constructor.
     */
    private void initTemplates() throws ServiceException {
        letterTemplates
                .put(LetterTemplateCategoryValueSet.OTHER_LETTERS,
                        createCuraLetterTemplateBasic(LetterTemplateCategoryValueSet.OTHER_LETTERS));
        letterTemplates
                .put(LetterTemplateCategoryValueSet.MEETING_REQUEST_LETTERS,
                        createCuraLetterTemplateBasic(LetterTemplateCategoryValueSet.MEETING_REQUEST_LETTERS));
        letterTemplates
                .put(LetterTemplateCategoryValueSet.DECISION_LETTERS,
                        createCuraLetterTemplateBasic(LetterTemplateCategoryValueSet.DECISION_LETTERS));
        letterTemplates
                .put(LetterTemplateCategoryValueSet.CASE_MANAGEMENT_LETTERS,
                        createCuraLetterTemplateBasic(LetterTemplateCategoryValueSet.CASE_MANAGEMENT_LETTERS));
        letterTemplates
                .put(LetterTemplateCategoryValueSet.PREVENTIVE_VISIT_LETTERS,
                        createCuraLetterTemplateBasic(LetterTemplateCategoryValueSet.PREVENTIVE_VISIT_LETTERS));
        letterTemplates
                .put(LetterTemplateCategoryValueSet.HOUSING_LETTERS,
                        createCuraLetterTemplateBasic(LetterTemplateCategoryValueSet.HOUSING_LETTERS));
        // The map values are copied into a new list for the bundle save, and the map keeps the
        // same template objects.
        fhirServiceWrapper
                .saveResourceBundleInTransaction(new ArrayList<>(letterTemplates.values()));
    }

    /**
     * Each template is active from its creation time, named and coded from its category, and owned
     * by the login organization. Its content is the cached DOCX template encoded as base64.
     */
    private CuraLetterTemplateBasic createCuraLetterTemplateBasic(LetterTemplateCategoryValueSet category) {
        CuraLetterTemplateBasic template = new CuraLetterTemplateBasic();
        template.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        template.setName("Generated by app " + category);
        template.setTemplateCategory(category);
        template.getPeriod().setStart(new Date());
        template.setStatus(LetterTemplateStatusValueSet.ACTIVE);
        template.setCode(new CodeableConceptDt(category.getSystem(), category.getCode()));
        template.setOrganization(loginOrganizationRef);

        Base64BinaryDt content = new Base64BinaryDt();
        content.setValue(Base64.encodeBase64(letterTemplateDocFileInBytes));
        template.setContent(content);
        return template;
    }

    /**
     * The leading slash resolves the path from the class-path root, looked up through
     * TestDataFactory's class. A read IOException is wrapped in ServiceException so constructors
     * report one exception type.
     */
    private byte[] getFileInBytes(String path) throws ServiceException {
        InputStream inputStream = TestDataFactory.class.getResourceAsStream(path);
        try {
            return IOUtils.toByteArray(inputStream);
        } catch (IOException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Goes back a random 0 to 1439 minutes and then the given number of whole days. For example,
     * with daysInThePast 2 and a random draw of 90, the result is now minus 90 minutes minus two
     * days.
     */
    private Date generateDate(int daysInThePast) {
        return DateUtil.addDays(DateUtil.addMinutes(new Date(), -random.nextInt(60 * 24)), -daysInThePast);
    }

    /**
     * Returns 0 to 99999 and is used only in titles and names; values are not unique, so two calls
     * can repeat an id.
     */
    private int generateId() {
        return random.nextInt(100_000);
    }
}
