/*
 * Shows a list of Media items as Glide-loaded thumbnails and highlights the row whose position
 * equals current; when isImage is false each row also shows its duration text. Taps report the
 * bound position through onClick, and updateCheckIcon moves the highlight. Submitted lists are
 * diffed by id first, then by full equality.
 */
package com.jalbetro.allremotetv.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.databinding.ItemCastImageBinding
import com.jalbetro.allremotetv.model.Media
import com.jalbetro.allremotetv.utils.visible

class RvCastImageQueue(var isImage: Boolean, var current: Int, val onClick: (Int) -> Unit) :
    ListAdapter<Media, RvCastImageQueue.ViewHolder>(MediaDiffCallback()) {

    inner class ViewHolder(val binding: ItemCastImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCastImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches set a background because holders are recycled, so dropping the else would
        // leave a stale highlight on another row.
        if (position == current) {
            holder.binding.flContainer.setBackgroundResource(R.drawable.bg_image)
        } else {
            holder.binding.flContainer.setBackgroundColor(Color.TRANSPARENT)
        }
        if (!isImage) {
            holder.binding.tvDuration.visible()
            holder.binding.tvDuration.text = getItem(position).duration
        }
        Glide.with(holder.binding.root.context).load(getItem(position).uri).into(holder.binding.ivImage)
        holder.binding.root.setOnClickListener {
            onClick.invoke(position)
        }
    }

    fun updateCheckIcon(position: Int) {
        current = position
        // Every row is rebound, since both the previously marked row and the new one must change
        // their background.
        notifyDataSetChanged()
    }

    class MediaDiffCallback : DiffUtil.ItemCallback<Media>() {
        /**
         * A matching id makes DiffUtil treat the entries as one item, and areContentsTheSame then
         * decides whether that row is rebound.
         */
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem == newItem
        }
    }
}
