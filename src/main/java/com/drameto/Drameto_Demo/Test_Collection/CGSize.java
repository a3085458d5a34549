package com.drameto.Drameto_Demo.Test_Collection;

//当前页面需要的结构体数据

public class CGSize {
    /**
     * Both are in pixels, and the collection view gives every cell this size.
     */
    public int cell_w;        //表格条目宽
    public int cell_h;       //表格条目高
}
