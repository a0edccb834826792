/*
 * Bean for one grid search condition. It holds the field name, operator code and value as plain
 * strings, without checking them.
 */
package jGrid;

public class Rules {
	private String field;
	private String op;
	private String data;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
