package com.zomato.library.locations.share

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Saves an address that someone shared: its rows, a shimmer while it loads, and the save button. */
class SaveSharedAddressActivity : AppCompatActivity() {

    /** The screen's views. */
    class Binding(val root: LinearLayout) {
        /** The page's title (e.g. who shared the address). */
        val titleText: ZTextView = ZTextView(root.context).also { root.addView(it) }
        val shimmerView: ShimmerView = ShimmerView(root.context).also { root.addView(it) }
        val recyclerView: RecyclerView = RecyclerView(root.context).also { root.addView(it) }
        val actionButton: ZButton = ZButton(root.context).also { root.addView(it) }
    }

    /** Closes the screen from its close button. */
    inner class Host {
        fun onCloseButtonClicked() = finish()
    }

    var binding: Binding? = null
    var adapter: UniversalAdapter? = null
    val host = Host()

    /** The page's save state: the save button puts it to [SaveSharedAddressState.Loading]. */
    class SaveAddressViewModel {
        val saveStateLiveData = MutableLiveData<SaveSharedAddressState>()

        fun onSaveAddrButtonClicked() {
            saveStateLiveData.value = SaveSharedAddressState.Loading
        }
    }

    private val saveAddressViewModel = SaveAddressViewModel()

    fun getSaveAddressViewModel(): SaveAddressViewModel = saveAddressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = Binding(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL })
        adapter = UniversalAdapter().also {
            views.recyclerView.layoutManager = LinearLayoutManager(this)
            views.recyclerView.adapter = it
        }
        binding = views
        setContentView(views.root)
    }
}
