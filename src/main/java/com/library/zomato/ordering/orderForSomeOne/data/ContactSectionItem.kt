package com.library.zomato.ordering.orderForSomeOne.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of the order-for-someone page's contact section (new rows go in after the last one). */
class ContactSectionItem : UniversalRvData
