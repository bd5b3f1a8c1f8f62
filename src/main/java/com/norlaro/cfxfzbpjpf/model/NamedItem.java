package com.norlaro.cfxfzbpjpf.model;

/**
 * item数据模型
 */
public class NamedItem {

    /**
     * The annotation's name value is the same as the field name.
     */
    @b.a.a.n.b_2(name = "id")
    public String id;

    @b.a.a.n.b_2(name = "name")
    public String name;
}
