// Stand-in for the POP core SDK.
package com.aliyuncs.transform;

import java.util.Map;
import lombok.Data;

@Data
public class UnmarshallerContext {
    private Map<String, String> responseMap;
}
