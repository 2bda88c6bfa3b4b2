package foundation.jpa.querydsl.spring;

import org.springframework.data.domain.Page;

/**
 * The page of entities that a search found.
 */
public interface SearchResult<E> {

	/**
	 * The page holds the found entities and the total across all pages.
	 */
	Page<E> page();
}
