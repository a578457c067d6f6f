/*
 * Describes an event definition: its name, code, whether its history is stored, the EventAttribute
 * entries it carries, channel, type, scope, bound app codes and creator, with Lombok @Data
 * generating the accessors.
 */
package com.aliyuncs.retailadvqa_public.client.model.event;

import java.util.List;

import lombok.Data;

@Data
public class MetaEventModel {

    /**
     * A known value for eventChannel.
     */
    public static final String EVENT_CHANNEL_QT = "quick_tracking";

    /**
     * 事件类型 系统预设事件
     */
    public static final String EVENT_TYPE_SYS = "system_preset_event";
    /**
     * 事件类型 自定义事件
     */
    public static final String EVENT_TYPE_DEF = "self_defined_event";

    /**
     * Scope strings for eventScope, matching EventAttribute's EVENT_SCOPE constants character for
     * character.
     */
    public static final String EVENT_SCOPE_APP = "app";
    public static final String EVENT_SCOPE_ORG = "organization";

    /**
     * 事件名称
     */
    private String eventName;
    /**
     * 事件编码
     */
    private String eventCode;

    /**
     * 是否保存事件历史
     */
    private  Boolean isStore;

    /**
     * 事件属性
     */
    private List<EventAttribute> eventAttributes;

    /**
     * 业务渠道
     */
    private String eventChannel;

    /**
     * 事件类型
     */
    private String eventType;

    /**
     * 事件应用范围
     */
    private String eventScope;

    /**
     * 绑定应用code
     */
    private List<String> relationAppCodes;

    /**
     * 创建人
     */
    private String createUserName;
}
