/*
 * Base ListAdapter for paged lists, where each row is either content or a footer at the end: a
 * loading spinner, or an error with a retry button. View types -1 and -2 are kept for the two
 * footers. The adapter creates and binds the footer holders itself and passes every other view
 * type to the subclass hooks. The error footer's retry button calls the HandlePagingItemViewModel
 * given to the constructor. Diffing goes through PagingItemCallback, which lets the subclass
 * decide whether two content items are the same.
 */
package jp.co.cyvalia.commonlibrary.ui.paging.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import jp.co.cyvalia.commonlibrary.databinding.ListItemListLoadingStateBinding
import jp.co.cyvalia.commonlibrary.ui.paging.HandlePagingItemViewModel

abstract class BasePagingAdapter<T> constructor(
    diffUtil: PagingItemCallback<T>,
    private val handlePagingItem: HandlePagingItemViewModel
) :
    ListAdapter<PagingItem<T>, RecyclerView.ViewHolder>(diffUtil) {
    /**
     * Reserved footer view types; a subclass may use any other Int for its content rows.
     */
    companion object {
        const val VIEW_TYPE_LOADING = -1
        const val VIEW_TYPE_ERROR = -2
    }

    /**
     * Footer items are mapped before the subclass is asked. A subclass that returns -1 or -2 for a
     * content row gets an IllegalArgumentException as soon as RecyclerView asks for that row's
     * type.
     */
    final override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PagingItem.PagingFooter.Error -> VIEW_TYPE_ERROR
            PagingItem.PagingFooter.Loading -> VIEW_TYPE_LOADING
            else -> {
                // Content view types must not collide with the footer view types
                getPagingItemViewType(position).also { type ->
                    when (type) {
                        VIEW_TYPE_ERROR -> {
                            throw IllegalArgumentException("ViewType[${type}]はエラーのViewTypeとして定義済みです.")
                        }
                        VIEW_TYPE_LOADING -> {
                            throw IllegalArgumentException("ViewType[${type}]は読み込み中のViewTypeとして定義済みです.")
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatch is by holder class, not by item. This works because onCreateViewHolder builds a
     * ListErrorViewHolder only for VIEW_TYPE_ERROR, which getItemViewType returns only for Error
     * items.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PageLoadingViewHolder -> holder.bind()

            is ListErrorViewHolder -> {
                val item = getItem(position)
                // The cast holds because only Error items get the error view type and so a
                // ListErrorViewHolder.
                holder.bind(item as PagingItem.PagingFooter.Error)
            }

            else -> {
                onBindContentsViewHolder(holder, position)
            }
        }
    }

    /**
     * Both footers inflate the same loading-state layout. Each holder's bind() then sets which of
     * its views are shown.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                PageLoadingViewHolder(
                    ListItemListLoadingStateBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
            }

            VIEW_TYPE_ERROR -> {
                ListErrorViewHolder(
                    handlePagingItem, ListItemListLoadingStateBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
            }

            else -> {
                onCreateContentViewHolder(parent, viewType)
            }
        }
    }

    /**
     * The default of 0 lets a subclass with a single content layout skip the override.
     */
    open fun getPagingItemViewType(position: Int): Int {
        return 0
    }

    abstract fun onBindContentsViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun onCreateContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    /**
     * Subclasses implement only arePagingItemsTheSame for content. Footer identity and content
     * equality are fixed here.
     */
    abstract class PagingItemCallback<T> : DiffUtil.ItemCallback<PagingItem<T>>() {
        abstract fun arePagingItemsTheSame(oldContent: T, newContent: T): Boolean

        @Suppress("UNCHECKED_CAST")
        final override fun areItemsTheSame(oldItem: PagingItem<T>, newItem: PagingItem<T>): Boolean {
            return if (oldItem is PagingItem.Content<*> && newItem is PagingItem.Content<*>) {
                // The casts are unchecked because T is erased; both values are content items of
                // the list's element type.
                arePagingItemsTheSame(oldItem.content as T, newItem.content as T)
            } else {
                // A content item never matches a footer. A Loading matches a Loading, and an Error
                // matches any Error whatever its exception, so a new error replaces the old footer
                // in place.
                return (oldItem is PagingItem.PagingFooter.Loading && newItem is PagingItem.PagingFooter.Loading) || (oldItem is PagingItem.PagingFooter.Error && newItem is PagingItem.PagingFooter.Error)
            }
        }

        final override fun areContentsTheSame(oldItem: PagingItem<T>, newItem: PagingItem<T>): Boolean {
            // Content and Error do not override equals, so this compares references. A new Content
            // instance with the same data still counts as changed and is rebound, while the single
            // Loading object always equals itself.
            return oldItem == newItem
        }
    }
}
