package com.application.zomato.user.expertDetail.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** An expert's page for a locality: the expert's name and the locality, from the extras it is opened with. */
class ExpertStoryListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = listOfNotNull(intent.getStringExtra("expertise_user_name"), intent.getStringExtra("expertise_subzone_name")).joinToString(" · ")
        })
    }
}
