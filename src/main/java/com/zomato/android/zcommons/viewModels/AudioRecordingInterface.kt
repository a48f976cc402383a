package com.zomato.android.zcommons.viewModels

/** The audio recorder that a screen shares with the list items that record audio. */
interface AudioRecordingInterface
