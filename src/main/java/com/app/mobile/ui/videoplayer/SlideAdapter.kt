/*
 * Uses each slide's layoutRes as its view type, so onCreateViewHolder receives that layout id and
 * inflates it directly. Binding then puts the slide's imageRes into the slideImage view.
 */
package com.app.mobile.ui.videoplayer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.LayoutStyle

// Pages of the player guide: each slide's layout showing its picture
class SlideAdapter(
    private val context: Context,
    private val slides: List<LayoutStyle>
) : RecyclerView.Adapter<SlideAdapter.SlideHolder>() {

    class SlideHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail at once if a slide layout lacks slideImage.
         */
        val image = view.findViewById<ImageView>(R.id.slideImage)!!
    }

    /**
     * Slides sharing a layoutRes share a view type, so their holders can be recycled between them.
     */
    override fun getItemViewType(position: Int) = slides[position].layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlideHolder(LayoutInflater.from(context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        holder.image.setImageResource(slides[position].imageRes)
    }

    override fun getItemCount() = slides.size
}
