package foundation.jpa.querydsl.spring;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies the default query on the search endpoint argument.
 * <blockquote>
 *     <pre>{@code
 *         @DefaultQuery("custom(somevalue)")
 *     }</pre>
 * </blockquote>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface DefaultQuery {

	/**
	 * The default query.
	 */
	String value();
}
