/*
 * Shows a list of languages with one highlighted row and reports taps through an OnClickListener.
 * Callers fill the list with updateData and move the highlight with updatePosition, and both
 * redraw every row. The highlighted index lives in a companion object, so it is shared by all
 * instances and keeps its value when a new adapter is created.
 */
package com.jalbetro.allremotetv.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.model.Language

class LanguageAdapter(val onClickListener: OnClickListener) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
 companion object {
  /**
   * Starts at 0, so the first row is highlighted until updatePosition is called; an index past the
   * end of the list highlights nothing.
   */
  var selected: Int = 0
 }
 /**
  * updateData copies into this list instead of keeping the caller's, so later changes to the
  * argument do not reach the adapter.
  */
 var languageList = ArrayList<Language>()

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
   var img = itemView.findViewById<ImageView>(R.id.language_icon)
   var name = itemView.findViewById<TextView>(R.id.language_name)
   var row = itemView.findViewById<LinearLayout>(R.id.language)
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
   val inflater = LayoutInflater.from(parent.context)
  return ViewHolder(
   inflater.inflate(
    R.layout.rcv_language,
    parent, false
   )
  )
  }

 fun updateData(data: ArrayList<Language>) {
        languageList.clear()
        languageList.addAll(data)
        notifyDataSetChanged()
    }
 /**
  * Only moves the highlight; the click handler does not call this itself, so the caller must pass
  * the tapped position here.
  */
 fun updatePosition(position: Int) {
  selected = position
  notifyDataSetChanged()
 }

  @SuppressLint("NotifyDataSetChanged")
  override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
    val item = languageList[position]
   if (selected == position) {
    holder.row.setBackgroundResource(R.drawable.bg_choselanguage)
   } else {
    holder.row.setBackgroundResource(R.drawable.bg_language_df)
   }
    holder.name.text = item.name
   // Keeps the name on one unwrapped line and marks the view selected, which a TextView needs
   // before a marquee can run.
   holder.name.setHorizontallyScrolling(true)
   holder.name.isSelected = true
    Glide.with(holder.img).load(languageList[position].img).into(holder.img)
    holder.itemView.setOnClickListener {
   // Reports the position captured at bind time, which stays current because every data change in
   // this adapter redraws all rows.
   onClickListener.onClickListener(position,item)
    }

 }

  override fun getItemCount(): Int {
    return languageList.size
  }

 interface OnClickListener {
  fun onClickListener(position: Int, language: Language)
 }
}
