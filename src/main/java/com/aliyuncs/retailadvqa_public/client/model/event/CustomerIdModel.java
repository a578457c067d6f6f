/*
 * Holds one customer identifier for an event, either in the deprecated customerId/idMapping form
 * or as an idType/idValue pair with channel details, and Lombok's @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.aliyuncs.retailadvqa_public.client.model.event;

import lombok.Data;

@Data
public class CustomerIdModel {
    /**
     * 消费者ID
     */
    @Deprecated
    String customerId;

    /**
     * 客户ID类型
     * email,mobile,taobao_id,弃用，启用新的idType+idValue
     */
    @Deprecated
    String idMapping;

    /**
     * 用户标识对应的值
     */
    String idValue;

    /**
     * 用户标识字段名
     */
    String idType;

    String channelId;

    String channelName;

    String channelType;



    public CustomerIdModel(){

    }

    /**
     * Fills only the two deprecated fields and leaves idValue, idType and all three channel fields
     * null.
     */
    @Deprecated
    public CustomerIdModel(String customerId, String idMapping){
        this.customerId = customerId;
        this.idMapping = idMapping;
    }

    /**
     * Fills the newer identifier and channel fields, so customerId and idMapping stay null.
     */
    public CustomerIdModel(String idValue, String idType, String channelId, String channelName, String channelType) {
        this.idValue = idValue;
        this.idType = idType;
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelType = channelType;
    }


}
