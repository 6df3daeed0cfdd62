/*
 * Bundles a duration, a completion flag and a list of SentencesBean results.
 */
package com.talrivel.magicsound.bean

data class FlashResult(var duration: Long, var completed: Boolean, var sentences: List<SentencesBean>)
