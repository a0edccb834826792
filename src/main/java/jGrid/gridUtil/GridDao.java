package jGrid.gridUtil;

/**
 * The data access object that JqueryGrid pairs with a JqGrid.
 */
public class GridDao {

	/**
	 * The class has no fields, so nothing is set up here.
	 */
	public GridDao() {

	}

}
