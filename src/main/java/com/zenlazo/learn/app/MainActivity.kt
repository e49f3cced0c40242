package com.zenlazo.learn.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenlazo.learn.R

/**
 * Hosts the navigation graph (R.id.nav_content_fcv); its start destination is the main screen.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
