// Stand-in for the POP core SDK.
package com.aliyuncs.unmarshaller;

import com.aliyuncs.AcsResponse;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class Unmarshaller {

    private final ObjectMapper mapper;

    public <T extends AcsResponse> T unmarshal(Class<T> clazz, String content) throws IOException {
        return mapper.readValue(content, clazz);
    }
}
