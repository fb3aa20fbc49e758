package com.draronix.mobile.service.catalog.transfer;

/**
 * Type-safe enumeration of the levels of the browse hierarchy. strId is the level code the server
 * sends in HierarchyDetailJSON.level and HierarchyDetailParentJSON.level; level is the depth
 * (1 = departments, 2 = categories, 3 = types).
 */
public enum HierarchyLevel
{
	ROOT("ROOT", 0),
	DEPARTMENT("DEPARTMENT", 1),
	CATEGORY("CATEGORY", 2),
	TYPE("TYPE", 3),
	UNDEFINED("UNDEFINED", -1);

	private String strId;
	private int level;

	private HierarchyLevel(String strId, int level)
	{
		this.strId = strId;
		this.level = level;
	}

	public String getStrId()
	{
		return strId;
	}

	public int getLevel()
	{
		return level;
	}

	/**
	 * Returns the level code, so it can be compared with the level strings of the server.
	 */
	public String toString()
	{
		return strId;
	}

	/**
	 * Matches on strId, case-sensitive. Null or unknown input returns UNDEFINED, never null.
	 */
	public static HierarchyLevel findByStrId(String value)
	{
		for (HierarchyLevel eLevel : HierarchyLevel.values())
		{
			if (eLevel.strId.equals(value))
				return eLevel;
		}
		return HierarchyLevel.UNDEFINED;
	}
}
