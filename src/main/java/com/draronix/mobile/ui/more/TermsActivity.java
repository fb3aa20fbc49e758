package com.draronix.mobile.ui.more;

import android.os.Bundle;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

/**
 * Shows the terms of use, opened from the More page's terms button.
 */
public class TermsActivity extends BaseActivity
{
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms);
    }
}
