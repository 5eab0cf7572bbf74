/*
 * Shows each AppSony as a channel icon loaded by Glide from its icon field, and hands the tapped
 * entry to clickAction. ListAdapter computes list updates through DiffCallback.
 */
package com.jalbetro.allremotetv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.databinding.ItemChannelBinding
import com.jalbetro.allremotetv.sony.model.AppSony

class RvChannelSony (val clickAction: ((app: AppSony) -> Unit)) : ListAdapter<AppSony, RvChannelSony.MainViewHolder>(DiffCallback()) {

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
        Glide.with(holder.mBinding.ivChannel).load(getItem(position).icon).into(holder.mBinding.ivChannel)
        holder.mBinding.ivChannel.setOnClickListener {
            // The item is looked up when tapped, at the row's current position, so it reflects the
            // list at click time.
            clickAction.invoke(getItem(holder.bindingAdapterPosition))
        }
    }

    /**
     * Identity is the title, so two entries that share a title are matched as one item when
     * DiffUtil pairs old and new lists, and equality then decides whether that row is rebound.
     */
    private class DiffCallback : DiffUtil.ItemCallback<AppSony>() {
        override fun areItemsTheSame(oldItem: AppSony, newItem: AppSony): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: AppSony, newItem: AppSony): Boolean {
            return oldItem == newItem
        }
    }

}
