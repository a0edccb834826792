/*
 * Pairs a JqGrid with a GridDao. Each constructor builds a default for whichever part it is not
 * given.
 */
package jGrid;

import jGrid.gridUtil.GridDao;

public class JqueryGrid {

	/* 指定的grid组件*/
	private JqGrid grid = null;
	private GridDao dao = null;

	public JqueryGrid(String title) {
		// This constructor passes true to JqGrid, while the dao-only constructor uses the
		// no-argument JqGrid.
		grid = new JqGrid(true);
		dao = new GridDao();
	}

	public JqueryGrid(JqGrid grid, GridDao dao) {
		this.grid = grid;
		this.dao = dao;
	}

	public JqueryGrid(JqGrid grid) {
		this.grid = grid;
		this.dao = new GridDao();
	}

	public JqueryGrid(GridDao dao) {
		this.grid = new JqGrid();
		this.dao = dao;
	}

	public JqGrid getGrid() {
		return this.grid;
	}

	public GridDao getDao() {
		return this.dao;
	}

}
