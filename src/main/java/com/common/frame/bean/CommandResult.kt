/*
 * Holds an integer result with success and error message text, all mutable.
 */
package com.common.frame.bean

data class CommandResult(var result: Int, var successMsg: String, var errorMsg: String)
