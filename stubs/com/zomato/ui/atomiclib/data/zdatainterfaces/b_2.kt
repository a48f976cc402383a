// Stands for: the shipped app's shortened name of the UI kit's interface for an item that holds
// its image and title ready for a view.
package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** An item whose image and title, made ready for a view, are set after parsing. */
interface b_2 {
    var zImageData: ZImageData?
    var zTitleData: ZTextData?
}
