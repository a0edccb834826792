/*
 * Checks that a JqueryGrid comes with a grid and a DAO, and that Footerrow.setRow with a map
 * merges into the existing row.
 */
package jGrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class JqueryGridTest {

	@Test
	public void gridHasDaoAndFooterRowMerges() {
		JqueryGrid grid = new JqueryGrid("orders");
		assertNotNull(grid.getGrid());
		assertNotNull(grid.getDao());

		Footerrow footer = new Footerrow();
		footer.setRow("total", 10);
		footer.setRow("count", 2);
		Map<String, Object> more = new HashMap<String, Object>();
		more.put("total", 12);
		more.put("avg", 6);
		// "total" is overwritten by 12, "count" stays at 2 and "avg" is added, giving the three
		// expected entries.
		footer.setRow(more);
		Map<String, Object> expected = new HashMap<String, Object>();
		expected.put("total", 12);
		expected.put("count", 2);
		expected.put("avg", 6);
		assertEquals(expected, footer.getRow());
	}
}
