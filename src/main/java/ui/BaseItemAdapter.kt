/*
 * Drives a RecyclerView from BindableItems: each item's layout id doubles as its view type, so
 * onCreateViewHolder inflates that layout and onBindViewHolder lets the item fill it. bindItems
 * wraps a stream so every delivered list replaces the rows before the downstream consumer sees it.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pf.Stream

/**
 * A row of a BaseItemAdapter: the layout that shows it, and how it fills that layout.
 */
interface BindableItem {
    val layout: Int

    fun bind(view: View)
}

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * Shows its items as rows, each in the item's own layout.
 */
open class BaseItemAdapter(var items: List<BindableItem>?) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Once the returned stream is started, each list that the given one delivers becomes the rows.
     */
    fun bindItems(stream: Stream<List<BindableItem>>): Stream<List<BindableItem>> = Stream { onNext ->
        stream.subscribe {
            items = it
            notifyDataSetChanged()
            onNext(it)
        }
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * items is not null here, since getItemCount gives 0 for null and no position is asked for
     * then.
     */
    override fun getItemViewType(position: Int) = items!![position].layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        items!![position].bind(holder.itemView)
    }
}
