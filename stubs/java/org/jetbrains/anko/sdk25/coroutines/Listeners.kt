// Stand-in for Anko's listener helpers the Kotlin screens call: View.onClick and SearchView.onQueryTextListener.
package org.jetbrains.anko.sdk25.coroutines

import android.view.View
import android.widget.SearchView

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}

class __SearchView_OnQueryTextListener : SearchView.OnQueryTextListener {
    private var submit: ((String?) -> Boolean)? = null
    private var change: ((String?) -> Boolean)? = null

    override fun onQueryTextSubmit(query: String?): Boolean = submit?.invoke(query) ?: false

    fun onQueryTextSubmit(listener: (query: String?) -> Boolean) {
        submit = listener
    }

    override fun onQueryTextChange(newText: String?): Boolean = change?.invoke(newText) ?: false

    fun onQueryTextChange(listener: (newText: String?) -> Boolean) {
        change = listener
    }
}

fun SearchView.onQueryTextListener(init: __SearchView_OnQueryTextListener.() -> Unit) {
    val listener = __SearchView_OnQueryTextListener()
    listener.init()
    setOnQueryTextListener(listener)
}

fun __SearchView_OnQueryTextListener.onQueryTextSubmit(listener: (query: String?) -> Boolean) = onQueryTextSubmit(listener)

fun __SearchView_OnQueryTextListener.onQueryTextChange(listener: (newText: String?) -> Boolean) = onQueryTextChange(listener)
