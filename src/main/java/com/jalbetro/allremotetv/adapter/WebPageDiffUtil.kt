/*
 * Diff rules for WebPage lists: the url identifies a page, and equals decides whether that page's
 * row is rebound.
 */
package com.jalbetro.allremotetv.adapter

import androidx.recyclerview.widget.DiffUtil

import com.jalbetro.allremotetv.model.WebPage

object WebPageDiffUtil : DiffUtil.ItemCallback<WebPage>() {
    override fun areItemsTheSame(oldItem: WebPage, newItem: WebPage) = oldItem.url == newItem.url
    override fun areContentsTheSame(oldItem: WebPage, newItem: WebPage) = oldItem == newItem
}
