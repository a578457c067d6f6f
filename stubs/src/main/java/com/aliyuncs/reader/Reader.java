// Stand-in for the POP core SDK.
// Flattens a JSON or XML document into dotted keys under the endpoint name.
package com.aliyuncs.reader;

import com.aliyuncs.exceptions.ClientException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class Reader {

    private final ObjectMapper mapper;

    public Map<String, String> read(String content, String endpoint) throws ClientException {
        Map<String, String> map = new HashMap<>();
        try {
            flatten(endpoint, mapper.readTree(content), map);
        } catch (IOException e) {
            throw new ClientException(e);
        }
        return map;
    }

    private static void flatten(String key, JsonNode node, Map<String, String> map) {
        if (node.isObject()) {
            node.properties().forEach(field -> flatten(key + "." + field.getKey(), field.getValue(), map));
        } else if (node.isArray()) {
            // Only indexed keys here; the core SDK readers also add key.Length holding the element
            // count.
            for (int i = 0; i < node.size(); i++) {
                flatten(key + "[" + i + "]", node.get(i), map);
            }
        } else {
            map.put(key, node.asText());
        }
    }
}
