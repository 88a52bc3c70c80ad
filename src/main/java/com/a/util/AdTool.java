/*
 * Holds an ad's position and size, plus a button name and ad index that are set after
 * construction.
 */
package com.a.util;

public class AdTool {
    public int x;
    public int y;
    public int w;
    public int h;
    public String btnname;
    public int adIndex;

    public AdTool(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
