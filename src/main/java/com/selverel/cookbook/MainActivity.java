package com.selverel.cookbook;

import com.alsania.base.BaseActivity;

/**
 * The main screen the splash, the intro and the plan screens return to.
 */
public class MainActivity extends BaseActivity {
}
