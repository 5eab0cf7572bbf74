/*
 * Shows each App as a channel icon loaded by Glide from its small icon art URI, and hands the
 * tapped App to clickAction. ListAdapter computes list updates in the background through
 * DiffCallback.
 */
package com.jalbetro.allremotetv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.api.App
import com.jalbetro.allremotetv.databinding.ItemChannelBinding

class RvChannelFireTVAdapter (val clickAction: ((app: App) -> Unit)) : ListAdapter<App, RvChannelFireTVAdapter.MainViewHolder>(DiffCallback()) {

    inner class MainViewHolder(val mBinding: ItemChannelBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(
            ItemChannelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        Glide.with(holder.mBinding.ivChannel).load(getItem(position).iconArtSmallUri).into(holder.mBinding.ivChannel)
        holder.mBinding.ivChannel.setOnClickListener {
            // The item is looked up when tapped, at the row's current position, so it reflects the
            // list at click time.
            clickAction.invoke(getItem(holder.bindingAdapterPosition))
        }
    }

    /**
     * Items match by appId and are compared by equality; for example, the same appId with a new
     * icon URI counts as the same item with changed contents, so only that row is rebound rather
     * than removed and reinserted.
     */
    private class DiffCallback : DiffUtil.ItemCallback<App>() {
        override fun areItemsTheSame(oldItem: App, newItem: App): Boolean {
            return oldItem.appId == newItem.appId
        }

        override fun areContentsTheSame(oldItem: App, newItem: App): Boolean {
            return oldItem == newItem
        }
    }

}
