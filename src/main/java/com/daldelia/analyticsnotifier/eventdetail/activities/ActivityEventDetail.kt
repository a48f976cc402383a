package com.daldelia.analyticsnotifier.eventdetail.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows one analytics event (the intent's "event_key" extra) in full. */
class ActivityEventDetail : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setContentView(TextView(this).apply { text = intent.getSerializableExtra("event_key")?.toString() })
    }
}
