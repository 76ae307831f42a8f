package com.lorritix.bangalwishnewyear

import android.content.Context
import com.firstdream.hiimarman.Product

/**
 * The grid mode's adapter: the same icon and title as the list, in the grid's cell layout.
 */
class GridViewAdapter(context: Context, resource: Int, products: List<Product>) :
    ListViewAdapter(context, resource, products)
