package com.norlaro.cfxfzbpjpf.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 【内容】数据模型
 */
public class ContentData {

    /**
     * 文本
     */
    @JSONField(name = "text_data")
    public List<ContentItem> textData;

    /**
     * 图片
     */
    @JSONField(name = "img_data")
    public List<ContentItem> imgData;
}
