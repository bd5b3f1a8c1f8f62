package com.norlaro.cfxfzbpjpf.model;

import java.util.List;

/**
 * 【内容】数据模型
 */
public class ContentData {

    /**
     * 文本
     */
    @b.a.a.n.b_2(name = "text_data")
    public List<ContentItem> textData;

    /**
     * 图片
     */
    @b.a.a.n.b_2(name = "img_data")
    public List<ContentItem> imgData;
}
