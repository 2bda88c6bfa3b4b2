/*
 * Searches Employee through Hibernate for boss id 1 or salary above the variable min, set to "4".
 * Results are sorted by salary descending, with two per page. The test expects three matches in
 * total, with Dan and Bob on the first page.
 */
package foundation.jpa.querydsl.spring;

import static org.junit.Assert.assertEquals;

import com.querydsl.core.types.dsl.PathBuilder;

import foundation.jpa.querydsl.QueryVariables;

import org.hibernate.cfg.Configuration;
import org.junit.Test;
import org.springframework.data.domain.PageRequest;

public class JpaSearchEngineTest {

	@Test
	public void searchesSortedPageOfMatches() {
		var queryVariables = new QueryVariables();
		queryVariables.put("min", "4");
		var page = new JpaSearchEngine(new Configuration().addAnnotatedClass(Employee.class)
				.buildSessionFactory().createEntityManager()).search(new PathBuilder<>(Employee.class, "employee"),
						"boss = 1 or salary > min", "salary desc", PageRequest.of(0, 2), queryVariables).page();
		assertEquals("[Dan, Bob]", page.map(employee -> employee.name).getContent().toString());
		assertEquals(3, page.getTotalElements());
	}
}
