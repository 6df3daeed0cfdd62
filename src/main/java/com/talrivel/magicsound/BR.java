/*
 * Ids for the bindable variables in this app's layouts; isSelect and listener have different
 * numbers here than in the common module's BR.
 */
package com.talrivel.magicsound;

public class BR {
  public static final int _all = 0;

  public static final int helpItem = 1;

  public static final int isRecord = 2;

  public static final int isSelect = 3;

  public static final int item = 4;

  public static final int listener = 5;

  public static final int settingItem = 6;

  public static final int shareItem = 7;

  public static final int vm = 8;
}
