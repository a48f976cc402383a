package com.zomato.android.zcommons.uploadManager

/** Hears of the uploads the app's upload manager runs (a screen that shows their progress implements it). */
interface UploadManagerListener
