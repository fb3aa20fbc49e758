/*
 * Cart-add payload that adds no fields to BaseJSON; the annotation makes Jackson skip unknown JSON
 * properties instead of failing.
 */
package com.draronix.mobile.service.cart.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CartAddMobile extends BaseJSON {
	private static final long serialVersionUID = -1965886549183651565L;
}
