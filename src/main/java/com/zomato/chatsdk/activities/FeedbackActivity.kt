package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity

/** The chat's feedback page; its back arrow goes back. */
class FeedbackActivity : AppCompatActivity()
