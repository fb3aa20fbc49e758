/*
 * Holds the fields of a login-type server reply, filled in by the JSON mapper through its setters
 * and cached by LoginService. Strings default to empty and flags to false, so a property missing
 * from a reply reads as "" or false instead of null. Serializable lets the cached object be stored
 * or passed whole.
 */
package com.draronix.mobile.service.account.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;

public class LoginJSON extends BaseJSON implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 6872509773214087515L;

	private String accountNbr = "";
	private String cartId = "";
	/**
	 * The item count is kept as text, so callers must parse it before doing any arithmetic.
	 */
	private String cartItemCount = "";
	private String userName = "";
	private String postalCode = "";
	/**
	 * The three mode flags are independent booleans; nothing here stops a reply from setting
	 * several at once.
	 */
	private boolean identityMode = false;
	private boolean loginMode = false;
	private boolean postalMode = false;
	private boolean cartChanged = false;
	private String cartChangedMsg = "";
	private boolean success = false;
	private String invLoc = "";
	private String state = "";

	public String getAccountNbr() {
		return accountNbr;
	}

	public void setAccountNbr(String accountNbr) {
		this.accountNbr = accountNbr;
	}

	public String getCartId() {
		return cartId;
	}

	public void setCartId(String cartId) {
		this.cartId = cartId;
	}

	public String getCartItemCount() {
		return cartItemCount;
	}

	public void setCartItemCount(String cartItemCount) {
		this.cartItemCount = cartItemCount;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public boolean isIdentityMode() {
		return identityMode;
	}

	public void setIdentityMode(boolean identityMode) {
		this.identityMode = identityMode;
	}

	public boolean isLoginMode() {
		return loginMode;
	}

	public void setLoginMode(boolean loginMode) {
		this.loginMode = loginMode;
	}

	public boolean isPostalMode() {
		return postalMode;
	}

	public void setPostalMode(boolean postalMode) {
		this.postalMode = postalMode;
	}

	public boolean isCartChanged() {
		return cartChanged;
	}

	public void setCartChanged(boolean cartChanged) {
		this.cartChanged = cartChanged;
	}

	public String getCartChangedMsg() {
		return cartChangedMsg;
	}

	public void setCartChangedMsg(String cartChangedMsg) {
		this.cartChangedMsg = cartChangedMsg;
	}

	/**
	 * Overrides BaseJSON's accessors so this class's own success field is used; LoginService never
	 * sets it, so its value comes only from the parsed reply.
	 */
	@Override
	public boolean isSuccess() {
		return success;
	}

	@Override
	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getInvLoc() {
		return invLoc;
	}

	public void setInvLoc(String invLoc) {
		this.invLoc = invLoc;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
