/*
 * Declares an empty public class with no fields or methods.
 */
package com.draronix.mobile.ui.cart;

public class CartUpdateListener {
}
