/*
 * Builds QuerydslParser instances for an entity path and its query variables, each one sharing the
 * single EntityConverter fixed at construction.
 */
package foundation.jpa.querydsl.spring;

import com.querydsl.core.types.EntityPath;

import foundation.jpa.querydsl.EntityConverter;
import foundation.jpa.querydsl.QueryVariables;
import foundation.jpa.querydsl.QuerydslParser;

import javax.persistence.EntityManager;

/*
 * Create a new queryDSL parser instance
 */
public class JpaQuerydslParserFactory {

	private final EntityConverter converter;

	public JpaQuerydslParserFactory(EntityConverter converter) {
		this.converter = converter;
	}
	
	public JpaQuerydslParserFactory(EntityManager entityManager) {
		// Adapts the EntityManager into an EntityConverter whose lambda takes (id, toClass) and
		// swaps the order for find(toClass, id).
		this((id, toClass) -> entityManager.find(toClass, id));
	}

	public QuerydslParser parser(EntityPath<?> entityPath, QueryVariables queryVariables) {
		return new QuerydslParser(entityPath, converter, queryVariables);
	}
}
