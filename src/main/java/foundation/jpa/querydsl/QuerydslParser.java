/*
 * Turns a text query such as "boss = 1 or salary > min" into a Querydsl predicate, and a sort such
 * as "salary desc" into order specifiers, both rooted at the entity path. Each condition's dotted
 * property is resolved by path. Its value is looked up in the query variables, converted to the
 * property type, and for entity properties turned into the entity by the converter.
 */
package foundation.jpa.querydsl;

import com.querydsl.core.types.*;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.core.types.dsl.PathBuilderValidator;

import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.data.util.ReflectionUtils;

/**
 * Parses a query and a sort into Querydsl expressions.
 */
public class QuerydslParser {

	/**
	 * The lazy first group stops at the first operator, and two-character operators come first in
	 * the alternation so that ">=" is not read as ">" followed by a value "=...".
	 */
	private static final Pattern CONDITION = Pattern.compile("\\s*(.+?)\\s*(!=|<=|>=|=|<|>)\\s*(.*?)\\s*");

	private static final Map<String, Ops> OPERATORS = Map.of("=", Ops.EQ, "!=", Ops.NE, "<", Ops.LT, "<=", Ops.LOE,
			">", Ops.GT, ">=", Ops.GOE);

	private final EntityPath<?> entityPath;

	private final EntityConverter converter;

	private final QueryVariables queryVariables;

	public QuerydslParser(EntityPath<?> entityPath, EntityConverter converter, QueryVariables queryVariables) {
		this.entityPath = entityPath;
		this.converter = converter;
		this.queryVariables = queryVariables;
	}

	public Predicate parsePredicate(String query) {
		if (query == null || query.isBlank())
			return null;
		// Splitting on " or " before " and " makes and bind tighter: "a = 1 and b = 2 or c = 3"
		// gives (a and b) or c.
		return ExpressionUtils.anyOf(Stream.of(query.split(" or ")).map(all -> ExpressionUtils
				.allOf(Stream.of(all.split(" and ")).map(this::parseCondition).toArray(Predicate[]::new)))
				.toArray(Predicate[]::new));
	}

	public OrderSpecifier<?>[] parseSort(String sort) {
		if (sort == null || sort.isBlank())
			return new OrderSpecifier<?>[0];
		// Appending " asc" supplies a default direction: "name" becomes [name, asc], while "salary
		// desc" becomes [salary, desc, asc] and the extra word is ignored.
		return Stream.of(sort.split(",")).map(field -> (field + " asc").trim().split("\\s+"))
				.map(words -> new OrderSpecifier(Order.valueOf(words[1].toUpperCase()), path(words[0])))
				.toArray(OrderSpecifier<?>[]::new);
	}

	private Predicate parseCondition(String condition) {
		var matcher = CONDITION.matcher(condition);
		if (!matcher.matches())
			throw new IllegalArgumentException("No operator in condition: " + condition);
		Path<?> path = path(matcher.group(1));
		Class<?> type = path.getType();
		boolean entity = type.isAnnotationPresent(Entity.class);
		// For "salary > min" the name min is replaced by "4" and converted to int; for "boss = 1",
		// Employee is an entity, so "1" becomes the Long of its @Id field and the converter then
		// yields the entity.
		Object value = DefaultConversionService.getSharedInstance().convert(
				queryVariables.getOrDefault(matcher.group(3), matcher.group(3)), (Class<?>) (entity
						? ReflectionUtils.findField(type, field -> field.isAnnotationPresent(Id.class)).getType() : type));
		return ExpressionUtils.predicate(OPERATORS.get(matcher.group(2)), path,
				ConstantImpl.create(entity ? converter.convert(value, type) : value));
	}

	/**
	 * Each dot-separated name extends the path through a field-validated PathBuilder, so
	 * "boss.name" resolves to employee.boss.name.
	 */
	private Path<?> path(String property) {
		Path<?> path = entityPath;
		for (String name : property.split("\\."))
			path = new PathBuilder<>(path.getType(), path.getMetadata(), PathBuilderValidator.FIELDS).get(name);
		return path;
	}
}
