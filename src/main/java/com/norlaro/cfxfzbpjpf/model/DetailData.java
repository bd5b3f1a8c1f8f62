package com.norlaro.cfxfzbpjpf.model;

/**
 * 【详情】数据模型
 */
public class DetailData {

    /**
     * 用于区分每个item的唯一标识id
     */
    public String id;

    /**
     * 标题
     */
    public String title;

    /**
     * 描述
     */
    public String description;
}
