/*
 * Binds the error footer. It hides the progress bar, shows the exception message and makes the
 * retry button call retry() on the shared HandlePagingItemViewModel.
 */
package jp.co.cyvalia.commonlibrary.ui.paging.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.co.cyvalia.commonlibrary.databinding.ListItemListLoadingStateBinding
import jp.co.cyvalia.commonlibrary.ui.paging.HandlePagingItemViewModel

class ListErrorViewHolder(
    val handlePagingItemViewModel: HandlePagingItemViewModel,
    private val binding: ListItemListLoadingStateBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(error: PagingItem.PagingFooter.Error) {
        binding.listLoadingStateProgressBar.visibility = View.GONE
        // If the exception has no message, the text is set to null and the message view shows
        // nothing.
        binding.listLoadingStateMessage.text = error.exception.message
        binding.listLoadingStateMessage.visibility = View.VISIBLE
        binding.listLoadingStateRetryButton.setOnClickListener { handlePagingItemViewModel.retry() }
    }
}
