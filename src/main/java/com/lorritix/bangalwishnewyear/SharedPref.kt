package com.lorritix.bangalwishnewyear

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the night-mode choice that every screen reads before it picks its theme.
 */
class SharedPref(context: Context) {
    private val mySharedPref: SharedPreferences =
        context.getSharedPreferences("NightMode", Context.MODE_PRIVATE)

    fun setNightModeState(state: Boolean) {
        mySharedPref.edit().putBoolean("NightMode", state).apply()
    }

    fun loadNightModeState(): Boolean {
        return mySharedPref.getBoolean("NightMode", false)
    }
}
