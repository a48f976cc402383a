package com.zomato.android.zcommons.viewModels

/** The audio player that a screen shares with the list items that play audio. */
interface AudioPlayerInterface
