package com.privivio.cura.client.core.service.database;

/**
 * The own field search is disabled (isList false). The real filter is innerCriterion, applied to
 * targetWrapperClass through joinPath.
 */
public class ChainedSearchCriteria extends SearchCriteria implements ChainedCriterion {
	private final String joinPath;
	private final SearchCriteria innerCriterion;
	private final Class targetWrapperClass;

	/**
	 * Creates a chained search criterion object.
	 *
	 * @param joinPath          An URI path used to join the searches.
	 * @param innerCriteria     The criterion to search for at the wrapper defined by the joint resource.
	 * @param targetWrapperClass The target type for the inner search.
	 */
	public ChainedSearchCriteria(final String joinPath, SearchCriteria innerCriteria, Class targetWrapperClass) {
		// A chained criterion never matches a list field itself; only its inner criterion is
		// evaluated against the joined table.
		super(false);
		this.joinPath = joinPath;
		this.innerCriterion = innerCriteria;
		this.targetWrapperClass = targetWrapperClass;
	}

	@Override
	public String getJoinPath() {
		return joinPath;
	}

	@Override
	public SearchCriteria getInnerCriterion() {
		return innerCriterion;
	}

	@Override
	public Class getTargetWrapperClass() {
		return this.targetWrapperClass;
	}
}
