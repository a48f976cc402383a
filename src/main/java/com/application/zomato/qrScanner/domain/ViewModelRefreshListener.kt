package com.application.zomato.qrScanner.domain

import android.view.View
import androidx.lifecycle.ViewModel
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel

/**
 * The refresh button of a page's no-content view: its view model loads the page again. [kind] 1:
 * the cover photos page.
 */
class ViewModelRefreshListener(val viewModel: ViewModel, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (viewModel as CoverPhotosViewModel).loadCoverPhotos()
        }
    }
}
