package com.zomato.ui.atomiclib.utils

import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** Binds [zTextData] to this text view (see [AtomicViewUtils.setTextData]). */
fun TextView?.setData(zTextData: ZTextData?) = AtomicViewUtils.setTextData(this, zTextData)

/** Binds [zTextData] / [textData] to this text view (see [AtomicViewUtils.setTextData]). */
fun TextView?.setTextData(zTextData: ZTextData?) = AtomicViewUtils.setTextData(this, zTextData)
fun TextView?.setTextData(textData: TextData?) = AtomicViewUtils.setTextData(this, textData)

/** Shows [imageData] in this image view (see [AtomicViewUtils.setImageData]). */
fun ImageView?.setImageData(imageData: ImageData?, placeholderRes: Int?) =
    AtomicViewUtils.setImageData(this, imageData, placeholderRes)
