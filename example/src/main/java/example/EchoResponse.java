package example;

import com.aliyuncs.AcsResponse;
import java.util.Map;
import lombok.ToString;

/**
 * A caller's response: what the stand-in server echoes back.
 */
@ToString
public class EchoResponse extends AcsResponse {
    public String requestId;
    public String path;
    public Map<String, String> params;
    public Map<String, String> headers;
}
