/*
 * Declares search over entity results from criteria alone, from criteria combined with an extra
 * Predicate, or from an entity path with query string, sort string and Pageable; aggregate returns
 * each row as a List.
 */
package foundation.jpa.querydsl.spring;

import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.Predicate;

import foundation.jpa.querydsl.QueryVariables;

import java.util.List;

import org.springframework.data.domain.Pageable;

/**
 * Every method takes a QueryVariables argument beside its criteria or query, so the interface
 * keeps no such state itself.
 */
public interface SearchEngine {

	<E> SearchResult<E> search(SearchCriteria<? extends EntityPath<E>> criteria,
								QueryVariables queryVariables);

	<E> SearchResult<E> search(Predicate otherPredicate,
			SearchCriteria<? extends EntityPath<E>> criteria,
			QueryVariables queryVariables);

	<E> SearchResult<E> search(EntityPath<E> entityPath, String query,
			String sort, Pageable pageable,
			QueryVariables queryVariables);

	<E> SearchResult<List<?>> aggregate(
			AggregateCriteria<? extends EntityPath<E>> criteria,
			QueryVariables queryVariables);


}
