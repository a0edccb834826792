package jGrid;

/**
 * The grid component that JqueryGrid pairs with a GridDao.
 */
public class JqGrid {
	/* whether the grid shows a footer row, whose data Footerrow holds */
	private boolean footerrow = false;

	/**
	 * Builds a grid without a footer row.
	 */
	public JqGrid() {

	}

	public JqGrid(boolean footerrow) {
		this.footerrow = footerrow;
	}

}
