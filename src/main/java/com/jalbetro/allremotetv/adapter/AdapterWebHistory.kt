/*
 * Shows saved web history entries in a RecyclerView: each row gets the entry's title and URL, a
 * site icon loaded through Glide, and two tap targets that report back through one callback. The
 * Boolean passed to onClick tells the caller which target fired, true for the delete icon and
 * false for the whole row. List updates are diffed by URL, so entries are matched by their
 * address.
 */
package com.jalbetro.allremotetv.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.databinding.ItemWebHistoryBinding
import com.jalbetro.allremotetv.model.WebHistory
import java.net.URI

class AdapterWebHistory(
    val onClick: (WebHistory, Boolean) -> Unit
) : ListAdapter<WebHistory, AdapterWebHistory.ViewHolder>(
    WebHistoryDiffUtil
) {
    inner class ViewHolder(private val binding: ItemWebHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: WebHistory) {
            binding.apply {
                tvTitle.text = item.name
                tvUrl.text = item.url
                // YouTube addresses get a fixed favicon; every other address gets favicon.ico
                // appended to the parent location that getParent computes from the URL.
                val icon = if (item.url.contains("youtube.com")) {
                    "https://www.youtube.com/s/desktop/ef1623de/img/favicon_32x32.png"
                } else {
                    "${item.url.getParent()}/favicon.ico"

                }
                Glide
                    .with(root.context)
                    .load(icon)
                    .into(ivWebIcon)
                // Both listeners capture the item bound at this moment, so a recycled holder
                // reports whichever item it was last bound to.
                ivDelete.setOnClickListener { onClick.invoke(item, true) }
                root.setOnClickListener { onClick.invoke(item, false) }

            }
        }

    }

    object WebHistoryDiffUtil : DiffUtil.ItemCallback<WebHistory>() {
        /**
         * Identity is the URL alone, so two entries with the same URL but different names count as
         * one item whose contents changed.
         */
        override fun areItemsTheSame(oldItem: WebHistory, newItem: WebHistory): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: WebHistory, newItem: WebHistory): Boolean {
            // Uses WebHistory's equals; any difference it reports makes the row rebind in place.
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemWebHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

     fun String.getParent(): String {
        val uri = URI(this)
        val parentPath: String = if (uri.path != null) {
            if (uri.path.endsWith("/")) {
                ".."
            } else {
                "."
            }
        } else {
            "."
        }
        return uri.resolve(parentPath).toString()
    }
}
