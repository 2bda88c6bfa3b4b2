package foundation.jpa.querydsl;

import java.util.HashMap;

/**
 * The named values that a query may use.
 */
public class QueryVariables extends HashMap<String, Object> {}
