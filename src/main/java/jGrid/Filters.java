/*
 * Bean for a grid search filter: the group operator plus rules kept as one unparsed string.
 */
package jGrid;

public class Filters {
	private String groupOp;
	private String rules;

	public String getGroupOp() {
		return groupOp;
	}

	public void setGroupOp(String groupOp) {
		this.groupOp = groupOp;
	}

	public String getRules() {
		return rules;
	}

	public void setRules(String rules) {
		this.rules = rules;
	}

}
