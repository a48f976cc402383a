package payments.zomato.paymentkit.upicollect.view

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import payments.zomato.paymentkit.ui.multiimagetext.MultiImageTextSnippet

/** The page that verifies a UPI address (VPA) before a collect request; [statusTextView] shows how it went. */
class VPAVerificationActivity : AppCompatActivity() {
    var statusTextView: TextView? = null

    /** The heading above the status (the verification's state in words). */
    var vpaStatusHeading: TextView? = null

    /** The message under the status, its amount in bold. */
    var messageTextView: TextView? = null

    /** The notes under the status, one bulleted paragraph each. */
    var messageView: TextView? = null

    /** The snippet of images and text under the notes (shown while the page has one). */
    var snippetView: MultiImageTextSnippet? = null

    /** The progress of the verification's wait (its maximum set as the wait's length arrives). */
    var progressBar: ProgressBar? = null
}
