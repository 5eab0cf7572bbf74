/*
 * Glide loads each item's uri as a center-cropped thumbnail; the duration text is shown as stored
 * in the item, not computed here. Diffing uses the cast queue's media callback.
 */
package com.jalbetro.allremotetv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.databinding.RvItemVideoBinding
import com.jalbetro.allremotetv.model.Media

/** Video grid with durations; a tap gives the video and the list shown at that moment. */
class RvVideoAdapter(
    val clickAction: (Media, MutableList<Media>) -> Unit
) : ListAdapter<Media, RvVideoAdapter.ViewHolder>(RvCastImageQueue.MediaDiffCallback()) {

    inner class ViewHolder(val binding: RvItemVideoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RvItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.binding.ivImage).load(item.uri).centerCrop().into(holder.binding.ivImage)
        holder.binding.tvDuration.text = item.duration
        /**
         * currentList is read when the row is tapped, so the receiver gets the latest submitted
         * list. It is unmodifiable, so copy it before changing it.
         */
        holder.binding.root.setOnClickListener { clickAction(item, currentList) }
    }
}
