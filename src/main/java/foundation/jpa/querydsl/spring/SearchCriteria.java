package foundation.jpa.querydsl.spring;

import com.querydsl.core.types.EntityPath;

import org.springframework.data.domain.Pageable;

/**
 * The entity path, query, sort and page of a search.
 */
public interface SearchCriteria<E extends EntityPath<?>> {

	E entityPath();

	/**
	 * A null or blank query or sort means no filter or no ordering.
	 */
	String query();

	String sort();

	Pageable pageable();
}
