package foundation.jpa.querydsl;

/**
 * Turns an id into the entity of the given class.
 */
public interface EntityConverter {

	Object convert(Object id, Class<?> toClass);
}
