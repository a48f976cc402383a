// Stands in for the shipped app's shortened holder (androidx.appcompat.widget.n) of the reviews
// kit's communicator: [f] is the app's, set when the app starts (ZomatoApp).
package androidx.appcompat.widget

import com.zomato.reviewsFeed.ReviewsKitCommunicator

object n {
    @JvmField
    var f: ReviewsKitCommunicator? = null
}
