/*
 * Looks up the gateway path for an action name; Map.of makes the table unmodifiable, and an
 * unlisted action gives null.
 */
package com.aliyuncs.retailadvqa_public.client.constants;

import java.util.Map;

public class QAConstant {

    /**
     * action名称 -> 网关路径（拼在 /openapi/ 或 /openapi/oem/ 之后）
     */
    public static final Map<String, String> mapActionUrlMapping = Map.of(
            "CreateMetaEvent", "event/createMetaEvent",
            "UploadEvent", "event/uploadEvent");
}
