package foundation.jpa.querydsl.spring;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Enables query caching on the search endpoint argument.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface CacheQuery {
	/**
	 * Defaults to an empty string, so the annotation can be written without a value.
	 */
	String value() default "";
}
