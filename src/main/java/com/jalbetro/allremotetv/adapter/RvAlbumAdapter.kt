/*
 * Shows NewAlbum entries as grid cells with the first item's uri as a center-cropped cover, the
 * name and the item count. A tap hands the album's whole media list to clickAction.
 */
package com.jalbetro.allremotetv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.databinding.RvItemAlbumBinding
import com.jalbetro.allremotetv.model.Media
import com.jalbetro.allremotetv.model.NewAlbum

/** Album grid: cover (first item), name and count; a tap gives the album's items. */
class RvAlbumAdapter(
    val clickAction: (List<Media>) -> Unit
) : ListAdapter<NewAlbum, RvAlbumAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: RvItemAlbumBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RvItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val album = getItem(position)
        /**
         * An empty album gives Glide a null model instead of failing on the first item.
         */
        Glide.with(holder.binding.ivImage).load(album.mediaItems.firstOrNull()?.uri).centerCrop()
            .into(holder.binding.ivImage)
        holder.binding.tvName.text = album.name
        holder.binding.tvCount.text = album.mediaItems.size.toString()
        holder.binding.root.setOnClickListener { clickAction(album.mediaItems) }
    }

    private object DiffCallback : DiffUtil.ItemCallback<NewAlbum>() {
        /**
         * Albums are matched by name, so two albums sharing a name count as the same item to the
         * diff.
         */
        override fun areItemsTheSame(oldItem: NewAlbum, newItem: NewAlbum) = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: NewAlbum, newItem: NewAlbum) = oldItem == newItem
    }
}
