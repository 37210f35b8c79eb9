/*
 * Small sample class: array logs list items until it reaches 3, so with 1 to 5 it logs 1 and 2,
 * then the closing line.
 */
package com.hk.garbelix.util

import android.util.Log

class Test1 {
    fun sum(a: Int, b: Int): Int {
        return a + b
    }

    var dd = arrayOfNulls<Int>(4)
    val text: String =
        "Tell me and I forget.\nTeach me and I remember.\nInvolve me and I learn.\n(Benjamin Franklin)"
    var list: List<Int> = listOf(1, 2, 3, 4, 5)

    fun array() {
        for (i in list) {
            if (3 == i) {
                break
            }else{
                Log.e("info","========"+i)
            }
        }
        Log.e("info","======11")
    }
}
