/*
 * Lists audio Media items with name and duration, and on a tap passes both the tapped item and the
 * adapter's current list to clickAction. Items are matched by id when a new list is diffed, so a
 * changed name or duration rebinds the existing row instead of replacing it.
 */
package com.jalbetro.allremotetv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalbetro.allremotetv.databinding.RvItemAudioBinding
import com.jalbetro.allremotetv.model.Media

class RvAudioAdapter (
    val clickAction: (Media, MutableList<Media>) -> Unit
) : ListAdapter<Media, RvAudioAdapter.MainViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = RvItemAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)

    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val file = getItem(position)

        holder.binding.apply {
            tvDuration.text = file.duration
            tvName.text = file.name
            this.root.setOnClickListener {
                // currentList is read when the row is tapped, not when it is bound, so the
                // callback receives the most recently submitted list.
                clickAction.invoke(file, currentList)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Media>() {
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
            // Same id means same file; any change to its other fields is then caught by
            // areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem == newItem
        }
    }

    inner class MainViewHolder(val binding: RvItemAudioBinding) :
        RecyclerView.ViewHolder(binding.root)
}
