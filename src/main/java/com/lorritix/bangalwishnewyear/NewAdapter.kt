/*
 * Fills a list with one freshly inflated R.layout.sampleview row per string in title, setting that
 * row's titleapp TextView to the string at the row's position.
 */
package com.lorritix.bangalwishnewyear

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class NewAdapter(private val context: Activity, private val title: Array<String>)
 : ArrayAdapter<String>(context, R.layout.sampleview, title) {

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val layoutInflater= context.layoutInflater
        // The view argument is not reused, so every call builds a new row.
        val rowView=layoutInflater.inflate(R.layout.sampleview,null,true)
        val etxtTitle:TextView=rowView.findViewById(R.id.titleapp)
        etxtTitle.text=title[position]
        return rowView
    }
}
