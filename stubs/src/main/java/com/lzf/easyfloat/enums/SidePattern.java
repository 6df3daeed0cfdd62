// Stand-in for EasyFloat (com.lzf.easyfloat): the screen side a float settles on after a drag.
package com.lzf.easyfloat.enums;

public enum SidePattern { RESULT_SIDE, LEFT, RIGHT }
