/*
 * Integer ids for the bindable variables in this module's layouts.
 */
package com.common.frame;

public class BR {
  public static final int _all = 0;

  public static final int isSelect = 1;

  public static final int listener = 2;

  public static final int viewModel = 3;
}
