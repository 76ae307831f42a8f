/*
 * Binds Product items into the layout id it is constructed with, which must contain imageView and
 * txtTitle; GridViewAdapter uses it unchanged for the grid.
 */
package com.lorritix.bangalwishnewyear

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.firstdream.hiimarman.Product

/**
 * Shows each Product's icon and title in the row layout it is given.
 */
open class ListViewAdapter(context: Context, private val resource: Int, products: List<Product>) :
    ArrayAdapter<Product>(context, resource, products) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val product = getItem(position)!!
        // Both views are set on every call, so a recycled row never keeps its previous item's icon
        // or title.
        view.findViewById<ImageView>(R.id.imageView).setImageResource(product.imageId)
        view.findViewById<TextView>(R.id.txtTitle).text = product.title
        return view
    }
}
