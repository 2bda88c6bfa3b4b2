/*
 * Test entity whose self-referencing boss exercises entity-valued query conditions.
 */
package foundation.jpa.querydsl.spring;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Employee {

	@Id
	Long id;

	String name;

	int salary;

	@ManyToOne
	Employee boss;
}
