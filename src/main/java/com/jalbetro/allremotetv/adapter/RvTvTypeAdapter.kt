/*
 * Shows brand logo ids with names looked up in the names map, and highlights the row at position
 * selected. A tap redraws the old and the new row, then reports the new position to onSelect. The
 * selection is a position, not an item, so it stays at the same index when a new list is
 * submitted.
 */
package com.jalbetro.allremotetv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.databinding.RvItemTvTypeBinding

/**
 * Grid of TV brand logos (drawable ids) with their names. One row is selected at a time, the first
 * at start, and
 * onSelect gets the tapped position.
 */
class RvTvTypeAdapter(private val onSelect: (Int) -> Unit) :
    ListAdapter<Int, RvTvTypeAdapter.ViewHolder>(DiffCallback) {
    private var selected = 0
    /**
     * Maps a logo id to a name id; a logo missing from the map is shown with the generic remote
     * name.
     */
    private val names = mapOf(
        R.drawable.im_logo_roku to R.string.remote_for_roku,
        R.drawable.im_logo_lg to R.string.remote_for_lg,
        R.drawable.im_logo_sony to R.string.remote_for_sony,
        R.drawable.im_logo_ss to R.string.remote_for_samsung,
        R.drawable.im_logo_fire_tv to R.string.remote_for_firetv,
        R.drawable.im_android_tv to R.string.remote_for_android_tv
    )

    inner class ViewHolder(val binding: RvItemTvTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RvItemTvTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.ivLogo.setImageResource(getItem(position))
        holder.binding.tvName.setText(names[getItem(position)] ?: R.string.tv_remote)
        holder.binding.viewBody.setBackgroundResource(
            if (position == selected) R.drawable.bg_select_lg else R.drawable.bg_item_device
        )
        holder.binding.root.setOnClickListener {
            val old = selected
            // bindingAdapterPosition is the row's position now, which may differ from the one it
            // had when bound.
            selected = holder.bindingAdapterPosition
            // Both rows are rebound so the old one loses the highlight; for example, tapping row 3
            // while row 0 is selected redraws rows 0 and 3, then calls onSelect(3).
            notifyItemChanged(old)
            notifyItemChanged(selected)
            onSelect(selected)
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<Int>() {
        /**
         * Logo ids are the identity, so the same id listed twice is one item to the diff.
         */
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }
}
