/*
 * Decides which status changes a user may make on a request decision recommendation.
 * isTransitionAvailable combines two checks. isTransitionAllowed looks the from/to pair up in a
 * fixed transition table. isUserAuthorizedToSetStatus asks the UserAuthorizer for the approver
 * permission only when the from or to status is listed as needing it and the pair is not an
 * exception. getAvailableDecisionRecommendationStatuses runs the combined check against every
 * status value, and the constructor builds all the rule tables once.
 */
package com.privivio.cura.client.core.domain.requestdecisionrecommendation;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.services.api.valuesets.RequestDecisionRecommendationStatusValueSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

public class RequestDecisionRecommendationStatusPermissionService {
  private final UserAuthorizer userAuthorizer;

  /**
   * Maps each from-status to the statuses it may move to. The null key, which HashMap permits,
   * stands for a recommendation with no status yet, and such a recommendation may start as CREATED
   * or READY_FOR_APPROVAL.
   */
  private final Map<RequestDecisionRecommendationStatusValueSet, Set<RequestDecisionRecommendationStatusValueSet>> allowedTransitionsMap;

  /**
   * Moving into any of these statuses needs the approver permission unless the pair appears in
   * transitionRuleExceptions.
   */
  List<RequestDecisionRecommendationStatusValueSet> requireApproverRoleToTransitionTo;

  /**
   * Moving out of any of these statuses needs the approver permission, with the same exceptions;
   * NEEDS_REWORK is only in the to-list, so leaving it needs no role.
   */
  List<RequestDecisionRecommendationStatusValueSet> requireApproverRoleToTransitionFrom;

  /**
   * From/to pairs that skip the role check, each ending in CLOSED, matched by Pair equality on
   * both elements.
   */
  List<Pair<RequestDecisionRecommendationStatusValueSet, RequestDecisionRecommendationStatusValueSet>> transitionRuleExceptions;

  @Inject
  public RequestDecisionRecommendationStatusPermissionService(
      UserAuthorizer userAuthorizer) {
    this.userAuthorizer = userAuthorizer;

    allowedTransitionsMap = new HashMap<>();
    allowedTransitionsMap.put(null,
        new HashSet<>(
            Arrays.asList(RequestDecisionRecommendationStatusValueSet.CREATED, RequestDecisionRecommendationStatusValueSet.READY_FOR_APPROVAL)));
    allowedTransitionsMap.put(RequestDecisionRecommendationStatusValueSet.CREATED,
        new HashSet<>(Collections.singletonList(RequestDecisionRecommendationStatusValueSet.READY_FOR_APPROVAL)));
    allowedTransitionsMap.put(RequestDecisionRecommendationStatusValueSet.READY_FOR_APPROVAL,
        new HashSet<>(Arrays.asList(RequestDecisionRecommendationStatusValueSet.CREATED, RequestDecisionRecommendationStatusValueSet.APPROVED, RequestDecisionRecommendationStatusValueSet.DECLINED, RequestDecisionRecommendationStatusValueSet.NEEDS_REWORK)));
    allowedTransitionsMap.put(RequestDecisionRecommendationStatusValueSet.NEEDS_REWORK,
        new HashSet<>(Arrays.asList(RequestDecisionRecommendationStatusValueSet.READY_FOR_APPROVAL, RequestDecisionRecommendationStatusValueSet.CLOSED)));
    allowedTransitionsMap.put(RequestDecisionRecommendationStatusValueSet.APPROVED,
        new HashSet<>(Arrays.asList(RequestDecisionRecommendationStatusValueSet.READY_FOR_APPROVAL, RequestDecisionRecommendationStatusValueSet.CLOSED)));
    allowedTransitionsMap.put(RequestDecisionRecommendationStatusValueSet.DECLINED,
        new HashSet<>(Arrays.asList(RequestDecisionRecommendationStatusValueSet.READY_FOR_APPROVAL, RequestDecisionRecommendationStatusValueSet.CLOSED)));
    allowedTransitionsMap.put(RequestDecisionRecommendationStatusValueSet.CLOSED,
        new HashSet<>(Arrays.asList(RequestDecisionRecommendationStatusValueSet.APPROVED, RequestDecisionRecommendationStatusValueSet.DECLINED, RequestDecisionRecommendationStatusValueSet.NEEDS_REWORK)));

    // Arrays.asList gives fixed-size lists, so these rules can be replaced by reassigning the
    // field but not changed by adding or removing entries.
    requireApproverRoleToTransitionTo = Arrays.asList(RequestDecisionRecommendationStatusValueSet.APPROVED, RequestDecisionRecommendationStatusValueSet.DECLINED, RequestDecisionRecommendationStatusValueSet.NEEDS_REWORK);
    requireApproverRoleToTransitionFrom = Arrays.asList(RequestDecisionRecommendationStatusValueSet.CLOSED, RequestDecisionRecommendationStatusValueSet.APPROVED, RequestDecisionRecommendationStatusValueSet.DECLINED);
    transitionRuleExceptions = Arrays.asList(Pair.of(RequestDecisionRecommendationStatusValueSet.APPROVED, RequestDecisionRecommendationStatusValueSet.CLOSED),
        Pair.of(RequestDecisionRecommendationStatusValueSet.DECLINED, RequestDecisionRecommendationStatusValueSet.CLOSED),
        Pair.of(RequestDecisionRecommendationStatusValueSet.NEEDS_REWORK, RequestDecisionRecommendationStatusValueSet.CLOSED));
  }

