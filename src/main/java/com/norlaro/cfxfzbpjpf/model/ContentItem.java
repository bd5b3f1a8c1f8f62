package com.norlaro.cfxfzbpjpf.model;

/**
 * 【内容】item数据模型
 */
public class ContentItem {

    /**
     * The annotation key is "desc" here, while DetailData names this field description.
     */
    @b.a.a.n.b_2(name = "id")
    public String id;

    @b.a.a.n.b_2(name = "title")
    public String title;

    @b.a.a.n.b_2(name = "desc")
    public String desc;
}
