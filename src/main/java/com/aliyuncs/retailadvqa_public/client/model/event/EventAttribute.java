/*
 * Describes one attribute of an event: its name, code, numeric type, whether it is required, its
 * scope, bound app codes and source, with Lombok @Data generating the accessors. The class
 * constants give the fixed values for attributeType, attributeComeFrom and eventScope.
 */
package com.aliyuncs.retailadvqa_public.client.model.event;

import java.util.List;

import lombok.Data;

@Data
public class EventAttribute {

    /**
     * 事件属性类型 文本属性
     */
    public static final Integer ATTRIBUTE_TYPE_TEXT = 1;

    /**
     * 事件属性类型 数值属性
     */
    public static final Integer ATTRIBUTE_TYPE_NUMERICAL = 2;

    /**
     * 事件属性类型 时间属性
     */
    public static final Integer ATTRIBUTE_TYPE_DATE = 3;
    
    /**
     * The four source strings for attributeComeFrom.
     */
    public static final String ATTRIBUTE_COME_FROM_SYSTEM = "system";
    
    public static final String ATTRIBUTE_COME_FROM_EVENT = "event";
    
    public static final String ATTRIBUTE_COME_FROM_GLOBAL = "global";
    
    public static final String ATTRIBUTE_COME_FROM_CHANNEL = "channel";

    /**
     * 事件应用范围
     */
    public static final String EVENT_SCOPE_APP = "app";
    /**
     * Identical strings to MetaEventModel's scope constants, so an attribute's eventScope can be
     * compared directly with its event's.
     */
    public static final String EVENT_SCOPE_ORG = "organization";
    
    /**
     * 属性名称
     */
    private String attributeName;
    /**
     * 属性编码
     */
    private String attributeCode;
    /**
     * 属性类型
     */
    private Integer attributeType;

    /**
     * 是否必填
     */
    private Boolean required;

    /**
     * 指标应用范围
     */
    private String eventScope;

    /**
     * 绑定应用code
     */
    private List<String> relationAppCodes;
    
    /**
     * 属性来源
     */
    private String attributeComeFrom;

}
