package com.draronix.mobile.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Screen that MainActivity's native exception handler opens in place of the crashed React Native
 * screen. It shows R.string.critical_error; Back leaves it.
 */
public class CustomErrorDialog extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView message = new TextView(this);
    message.setText(R.string.critical_error);
    setContentView(message);
  }
}
