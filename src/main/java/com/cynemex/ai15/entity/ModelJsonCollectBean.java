package com.cynemex.ai15.entity;

/** A collectable model row: drawable id, title, description and collect flag (1 = collected). */
public class ModelJsonCollectBean {
    public int img;
    public String title;
    public String context;
    public int isCollect;
}
