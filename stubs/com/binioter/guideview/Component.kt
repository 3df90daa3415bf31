// Stand-in for the guide-view library (com.binioter:guideview), which no registry serves. Only the members the
// app calls, under the names the app's copy of the library gives them.
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

/** A view the guide shows beside its target: where (anchor, fit position) and how far off (x, y offset). */
interface Component {
    fun getView(inflater: LayoutInflater): View
    fun getAnchor(): Int
    fun getFitPosition(): Int
    fun getXOffset(): Int
    fun getYOffset(): Int
}
