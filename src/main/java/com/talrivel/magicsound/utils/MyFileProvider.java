/*
 * FileProvider subclass with no members; all its behaviour is inherited from FileProvider.
 */
package com.talrivel.magicsound.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
