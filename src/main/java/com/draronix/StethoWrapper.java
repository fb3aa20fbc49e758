/*
 * Empty static hooks: addInterceptor and initialize both return without doing anything.
 */
package com.draronix;

import android.content.Context;

public class StethoWrapper {
  public static void addInterceptor() {
  }

  public static void initialize(Context context) {
//    Do nothing
  }
}
