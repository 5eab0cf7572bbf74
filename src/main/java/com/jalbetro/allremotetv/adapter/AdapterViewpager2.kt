/*
 * Feeds the pager from a ListAdapter of Media, loading each page's photo from its uri with Glide.
 * It uses the same diff callback as the cast queue list, so submitting a new list rebinds only the
 * pages that changed.
 */
package com.jalbetro.allremotetv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.databinding.ItemViewpager2Binding
import com.jalbetro.allremotetv.model.Media

/** Pages of the photo cast screen: one full-page photo each. */
class AdapterViewpager2 : ListAdapter<Media, AdapterViewpager2.ViewHolder>(RvCastImageQueue.MediaDiffCallback()) {

    inner class ViewHolder(val binding: ItemViewpager2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemViewpager2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * into() on a reused view replaces that view's earlier request, so a recycled page does
         * not later show the previous photo.
         */
        Glide.with(holder.binding.ivImage).load(getItem(position).uri).into(holder.binding.ivImage)
    }
}
