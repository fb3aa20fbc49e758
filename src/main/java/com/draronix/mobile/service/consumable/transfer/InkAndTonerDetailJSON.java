package com.draronix.mobile.service.consumable.transfer;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * One brand (or series) entry of the ink and toner brand lists: its id and its description, which
 * may hold HTML.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InkAndTonerDetailJSON implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String description;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
