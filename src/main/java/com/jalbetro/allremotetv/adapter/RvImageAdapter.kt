/*
 * Center-cropped photo cells loaded from Media uris. A tap passes the photo together with
 * currentList, so the receiver can page through the same photos. Diffing shares the media callback
 * of the cast queue list.
 */
package com.jalbetro.allremotetv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.databinding.RvItemImageBinding
import com.jalbetro.allremotetv.model.Media

/** Photo grid; a tap gives the photo and the list shown at that moment. */
class RvImageAdapter(
    val clickAction: (Media, MutableList<Media>) -> Unit
) : ListAdapter<Media, RvImageAdapter.ViewHolder>(RvCastImageQueue.MediaDiffCallback()) {

    inner class ViewHolder(val binding: RvItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RvItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.binding.ivImage).load(item.uri).centerCrop().into(holder.binding.ivImage)
        /**
         * currentList is read at tap time, so it reflects the latest submitted list. It is an
         * unmodifiable list despite the MutableList type, so a receiver that changes it must copy
         * it first.
         */
        holder.binding.root.setOnClickListener { clickAction(item, currentList) }
    }
}

