package foundation.jpa.querydsl.spring;

import com.querydsl.core.types.EntityPath;

/**
 * Criteria for a grouped search: the search criteria of the entity path plus the grouping fields
 * and the select expression.
 */
public interface AggregateCriteria<E extends EntityPath<?>> extends SearchCriteria<E> {

	/**
	 * The fields to group by. E.g.: <code>department, year</code>
	 */
	String groupBy();
	
	/**
	 * The expression to select. E.g: count(id), max(id), avg(salary)
	 */
	String select();
}
