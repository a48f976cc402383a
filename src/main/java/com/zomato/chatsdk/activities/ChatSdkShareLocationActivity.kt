package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity

/** The chat's screen for sharing a location; its back button leaves it. */
class ChatSdkShareLocationActivity : AppCompatActivity()
