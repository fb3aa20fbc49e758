/*
 * One cart line as sent to the client, with all prices, quantities and identifiers held as
 * strings, so any number formatting or parsing happens outside this class.
 * InvalidCartDisplayItemMobile extends it and declares its own cartItemError and originalQty
 * fields.
 */
package com.draronix.mobile.service.cart.transfer;

import java.io.Serializable;

public class CartDisplayItemMobile implements Serializable {
	/**
	 * Fixed so that Java serialization of stored instances keeps working; changing it makes
	 * earlier serialized items fail to deserialize.
	 */
	private static final long serialVersionUID = 7337157342065249924L;
    String extendedPrice;
    /**
     * Through an InvalidCartDisplayItemMobile, the overriding accessors read and write the
     * subclass field, so this field stays null there.
     */
    String originalQty;
    String backOrderQty;
    String sellPrice;
    String cartEntryId;
    String customerEnteredSku;
	String description;
    String uom;
    String imageFile;
    
    /**
     * The subclass field of the same name hides this one, so which field a value lands in depends
     * on the runtime type. Java serialization of an item with a non-null error also needs
     * CartItemError to be Serializable.
     */
    protected CartItemError cartItemError; 
    
    
	public String getImageFile() {
		return imageFile;
	}
	public void setImageFile(String imageFile) {
		this.imageFile = imageFile;
	}
	public String getCustomerEnteredSku() {
		return customerEnteredSku;
	}
	public void setCustomerEnteredSku(String customerEnteredSku) {
		this.customerEnteredSku = customerEnteredSku;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getUom() {
		return uom;
	}
	public void setUom(String uom) {
		this.uom = uom;
	}
	public String getCartEntryId() {
		return cartEntryId;
	}
	public void setCartEntryId(String cartEntryId) {
		this.cartEntryId = cartEntryId;
	}
	public String getOriginalQty() {
		return originalQty;
	}
	public void setOriginalQty(String originalQty) {
		this.originalQty = originalQty;
	}
	public String getExtendedPrice() {
		return extendedPrice;
	}
	public void setExtendedPrice(String extendedPrice) {
		this.extendedPrice = extendedPrice;
	}
	public String getSellPrice() {
		return sellPrice;
	}
	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}
	public String getBackOrderQty() {
		return backOrderQty;
	}
	public void setBackOrderQty(String backOrderQty) {
		this.backOrderQty = backOrderQty;
	}
	public CartItemError getCartItemError() {
		return cartItemError;
	}
	public void setCartItemError(CartItemError cartItemError) {
		this.cartItemError = cartItemError;
	}
	
}
