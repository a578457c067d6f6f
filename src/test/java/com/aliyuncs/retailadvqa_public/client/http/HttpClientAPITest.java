package com.aliyuncs.retailadvqa_public.client.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.exceptions.ServerException;
import com.aliyuncs.retailadvqa_public.client.constants.enums.InvokerType;
import com.aliyuncs.retailadvqa_public.client.model.event.CustomerIdModel;
import com.aliyuncs.retailadvqa_public.client.model.event.EventAttribute;
import com.aliyuncs.retailadvqa_public.client.model.event.MetaEventModel;
import com.aliyuncs.retailadvqa_public.client.param.ApiClientBuilderParam;
import com.aliyuncs.retailadvqa_public.client.param.PopClientBuilderParam;
import com.fasterxml.jackson.databind.ObjectMapper;
import example.EchoRequest;
import example.EchoResponse;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.StandInServer;

public class HttpClientAPITest {

    /**
     * Serializes the event models into parameter strings and reads the echoed strings back, so the
     * tests can compare models with equals.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new StandInServer(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static HttpApiClientAPI gateway() {
        HttpApiClientAPI api = new HttpApiClientAPI();
        api.init(ApiClientBuilderParam.builder().host(server.getHost()).appKey("key").oemCode("oem").accessId("access").build());
        return api;
    }

    private static PopClientBuilderParam pop(String regionId) {
        return PopClientBuilderParam.builder().endpoint(server.getHost()).regionId(regionId).accessKeyId("key-id")
                .accessSecret("secret").product(EchoRequest.PRODUCT).endpointName(regionId).build();
    }

    /**
     * Builds a gateway answer directly, so apiResponse2AcsResponse is tested without any server.
     */
    private static ApiResponse answer(int code, String contentType, String body) {
        return new ApiResponse(code, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void gatewayCallPostsToTheOemPathWithHeadersAndLoweredParameters() throws Exception {
        EchoRequest request = new EchoRequest("CreateMetaEvent");
        request.putBodyParameter("EventCode", "order_paid");
        request.putQueryParameter("EventScope", "app");
        EchoResponse response = (EchoResponse) gateway().invoke(request, InvokerType.OEM);
        assertEquals("/openapi/oem/event/createMetaEvent", response.path);
        assertEquals("order_paid", response.params.get("eventCode"));
        assertEquals("app", response.params.get("eventScope"));
        assertEquals("oem", response.headers.get("X-GW-OEMAPPCODE"));
        assertEquals("access", response.headers.get("X-GW-ACCESSID"));
        ApiClientBuilderParam built = ApiClientBuilderParam.builder().build();
        assertEquals(Arrays.asList(10000L, 10000L, 10000L),
                Arrays.asList(built.getConnectionTimeout(), built.getReadTimeout(), built.getWriteTimeout()));
    }

    /**
     * The DATE type on the second attribute and isStore true show that set fields survive the JSON
     * round trip; UploadEvent on the other invoker type lands on /openapi/event/uploadEvent.
     */
    @Test
    public void eventModelsTravelAsJsonParametersOfTheEventActions() throws Exception {
        MetaEventModel event = new MetaEventModel();
        event.setIsStore(true);
        event.setEventAttributes(Arrays.asList(new EventAttribute(), new EventAttribute()));
        event.getEventAttributes().get(1).setAttributeType(EventAttribute.ATTRIBUTE_TYPE_DATE);
        CustomerIdModel customer = new CustomerIdModel("13800000000", "mobile", "channel-1", "Shop", "offline");
        EchoRequest create = new EchoRequest("CreateMetaEvent");
        create.putBodyParameter("MetaEvent", JSON.writeValueAsString(event));
        EchoRequest upload = new EchoRequest("UploadEvent");
        upload.putQueryParameter("CustomerId", JSON.writeValueAsString(customer));

        EchoResponse created = (EchoResponse) gateway().invoke(create, InvokerType.OEM);
        EchoResponse uploaded = (EchoResponse) gateway().invoke(upload, InvokerType.OTHER);
        assertEquals(event, JSON.readValue(created.params.get("metaEvent"), MetaEventModel.class));
        assertEquals("/openapi/event/uploadEvent", uploaded.path);
        assertEquals(customer, JSON.readValue(uploaded.params.get("customerId"), CustomerIdModel.class));
    }

    @Test
    public void popCallAnswersFromTheRegisteredEndpoint() throws Exception {
        HttpPopClientAPI api = new HttpPopClientAPI();
        api.init(pop("cn-hangzhou"));
        EchoResponse response = (EchoResponse) api.invoke(new EchoRequest("UploadEvent"));
        assertEquals("UploadEvent", response.params.get("Action"));
        assertEquals("key-id", response.params.get("AccessKeyId"));
    }

    /**
     * RegionId cn-shanghai in the echo shows that the pre-release client sends its own profile's
     * region.
     */
    @Test
    public void preReleasePopCallAnswersFromTheRegisteredEndpoint() throws Exception {
        HttpPopPreClientAPI api = new HttpPopPreClientAPI();
        api.init(pop("cn-shanghai"));
        EchoResponse response = (EchoResponse) api.invoke(new EchoRequest("CreateMetaEvent"));
        assertEquals("CreateMetaEvent", response.params.get("Action"));
        assertEquals("cn-shanghai", response.params.get("RegionId"));
    }

    /**
     * Covers four answers. An HTML body gives a ClientException whose message names text/html; and
     * the body with entities unescaped, a &amp; b becoming a & b. A 403 JSON error maps errorCode,
     * exStack, traceId and errorDesc onto code, message, request id and description. A 503 gives a
     * ServerException. A 200 XML body fills requestId from RequestId.
     */
    @Test
    public void apiResponse2AcsResponseTurnsEachKindOfAnswer() throws Exception {
        ClientException badFormat = assertThrows(ClientException.class, () ->
                HttpApiClientAPI.apiResponse2AcsResponse(EchoResponse.class, answer(200, "text/html; charset=UTF-8", "a &amp; b")));
        assertTrue(badFormat.getMessage(), badFormat.getMessage().contains("bad format type: text/html;\nThe original return is: a & b;"));

        String error = "{\"errorCode\":\"E1\",\"exStack\":\"boom\",\"traceId\":\"t1\",\"errorDesc\":\"why\"}";
        ClientException client = assertThrows(ClientException.class, () ->
                HttpApiClientAPI.apiResponse2AcsResponse(EchoResponse.class, answer(403, "application/json", error)));
        // assertThrows also accepts subclasses, so this exact-class check proves that a 4xx answer
        // does not become a ServerException.
        assertEquals(ClientException.class, client.getClass());
        assertEquals(Arrays.asList("E1", "boom", "t1", "why"),
                Arrays.asList(client.getErrCode(), client.getErrMsg(), client.getRequestId(), client.getErrorDescription()));
        ServerException server = assertThrows(ServerException.class, () ->
                HttpApiClientAPI.apiResponse2AcsResponse(EchoResponse.class, answer(503, "application/json", error)));
        assertEquals(Arrays.asList("E1", "boom", "t1"), Arrays.asList(server.getErrCode(), server.getErrMsg(), server.getRequestId()));

        EchoResponse xml = HttpApiClientAPI.apiResponse2AcsResponse(EchoResponse.class,
                answer(200, "application/xml", "<Response><RequestId>r1</RequestId></Response>"));
        assertEquals("r1", xml.requestId);
    }

    @Test
    public void initRefusesANullParam() {
        // Each client must reject a null param with some RuntimeException; the cast fixes which
        // init the bare null goes to.
        assertThrows(RuntimeException.class, () -> new HttpApiClientAPI().init((ApiClientBuilderParam) null));
        assertThrows(RuntimeException.class, () -> new HttpPopClientAPI().init(null));
        assertThrows(RuntimeException.class, () -> new HttpPopPreClientAPI().init(null));
    }
}
