/*
 * Fixed set of record actions, each with a numeric id, a one-letter string id and a readable
 * description. findByStrId turns a string id back into an entry and falls back to UNDEFINED when
 * nothing matches.
 */
package com.draronix.mobile.service.util;

public enum ActionType {

	/************************************************************************************************************
	 * 
	 * ENUM ENTRIES
	 * 
	 ************************************************************************************************************/

	// ID NUM, ID Str, Description
	DELETE(1, "D", "Delete"), 
	UPDATE(2, "U", "Update"), 
	ADD(3, "A", "Add"), 
	/**
	 * EDIT and GET both carry numId 4, so the numeric id does not single out one entry; only the
	 * string id does.
	 */
	EDIT(4, "E", "Edit"),
	GET(4, "G", "Get"), 
	/**
	 * The fallback returned by findByStrId for null or unknown ids.
	 */
	UNDEFINED(-1, "", "UNDEFINED");

	/************************************************************************************************************
	 * 
	 * FIELDS
	 * 
	 ************************************************************************************************************/

	private final int numId;
	private final String strId;
	private final String description;

	/************************************************************************************************************
	 * 
	 * CONSTRUCTORS
	 * 
	 ************************************************************************************************************/

	ActionType(int numId, String idStr, String description) {
		this.numId = numId;
		this.strId = idStr;
		this.description = description;
	}

	/************************************************************************************************************
	 * 
	 * GETTERS
	 * 
	 ************************************************************************************************************/

	public boolean equals(ActionType actionType) {
		// Overloads rather than overrides Object.equals, comparing by identity; enum constants are
		// singletons, so this matches ==.
		return actionType == this;
	}

	public int getNumId() {
		return numId;
	}

	public String getStrId() {
		return strId;
	}

	public String getDescription() {
		return description;
	}

	/************************************************************************************************************
	 * 
	 * STATIC LOOKUP
	 * 
	 ************************************************************************************************************/

	public static ActionType findByStrId(String strId) {
		// Stays UNDEFINED when strId is null or no entry matches.
		ActionType returnType = UNDEFINED;

		if (strId != null) {
			// Scans in declaration order and stops at the first match; e.g. "U" gives UPDATE,
			// while "X" gives UNDEFINED.
			for (ActionType t : values()) {
				if (t.getStrId().equals(strId)) {
					returnType = t;
					break;
				}
			}
		}
		return returnType;
	}
}
