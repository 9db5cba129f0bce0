package com.privivio.cura.client.core.service.database;

/**
 * Like ChainedSearchCriteria, but the field being searched is an extension identified by its url,
 * which is passed on to ExtensionSearchCriteria.
 */
public class ExtensionChainedSearchCriteria extends ExtensionSearchCriteria implements ChainedCriterion {
	private final String joinPath;
	private final SearchCriteria innerCriterion;
	private final Class targetWrapperClass;

	/**
	 * Creates a chained search criterion on an extension object.
	 *
	 * @param joinPath          An URI path used to join the searches.
	 * @param innerCriteria     The criterion to search for at the wrapper defined by the joint resource.
	 * @param targetWrapperClass The target type for the inner search.
	 */
	public ExtensionChainedSearchCriteria(String extensionUrl, final String joinPath, SearchCriteria innerCriteria, Class targetWrapperClass) {
		// Always non-list, so that only the inner criterion is matched against the joined table.
		super(extensionUrl, false);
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
