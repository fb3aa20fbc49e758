package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;

/**
 * One product attribute: a name and its value (both may hold HTML). Defaults are empty strings.
 */
@SuppressWarnings("serial")
public class NameValuePairJSON implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String name;
	private String value;

	public NameValuePairJSON()
	{
		this("", "");
	}

	public NameValuePairJSON(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String toString()
	{
		return "NameValuePairJSON: name[" + name + "]  value[" + value + "]\r\n";
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

}
