/*
 * Lists a fixed set of shortcut sites, each with a name and a drawable icon, and hands the tapped
 * WebPage to onClick. The list is submitted once during construction, so the adapter already has
 * rows before any caller touches it. Diffing goes through WebPageDiffUtil from the ListAdapter
 * base.
 */
package com.jalbetro.allremotetv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.databinding.ItemWebpageBinding
import com.jalbetro.allremotetv.model.WebPage

class AdapterWebPage(
    val context: Context,
    val onClick: (WebPage) -> Unit
) : ListAdapter<WebPage, AdapterWebPage.ViewHolder>(WebPageDiffUtil) {

    /**
     * Because this runs in init, every new instance starts with the same eight entries; a later
     * submitList from outside replaces them rather than adding to them.
     */
    init {
        submitList(getDefaultWebpage())
    }

    /**
     * The order here is the display order, and each URL is handed to the click callback exactly as
     * written, with or without a www prefix or trailing slash.
     */
    private fun getDefaultWebpage(): List<WebPage> {
        return listOf(
            WebPage("Youtube", "https://youtube.com", R.drawable.ic_youtube),
            WebPage("Twitter", "https://twitter.com", R.drawable.ic_twitter),
            WebPage("Tiktok", "https://www.tiktok.com/", R.drawable.ic_tiktok),
            WebPage("Instagram", "https://www.instagram.com/", R.drawable.ic_instagram),
            WebPage("Buzz Video", "https://www.buzzvideos.com/", R.drawable.ic_buzzvideo),
            WebPage("Vimeo", "https://vimeo.com/watch", R.drawable.ic_vimeo),
            WebPage("IMDB", "https://www.imdb.com/", R.drawable.ic_imdb),
            WebPage("Twitch", "https://www.twitch.tv/", R.drawable.ic_twitch),
        )
    }

    inner class ViewHolder(private val binding: ItemWebpageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WebPage) {
            binding.apply {
                tvWebpage.text = item.name
                // iconId must be a drawable resource id; setImageResource loads it on the main
                // thread while the row binds.
                ivIcon.setImageResource(item.iconId)
                root.setOnClickListener { onClick.invoke(item) }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemWebpageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
