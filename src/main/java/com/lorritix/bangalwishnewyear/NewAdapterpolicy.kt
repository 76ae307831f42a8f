/*
 * Fills a list whose rows come from R.layout.file and show ten bold/normal text pairs, taken from
 * twenty parallel string arrays at the row's position. The item count comes from title alone,
 * which is passed to ArrayAdapter, so every other array must be at least as long as title or
 * getView throws ArrayIndexOutOfBoundsException. Each getView call inflates a new row without
 * reusing the view argument, looks up the twenty TextViews, and then copies one string into each.
 */
package com.lorritix.bangalwishnewyear

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * The arrays pair up by letter: title goes with normala for the first pair, then titleb with
 * normalb, through titlej with normalj. Index i of each array belongs to row i.
 */
class NewAdapterpolicy(
    private val context: Activity,
    private val title: Array<String>,
    private val normala: Array<String>,
    private val titleb: Array<String>,
    private val normalb: Array<String>,
    private val titlec: Array<String>,
    private val normalc: Array<String>,
    private val titled: Array<String>,
    private val normald: Array<String>,
    private val titlee: Array<String>,
    private val normale: Array<String>,
    private val titlef: Array<String>,
    private val normalf: Array<String>,
    private val titleg: Array<String>,
    private val normalg: Array<String>,
    private val titleh: Array<String>,
    private val normalh: Array<String>,
    private val titlei: Array<String>,
    private val normali: Array<String>,
    private val titlej: Array<String>,
    private val normalj: Array<String>
) : ArrayAdapter<String>(context, R.layout.file, title) {

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val layoutInflater = context.layoutInflater
        // Inflating with a null parent generates no layout params from the parent, so the root's
        // layout_width and layout_height attributes in R.layout.file are not applied.
        val rowView = layoutInflater.inflate(R.layout.file, null, true)

        // Each id must exist in R.layout.file as a TextView; a null from findViewById makes the
        // non-null assignment throw.
        val etxtbolda: TextView = rowView.findViewById(R.id.bolda)
        val etxtnormala: TextView = rowView.findViewById(R.id.normala)
        val etxtboldb: TextView = rowView.findViewById(R.id.boldb)
        val etxtnormalb: TextView = rowView.findViewById(R.id.normalb)
        val etxtboldc: TextView = rowView.findViewById(R.id.boldc)
        val etxtnormalc: TextView = rowView.findViewById(R.id.normalc)
        val etxtboldd: TextView = rowView.findViewById(R.id.boldd)
        val etxtnormald: TextView = rowView.findViewById(R.id.normald)
        val etxtbolde: TextView = rowView.findViewById(R.id.bolde)
        val etxtnormale: TextView = rowView.findViewById(R.id.normale)
        val etxtboldf: TextView = rowView.findViewById(R.id.boldf)
        val etxtnormalf: TextView = rowView.findViewById(R.id.normalf)
        val etxtboldg: TextView = rowView.findViewById(R.id.boldg)
        val etxtnormalg: TextView = rowView.findViewById(R.id.normalg)
        val etxtboldh: TextView = rowView.findViewById(R.id.boldh)
        val etxtnormalh: TextView = rowView.findViewById(R.id.normalh)
        val etxtboldi: TextView = rowView.findViewById(R.id.boldi)
        val etxtnormali: TextView = rowView.findViewById(R.id.normali)
        val etxtboldj: TextView = rowView.findViewById(R.id.boldj)
        val etxtnormalj: TextView = rowView.findViewById(R.id.normalj)


        // For example, position 2 shows title[2] in bolda and normala[2] in normala, and so on
        // through titlej[2] and normalj[2]. If normale has only 2 entries, position 2 throws at
        // its assignment below.
        etxtbolda.text = title[position]
        etxtnormala.text = normala[position]
        etxtboldb.text = titleb[position]
        etxtnormalb.text = normalb[position]
        etxtboldc.text = titlec[position]
        etxtnormalc.text = normalc[position]
        etxtboldd.text = titled[position]
        etxtnormald.text = normald[position]
        etxtbolde.text = titlee[position]
        etxtnormale.text = normale[position]
        etxtboldf.text = titlef[position]
        etxtnormalf.text = normalf[position]
        etxtboldg.text = titleg[position]
        etxtnormalg.text = normalg[position]
        etxtboldh.text = titleh[position]
        etxtnormalh.text = normalh[position]
        etxtboldi.text = titlei[position]
        etxtnormali.text = normali[position]
        etxtboldj.text = titlej[position]
        etxtnormalj.text = normalj[position]

        return rowView
    }
}
