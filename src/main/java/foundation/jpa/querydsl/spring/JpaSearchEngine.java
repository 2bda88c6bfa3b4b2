/*
 * Runs paged entity searches through Querydsl on a JPA entity manager. Each search builds a parser
 * from the criteria's entity path and the call's variables. It filters by an optional extra
 * predicate and the parsed query, orders by the parsed sort, and applies the pageable's offset and
 * size. The rows and the total count are then wrapped as a page. The other overloads funnel into
 * the predicate-taking search. Aggregation is not supported.
 */
package foundation.jpa.querydsl.spring;

import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.Predicate;
import com.querydsl.jpa.impl.JPAQueryFactory;

import foundation.jpa.querydsl.QueryVariables;

import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;

/**
 * Searches entities with a new parser for each search.
 */
public class JpaSearchEngine implements SearchEngine {

	private final JPAQueryFactory queryFactory;

	private final JpaQuerydslParserFactory parserFactory;

	public JpaSearchEngine(EntityManager entityManager) {
		this.queryFactory = new JPAQueryFactory(entityManager);
		this.parserFactory = new JpaQuerydslParserFactory(entityManager);
	}

	@Override
	public <E> SearchResult<E> search(SearchCriteria<? extends EntityPath<E>> criteria,
			QueryVariables queryVariables) {
		return search(null, criteria, queryVariables);
	}

	@Override
	public <E> SearchResult<E> search(Predicate otherPredicate,
			SearchCriteria<? extends EntityPath<E>> criteria, QueryVariables queryVariables) {
		// The parser is built per search because it captures this call's query variables.
		var parser = parserFactory.parser(criteria.entityPath(), queryVariables);
		var pageable = criteria.pageable();
		var results = queryFactory.selectFrom(criteria.entityPath())
				.where(otherPredicate, parser.parsePredicate(criteria.query()))
				.orderBy(parser.parseSort(criteria.sort())).offset(pageable.getOffset())
				.limit(pageable.getPageSize()).fetchResults();
		// SearchResult has the single method page, so the lambda serves as the result and builds a
		// PageImpl from the fetched rows and total each time it is called.
		return () -> new PageImpl<>(results.getResults(), pageable, results.getTotal());
	}

	@Override
	public <E> SearchResult<E> search(EntityPath<E> entityPath, String query, String sort, Pageable pageable,
			QueryVariables queryVariables) {
		return search(new Criteria<>(entityPath, query, sort, pageable), queryVariables);
	}

	@Override
	public <E> SearchResult<List<?>> aggregate(AggregateCriteria<? extends EntityPath<E>> criteria,
			QueryVariables queryVariables) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Packs the loose entity path, query, sort and pageable into SearchCriteria for the delegating
	 * overload.
	 */
	private record Criteria<E extends EntityPath<?>>(E entityPath, String query, String sort, Pageable pageable)
			implements SearchCriteria<E> {}
}
