package com.zomato.ui.lib.utils.rv.viewrenderer

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.viewModels.AudioPlayerInterface
import com.zomato.android.zcommons.viewModels.AudioRecordingInterface
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.lib.organisms.snippets.instructions.InstructionsSnippetData
import com.zomato.ui.lib.organisms.snippets.instructions.InstructionsSnippetView

/**
 * Draws [InstructionsSnippetData] items as [InstructionsSnippetView]s. The screen's audio recorder
 * and player, its lifecycle owner and activity are kept for the audio instructions; a tap on a
 * snippet scrolls the list to it through [scrollToPosition] and hands its action to [interaction].
 */
class InstructionsSnippetVR(
    val audioRecordingViewModel: AudioRecordingInterface,
    val audioPlayerViewModel: AudioPlayerInterface,
    val lifecycleOwner: LifecycleOwner,
    val activityProvider: () -> Activity?,
    private val interaction: InstructionsSnippetView.Interaction?,
    private val scrollToPosition: (Int) -> Unit
) : UniversalViewRenderer<InstructionsSnippetData>(InstructionsSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = InstructionsSnippetView(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = object : RecyclerView.ViewHolder(view) {}
        view.onTapped = {
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(scrollToPosition)
        }
        return holder
    }

    override fun bindView(item: InstructionsSnippetData, holder: RecyclerView.ViewHolder) {
        (holder.itemView as InstructionsSnippetView).setData(item)
    }
}
