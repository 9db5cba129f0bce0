package com.privivio.cura.client.core.service.database;

/**
 * This interface is implemented by SearchCriteria objects that perform
 * searches which traverse links to different resources.
 * This means that the fields being searched by must be searched in a different
 * table.
 */
public interface ChainedCriterion {
	/**
	 * @return The search criterion applied to the fields in the joined table.
	 */
	SearchCriteria getInnerCriterion();

	/**
	 * @return The relative path to the fields defining the join between the outer table and the
	 * table where the final fields can be found.
	 */
	String getJoinPath();

	/**
	 * @return The class for the target wrapper of the inner query.
	 */
	Class getTargetWrapperClass();
}
