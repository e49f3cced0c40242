/*
 * Plain AppCompat activity base; useTheme returns true unless a subclass overrides it.
 */
package com.alsania.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    protected boolean useTheme() {
        return true;
    }
}
