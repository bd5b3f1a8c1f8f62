/*
 * JSON model whose fastjson annotations bind the keys id, title and desc to string fields.
 */
package com.norlaro.cfxfzbpjpf.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 【内容】item数据模型
 */
public class ContentItem {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "desc")
    public String desc;
}
