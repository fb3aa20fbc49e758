/*
 * Receives the model-search response as separate lists of ink types and printer models. Both lists
 * start empty, so the default object returned for an empty response has no nulls.
 */
package com.draronix.mobile.service.consumable.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InkTypeModelInfoMobile extends BaseJSON implements Serializable {

	private static final long serialVersionUID = -8270815214670127441L;
	
	private List<NavigableItemMobile> types = new ArrayList<NavigableItemMobile>();
	private List<NavigableItemMobile> models = new ArrayList<NavigableItemMobile>();
	
	public List<NavigableItemMobile> getTypes() {
		return types;
	}
	public void setTypes(List<NavigableItemMobile> types) {
		this.types = types;
	}
	public List<NavigableItemMobile> getModels() {
		return models;
	}
	public void setModels(List<NavigableItemMobile> models) {
		this.models = models;
	}
}
