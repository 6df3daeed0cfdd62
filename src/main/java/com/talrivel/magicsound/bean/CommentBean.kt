/*
 * Pairs a url string with content text; the empty class body adds no members.
 */
package com.talrivel.magicsound.bean

data class CommentBean(
    var url: String,
    var content: String) {
}
