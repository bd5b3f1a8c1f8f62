/*
 * JSON model whose fastjson annotations bind the keys id and name to string fields.
 */
package com.norlaro.cfxfzbpjpf.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * item数据模型
 */
public class NamedItem {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "name")
    public String name;
}
