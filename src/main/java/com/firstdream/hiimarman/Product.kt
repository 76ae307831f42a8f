package com.firstdream.hiimarman

/**
 * One entry of the main screen: its icon and its title.
 */
class Product(val imageId: Int, val title: String)
