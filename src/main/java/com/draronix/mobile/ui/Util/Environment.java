/*
 * A serializable class with no fields or methods.
 */
package com.draronix.mobile.ui.Util;

import java.io.Serializable;

public class Environment implements Serializable {
}
