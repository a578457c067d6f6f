// Stand-in for the POP core SDK.
package com.aliyuncs.reader;

import com.aliyuncs.http.FormatType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

public class ReaderFactory {

    public static Reader createInstance(FormatType format) {
        return new Reader(format == FormatType.XML ? new XmlMapper() : new ObjectMapper());
    }
}
