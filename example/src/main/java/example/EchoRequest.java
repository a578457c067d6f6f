package example;

import com.aliyuncs.AcsRequest;

/**
 * A caller's request: any action, answered with an EchoResponse.
 */
public class EchoRequest extends AcsRequest<EchoResponse> {

    public static final String PRODUCT = "retailadvqa-public";

    public EchoRequest(String action) {
        super(PRODUCT, "2020-05-15", action);
    }

    @Override
    public Class<EchoResponse> getResponseClass() {
        return EchoResponse.class;
    }
}
