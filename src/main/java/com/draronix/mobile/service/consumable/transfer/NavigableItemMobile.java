package com.draronix.mobile.service.consumable.transfer;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * One device type or model of an ink and toner brand: its id, description, the link that leads to
 * its matching cartridges and how many items it holds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NavigableItemMobile implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String description;
	private String link;
	private int hitCount;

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
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public int getHitCount() {
		return hitCount;
	}
	public void setHitCount(int hitCount) {
		this.hitCount = hitCount;
	}
}
