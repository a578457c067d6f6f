// Stand-in for the POP core SDK.
// Names are matched without regard to case; unknown ones are ignored.
package com.aliyuncs.unmarshaller;

import com.aliyuncs.http.FormatType;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.cfg.MapperBuilder;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

public class UnmarshallerFactory {

    public static Unmarshaller getUnmarshaller(FormatType format) {
        MapperBuilder<?, ?> builder = format == FormatType.XML ? XmlMapper.builder() : JsonMapper.builder();
        return new Unmarshaller(builder.enable(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES).build());
    }
}