  public boolean isTransitionAvailable(RequestDecisionRecommendationStatusValueSet fromStatus, RequestDecisionRecommendationStatusValueSet toStatus) {
    // The && short-circuits, so the authorizer is consulted only when the table permits the move;
    // for example, READY_FOR_APPROVAL to APPROVED passes the table and then needs the approver
    // permission, because APPROVED is a to-status that requires it.
    return isTransitionAllowed(fromStatus, toStatus) && isUserAuthorizedToSetStatus(fromStatus, toStatus);
  }

  public SortedSet<RequestDecisionRecommendationStatusValueSet> getAvailableDecisionRecommendationStatuses(RequestDecisionRecommendationStatusValueSet currentStatus) {
    // TreeSet orders enum constants by their declaration order, so the result is sorted that way
    // and not by insertion.
    SortedSet<RequestDecisionRecommendationStatusValueSet> set = new TreeSet<>();

    // values() never contains null, and both checks pass for an unchanged status, so a non-null
    // current status is always in the result; for a null current status the result is exactly
    // CREATED and READY_FOR_APPROVAL, neither of which needs a role.
    for (RequestDecisionRecommendationStatusValueSet status : RequestDecisionRecommendationStatusValueSet.values()) {
      if (isTransitionAvailable(currentStatus, status)) {
        set.add(status);
      }
    }
    return set;
  }

  private boolean isTransitionAllowed(RequestDecisionRecommendationStatusValueSet fromStatus, RequestDecisionRecommendationStatusValueSet toStatus) {
    if (toStatus == fromStatus) {
      // That's not a transition
      return true;
    }

    //If we get null this is a transition from a status we don't know about, we will then not allow this transition
    final Set<RequestDecisionRecommendationStatusValueSet> set = allowedTransitionsMap.get(fromStatus);
    return set != null && set.contains(toStatus);
  }

  private boolean isUserAuthorizedToSetStatus(RequestDecisionRecommendationStatusValueSet fromStatus, RequestDecisionRecommendationStatusValueSet toStatus) {
    if (toStatus == fromStatus) {
      //Not a transition
      return true;
    }

    // For example, DECLINED to CLOSED returns here even though leaving DECLINED otherwise needs
    // the approver role.
    if (transitionRuleExceptions.contains(Pair.of(fromStatus, toStatus))) {
      //Workflow rule exception
      return true;
    }

    // For example, NEEDS_REWORK to READY_FOR_APPROVAL and CREATED to READY_FOR_APPROVAL both
    // return here, since neither status in either pair is listed.
    if (!requireApproverRoleToTransitionFrom.contains(fromStatus) && !requireApproverRoleToTransitionTo.contains(toStatus)) {
      //No rule saying the user needs a certain role
      return true;
    }

    // Reached when a listed status is involved and no exception applies, such as CLOSED to
    // APPROVED, where both the from and the to status require the role.
    return userAuthorizer.hasPermission(CuraPermissions.RequestDecisionRecommendationApprover);
  }
}
