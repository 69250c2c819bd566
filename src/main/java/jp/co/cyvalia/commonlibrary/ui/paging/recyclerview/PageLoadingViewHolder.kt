/*
 * Binds the loading footer by showing only the progress bar and hiding the message and the retry
 * button of the shared layout.
 */
package jp.co.cyvalia.commonlibrary.ui.paging.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.co.cyvalia.commonlibrary.databinding.ListItemListLoadingStateBinding

class PageLoadingViewHolder(val binding: ListItemListLoadingStateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.listLoadingStateProgressBar.visibility = View.VISIBLE
        binding.listLoadingStateMessage.visibility = View.GONE
        binding.listLoadingStateRetryButton.visibility = View.GONE
    }
}
