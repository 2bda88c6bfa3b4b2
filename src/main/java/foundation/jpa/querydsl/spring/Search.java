package foundation.jpa.querydsl.spring;

import com.querydsl.core.types.EntityPath;

/**
 * QueryDSL search.
 *
 * @param <E> The entity type
 */
public interface Search<Q extends EntityPath<E>, E> extends SearchResult<E> {}
