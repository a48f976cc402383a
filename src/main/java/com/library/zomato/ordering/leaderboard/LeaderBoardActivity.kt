package com.library.zomato.ordering.leaderboard

import androidx.appcompat.app.AppCompatActivity

/** The leaderboard screen; its close button finishes it. */
class LeaderBoardActivity : AppCompatActivity()
