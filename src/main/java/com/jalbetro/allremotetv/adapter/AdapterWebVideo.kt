/*
 * Binds MediaModel items to rows with a Glide thumbnail, title and url, and passes the tapped
 * row's item to onClick. The diff treats the url as identity, so a changed title or thumbnail for
 * the same url rebinds the existing row instead of replacing it.
 */
package com.jalbetro.allremotetv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.databinding.ItemWebVideoBinding
import com.jalbetro.allremotetv.model.MediaModel

/** Videos found on a web page: thumbnail, title and link; a tap hands the video to onClick. */
class AdapterWebVideo(val onClick: (MediaModel) -> Unit) :
    ListAdapter<MediaModel, AdapterWebVideo.ViewHolder>(WebVideoDiffUtil) {

    inner class ViewHolder(private val binding: ItemWebVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MediaModel) {
            binding.apply {
                tvTitle.text = item.mediaTitle
                tvInfo.text = item.url
                Glide.with(root.context)
                    .load(item.thumbUrl)
                    .placeholder(R.drawable.ic_play_video)
                    .into(ivHolder)
                // Set on every bind, so a recycled row reports the item it shows now.
                root.setOnClickListener { onClick(item) }
            }
        }
    }

    object WebVideoDiffUtil : DiffUtil.ItemCallback<MediaModel>() {
        /**
         * The url identifies a row; equality of the whole model decides whether it is rebound.
         */
        override fun areItemsTheSame(oldItem: MediaModel, newItem: MediaModel) = oldItem.url == newItem.url
        override fun areContentsTheSame(oldItem: MediaModel, newItem: MediaModel) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemWebVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
