// Stand-in for EasyFloat (com.lzf.easyfloat): where a float shows; the stand-in's floats are app overlays, shown all the time.
package com.lzf.easyfloat.enums;

public enum ShowPattern { ALL_TIME }
