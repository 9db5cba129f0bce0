/*
 * Manages bulletin-board notices stored as FHIR CuraNotice resources through FhirServiceWrapper,
 * and supplies the organization choices used to filter and post them. Create, update and delete
 * first check the EditBulletinBoard permission and then write the resource. Create and update then
 * read the notice back with creator and organization included before mapping it to a NoticeDTO.
 * Every list and count query is split into two searches on the post-in-sub-organizations flag, and
 * the two results are merged. Notices with the flag are matched against the parent organizations
 * of the selection, and notices without it against the selected organizations themselves. Every
 * query also keeps only active notices whose end date is not before today.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.bulletinboard.BulletinBoardSearchParameters;
import com.privivio.cura.client.core.domain.bulletinboard.NoticeDTO;
import com.privivio.cura.client.core.domain.bulletinboard.NoticeMapper;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.fhir.model.OrganizationHierarchy;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraNotice;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class NoticeService {

    private FhirServiceWrapper fhirServiceWrapper;
    private OrganizationService organizationService;
    private UserContext userContext;
    private TimestampService timestampService;
    private UserAuthorizer userAuthorizer;

    @Inject
    public NoticeService(FhirServiceWrapper fhirServiceWrapper, UserContext userContext, TimestampService timestampService, OrganizationService organizationService,UserAuthorizer userAuthorizer) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.organizationService = organizationService;
        this.userContext = userContext;
        this.timestampService = timestampService;
        this.userAuthorizer = userAuthorizer;
    }

    /**
     * Sets the creator to the logged-in practitioner, read fresh from the server, whatever the
     * caller put in dto.creator. The save result only supplies the new id. The notice is then read
     * again with getIncludes(), so the returned DTO reflects the stored state with creator and
     * organization resolved.
     */
    public NoticeDTO createNotice(NoticeDTO dto) throws ServiceException {
        // The permission check comes before any read or write on the server.
        userAuthorizer.checkPermission(CuraPermissions.EditBulletinBoard);
        dto.creator = PractitionerDTO.mapDTO(fhirServiceWrapper.readWithId(CuraPractitioner.class, userContext.getPractitionerReference().getId()));
        IdDt id = (IdDt) fhirServiceWrapper.saveResource(NoticeMapper.mapFromDTO(dto)).getId();
        return NoticeMapper.mapToDTO(fhirServiceWrapper.readWithId(CuraNotice.class, id, getIncludes()));
    }

    public NoticeDTO updateNotice(NoticeDTO dto) throws ServiceException {
        userAuthorizer.checkPermission(CuraPermissions.EditBulletinBoard);
        // Loads the stored notice so that NoticeMapper.updateFromDTO applies the DTO onto the
        // existing resource instead of building a new one; dto.id must therefore be set.
        CuraNotice noticeFhir = fhirServiceWrapper.readWithId(CuraNotice.class, dto.id.getIdDt(), getIncludes());
        IdDt id = (IdDt) fhirServiceWrapper.saveResource(NoticeMapper.updateFromDTO(noticeFhir, dto)).getId();
        return NoticeMapper.mapToDTO(fhirServiceWrapper.readWithId(CuraNotice.class, id, getIncludes()));
    }

    /**
     * Deletes softly: the resource stays on the server but is marked inactive and given the epoch
     * as its end date. The active=true and end-date-not-before-today filters in getActiveCriterion
     * then exclude it from every later list and count.
     */
    public void deleteNotice(Reference<CuraNotice> curaNoticeReference) throws ServiceException {
        userAuthorizer.checkPermission(CuraPermissions.EditBulletinBoard);
        CuraNotice curaNotice = fhirServiceWrapper.readWithId(CuraNotice.class, curaNoticeReference.getId(), getIncludes());
        curaNotice.setActive(false);
        curaNotice.setEndDate(new Date(0));
        fhirServiceWrapper.saveResource(curaNotice);
    }

    /**
     * Unlike the list methods, this also attaches the client timestamps from TimestampService to
     * the DTO.
     */
    public NoticeDTO fetchSingleNotice(Reference<CuraNotice> curaNoticeReference) throws ServiceException {
        CuraNotice fetched = fhirServiceWrapper.readWithId(CuraNotice.class, curaNoticeReference.getId(), getIncludes());
        NoticeDTO dto = NoticeMapper.mapToDTO(fetched);
        dto.timestampDTO = timestampService.getClientTimestamps(fetched);

        return dto;
    }

    /**
     * Returns notices created by the current practitioner that start after today, from both flag
     * variants. All of them are marked isOwn and sorted in reverse of NoticeDTO's natural order.
     */
    public List<NoticeDTO> fetchOwnFutureNotices(List<Reference<CuraOrganization>> filteredOrganizations) throws ServiceException {

        List<CuraNotice> notices;
        // The list returned by searchForType must be mutable, because the second search's results
        // are appended to it. The two queries differ only in the flag value, so a notice cannot
        // come back from both.
        notices = fhirServiceWrapper.searchForType(CuraNotice.class,getIncludes(),
                createOwnFutureNoticesWhereParams(true, filteredOrganizations));
        notices.addAll(fhirServiceWrapper.searchForType(CuraNotice.class,getIncludes(),
                createOwnFutureNoticesWhereParams(false, filteredOrganizations)));

        List<NoticeDTO> noticeDTOList = toNoticeDto(notices);

        noticeDTOList.forEach(noticeDTO -> noticeDTO.isOwn=true);
        noticeDTOList.sort(Collections.reverseOrder());
        return noticeDTOList;
    }

    /**
     * Builds the criteria for one flag value: creator is the current practitioner, flag equals
     * sidInOrgs, organization is among getProperOrganizationIds, start day is after the end of
     * today, plus the active filters. Example: called on a Monday, a notice starting Tuesday
     * matches, but one starting later on Monday does not.
     */
    private List<ICriterion<? extends IParam>> createOwnFutureNoticesWhereParams(boolean sidInOrgs,
                                                                                 List<Reference<CuraOrganization>> curaOrganisations)
            throws ServiceException {

        Date noticesStartsFromDate = DateUtil.createAlignedDateToLastMomentOfDay(new Date());

        List<ICriterion<? extends IParam>> noticesFetchCriterion = new ArrayList<>();
        noticesFetchCriterion.add(CuraNotice.CREATOR.hasId(userContext.getPractitionerReference().getId()));
        noticesFetchCriterion.add(CuraNotice.POSTINSUBORGANIZATIONS.exactly().code(Boolean.toString(sidInOrgs)));
        noticesFetchCriterion.add(CuraNotice.ORGANIZATION.hasAnyOfIds(getProperOrganizationIds(sidInOrgs, curaOrganisations)));
        noticesFetchCriterion.add(CuraNotice.STARTDATE.after().day(noticesStartsFromDate));
        noticesFetchCriterion.addAll(getActiveCriterion());

        return noticesFetchCriterion;
    }

    /**
     * Returns active notices whose start day lies from date through endDate, from both flag
     * variants, sorted in reverse natural order. Unlike fetchOwnFutureNotices, it does not filter
     * by creator or set isOwn.
     */
    public List<NoticeDTO> fetchNotices(List<Reference<CuraOrganization>> selectedOrganizations, Date date, Date endDate) throws ServiceException {
        List<CuraNotice> noticeList;

        noticeList = fhirServiceWrapper.searchForType(CuraNotice.class, getIncludes(),
                createNoticesWhereParams(true, selectedOrganizations, date, endDate));
        noticeList.addAll(fhirServiceWrapper.searchForType(CuraNotice.class, getIncludes(),
                createNoticesWhereParams(false, selectedOrganizations, date, endDate)));


        List<NoticeDTO> noticeDTOList = toNoticeDto(noticeList);
        noticeDTOList.sort(Collections.reverseOrder());

        return noticeDTOList;

    }

    /**
     * hiddenOrganizationIds is the organization selection here. endDate is moved to the last
     * moment of its day, so a notice starting at any time on endDate still falls inside the range.
     */
    private List<ICriterion<? extends IParam>> createNoticesWhereParams(boolean sidInOrgs, List<Reference<CuraOrganization>> hiddenOrganizationIds, Date startDate, Date endDate) throws ServiceException {
        Date startDateToFetchFrom = DateUtil.createAlignedDate(startDate);
        Date endDateToFetchFrom = DateUtil.createAlignedDateToLastMomentOfDay(endDate);

        List<ICriterion<? extends IParam>> criteria = new ArrayList<>();
        criteria.add(CuraNotice.POSTINSUBORGANIZATIONS.exactly().code(Boolean.toString(sidInOrgs)));
        criteria.add(CuraNotice.ORGANIZATION.hasAnyOfIds(getProperOrganizationIds(sidInOrgs, hiddenOrganizationIds)));
        criteria.add(CuraNotice.STARTDATE.afterOrEquals().day(startDateToFetchFrom));
        criteria.add(CuraNotice.STARTDATE.beforeOrEquals().day(endDateToFetchFrom));
        criteria.addAll(getActiveCriterion());

        return criteria;
    }

    /**
     * Counts active notices that started on or before the given day, summing the two flag
     * variants. The two counts cover different flag values, so no notice is counted twice.
     */
    public int countDownNoticesFromDate(List<Reference<CuraOrganization>> selectedOrganizations, Date date) throws ServiceException {
        return fhirServiceWrapper.count(CuraNotice.class, createCountNoticesWhereParams(true, selectedOrganizations, date)) + fhirServiceWrapper.count(CuraNotice.class, createCountNoticesWhereParams(false, selectedOrganizations, date));
    }

    private List<ICriterion<? extends IParam>> createCountNoticesWhereParams(boolean sidInOrgs, List<Reference<CuraOrganization>> listAsList, Date date) throws ServiceException {
        Date dateLimitFromDown = DateUtil.createAlignedDateToLastMomentOfDay(date);

        List<ICriterion<? extends IParam>> noticesFetchCriterion = new ArrayList<>();
        noticesFetchCriterion.add(CuraNotice.POSTINSUBORGANIZATIONS.exactly().code(Boolean.toString(sidInOrgs)));
        noticesFetchCriterion.add(CuraNotice.ORGANIZATION.hasAnyOfIds(getProperOrganizationIds(sidInOrgs,listAsList)));
        noticesFetchCriterion.add(CuraNotice.STARTDATE.beforeOrEquals().day(dateLimitFromDown));
        noticesFetchCriterion.addAll(getActiveCriterion());

        return noticesFetchCriterion;
    }

    /**
     * Resolves the organization ids to search for. With the flag, it uses the parent chain of each
     * selected organization via expandOrganisations. Without it, it uses the selected ids
     * themselves, stripped of their version part. An empty selection yields an empty set.
     */
    private Set<String> getProperOrganizationIds(boolean sidInOrgs, List<Reference<CuraOrganization>> listAsList) throws ServiceException {
        if(sidInOrgs) {
            // notices posted in sub-organizations are matched against every parent organization
            return expandOrganisations(listAsList);
        } else
            return listAsList
                    .stream()
                    .map(hiddenOrg -> hiddenOrg.getId().toVersionless().getValue())
                    .collect(Collectors.toSet());
    }

    /**
     * Shared by every query: end day on or after today and the active flag set to true. The date
     * is recomputed from new Date() on each call, so a long-lived service still uses the current
     * day.
     */
    private List<ICriterion<? extends IParam>> getActiveCriterion() {

        Date dateLimitFromDown = DateUtil.createAlignedDate(new Date());

        List<ICriterion<? extends IParam>> activeCriterion = new ArrayList<>();
        activeCriterion.add(CuraNotice.ENDDATE.afterOrEquals().day(dateLimitFromDown));
        activeCriterion.add(CuraNotice.ACTIVE.exactly().code("true"));

        return activeCriterion;
    }

    /**
     * Creator and organization are requested in every read and search, so the referenced
     * practitioner and organization come back together with the notice.
     */
    private List<Include> getIncludes() {
        return Arrays.asList(CuraNotice.INCLUDE_CREATOR, CuraNotice.INCLUDE_ORGANIZATION);
    }

    /**
     * Falls back to the practitioner's organizations from the user context when all are selected
     * or no ids are given. An empty filter therefore means every organization of the user rather
     * than none. Otherwise each id string is turned into a reference.
     */
    public List<Reference<CuraOrganization>> getOrganizationsFromFilterParams(BulletinBoardSearchParameters parameters) {

        if (parameters.allOrganizationsSelected || parameters.organizationIds.isEmpty()) {
            return userContext.getPractitionerOrganizations();
        } else {
            return parameters.organizationIds
                    .stream()
                    .map(id -> new Reference<CuraOrganization>(new IdDt(id)))
                    .collect(Collectors.toList());
        }
    }

    /**
     * Takes the organizations from the user context, adds their parents through
     * OrganizationService, and wraps each as a LockableOrganization with the flag true.
     */
    public List<LockableOrganization> getEligibleOrganizationsFormatted() throws ServiceException {
        List<LockableOrganization> eligibleOrganizations = new ArrayList<>();

        List<IdDt> organizationIds = userContext.getPractitionerOrganizations().stream().map(Reference::getId).collect(Collectors.toList());
        List<CuraOrganization> organizations = organizationService.findOrganizationsByIdsIncludeParent(organizationIds);
        return organizations.stream().map(organization -> new LockableOrganization(organization, true)).collect(Collectors.toList());
    }

    /**
     * Reads the practitioner from the server and uses its login organizations, not the
     * user-context list. Parents and all descendants are merged in a HashSet, so an organization
     * returned by both lookups is kept once, and the result order follows set iteration. Each one
     * is wrapped with the flag false.
     */
    public List<LockableOrganization> getEligibleOrganizationsFormattedWithHidded() throws ServiceException {
        List<LockableOrganization> eligibleOrganizations = new LinkedList<>();
        CuraPractitioner practitioner = fhirServiceWrapper.readWithId(CuraPractitioner.class, userContext.getPractitionerReference().getId());
        List<IdDt> organizationIds = practitioner.getLoginOrganizations().stream().map(Reference::getId).collect(Collectors.toList());
        Set<CuraOrganization> organizations = new HashSet<>();
        organizations.addAll(organizationService.findOrganizationsByIdsIncludeParent(organizationIds));
        organizations.addAll(organizationService.findAllChildrenRecursively(organizationIds));
        return organizations.stream().map(organization -> new LockableOrganization(organization, false)).collect(Collectors.toList());
    }

    private List<NoticeDTO> toNoticeDto(List<CuraNotice> listAsList) {
        return listAsList.stream()
                .map(NoticeMapper::mapToDTO)
                .collect(Collectors.toList());
    }

    /**
     * Unions the versionless ids returned by findAllParentOrganizations for each reference, with
     * one lookup per reference. A parent shared by several selections collapses into a single
     * entry.
     */
    private Set<String> expandOrganisations(List<Reference<CuraOrganization>> hiddenOrganizationIds) throws ServiceException {
        Set<String> expandedOrgs = new HashSet<>();

        for(Reference<CuraOrganization> orgRef: hiddenOrganizationIds){
            expandedOrgs.addAll(
                    organizationService.findAllParentOrganizations(orgRef)
                            .stream()
                            .map(org -> org.getId().toVersionless().getValue())
                            .collect(Collectors.toSet())
            );
        }

        return expandedOrgs;
    }

    private List<LockableOrganization> toDataModel(OrganizationHierarchy hierarchy) {
        return hierarchy.getHierarchy().stream()
                .map(org -> new LockableOrganization(org, false))
                .collect(Collectors.toList());
    }

}
