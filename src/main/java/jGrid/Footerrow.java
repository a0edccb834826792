/*
 * Holds a footer row's title settings and a map of cell values keyed by column.
 */
package jGrid;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class Footerrow {
	private String title;
	private String titleRow;
	// Created up front so the getters and setters never see a null map.
	private Map row = new HashMap();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleRow() {
		return titleRow;
	}

	public void setTitleRow(String titleRow) {
		this.titleRow = titleRow;
	}

	public Map getRow() {
		return row;
	}

	// Merges into the current map instead of replacing it, so earlier keys stay unless they are
	// overwritten.
	public void setRow(Map map) {
		this.row.putAll(map);
	}

	public void setRow(String key, Object value) {
		this.row.put(key, value);
	}

}
