package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db

/** A row of the upload queue: its [id], the user's id, when it was queued (seconds), its [type] and the request ([data]). */
class UploadDbEntry(val id: Int, val uid: Int, val timestamp: Long, val type: Int, var data: ByteArray)
