/*
 * Receives the JSON for the brand lookups, holding popular brands, all brands and series as three
 * lists. Each list starts out empty, so a default instance returned for an empty response reads as
 * empty rather than null.
 */
package com.draronix.mobile.service.consumable.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON fields are skipped instead of making readValue throw, so extra server fields do not
 * break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InkAndTonerJSON extends BaseJSON implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * A setter replaces the whole list reference rather than adding to the existing list.
	 */
	private List<InkAndTonerDetailJSON> mostPopularBrands = new ArrayList<InkAndTonerDetailJSON>();
	private List<InkAndTonerDetailJSON> allBrands = new ArrayList<InkAndTonerDetailJSON>();
	private List<InkAndTonerDetailJSON> series = new ArrayList<InkAndTonerDetailJSON>();
	
	public List<InkAndTonerDetailJSON> getMostPopularBrands() {
		return mostPopularBrands;
	}
	public void setMostPopularBrands(List<InkAndTonerDetailJSON> mostPopularBrands) {
		this.mostPopularBrands = mostPopularBrands;
	}
	public List<InkAndTonerDetailJSON> getAllBrands() {
		return allBrands;
	}
	public void setAllBrands(List<InkAndTonerDetailJSON> allBrands) {
		this.allBrands = allBrands;
	}
	public List<InkAndTonerDetailJSON> getSeries() {
		return series;
	}
	public void setSeries(List<InkAndTonerDetailJSON> series) {
		this.series = series;
	}
}
