package example;

import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.retailadvqa_public.client.constants.enums.InvokerType;
import com.aliyuncs.retailadvqa_public.client.http.HttpApiClientAPI;
import com.aliyuncs.retailadvqa_public.client.http.HttpPopClientAPI;
import com.aliyuncs.retailadvqa_public.client.http.HttpPopPreClientAPI;
import com.aliyuncs.retailadvqa_public.client.model.event.CustomerIdModel;
import com.aliyuncs.retailadvqa_public.client.model.event.EventAttribute;
import com.aliyuncs.retailadvqa_public.client.model.event.MetaEventModel;
import com.aliyuncs.retailadvqa_public.client.param.ApiClientBuilderParam;
import com.aliyuncs.retailadvqa_public.client.param.PopClientBuilderParam;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Arrays;
import standin.StandInServer;

/**
 * Sends the event actions through each client to the stand-in server and prints the answers.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Port 0 lets the system pick a free port; getHost then gives the host and port that every
        // client below is pointed at.
        StandInServer server = new StandInServer(0);
        try {
            ObjectMapper json = new ObjectMapper();
            HttpApiClientAPI api = new HttpApiClientAPI();
            api.init(ApiClientBuilderParam.builder().host(server.getHost()).appKey("app-key").appSecret("app-secret")
                    .oemCode("oem-code").accessId("access-id").build());

            MetaEventModel event = new MetaEventModel();
            event.setEventName("Order paid");
            event.setEventCode("order_paid");
            event.setEventType(MetaEventModel.EVENT_TYPE_DEF);
            event.setEventAttributes(Arrays.asList(
                    attribute("amount", EventAttribute.ATTRIBUTE_TYPE_NUMERICAL),
                    attribute("paid_at", EventAttribute.ATTRIBUTE_TYPE_DATE)));
            EchoRequest create = new EchoRequest("CreateMetaEvent");
            // The whole model travels as one JSON string parameter, and the server echoes it back
            // under the name with its first letter lowered, metaEvent.
            create.putBodyParameter("MetaEvent", json.writeValueAsString(event));
            System.out.println("CreateMetaEvent (OEM): " + api.invoke(create, InvokerType.OEM));

            EchoRequest upload = new EchoRequest("UploadEvent");
            upload.putQueryParameter("CustomerId", json.writeValueAsString(
                    new CustomerIdModel("13800000000", "mobile", "channel-1", "Shop", "offline")));
            System.out.println("UploadEvent (OTHER): " + api.invoke(upload, InvokerType.OTHER));

            PopClientBuilderParam pop = PopClientBuilderParam.builder().endpoint(server.getHost()).regionId("cn-hangzhou")
                    .accessKeyId("access-key-id").accessSecret("access-secret").product(EchoRequest.PRODUCT).endpointName("local").build();
            HttpPopClientAPI popApi = new HttpPopClientAPI();
            popApi.init(pop);
            System.out.println("UploadEvent (POP): " + popApi.invoke(upload));
            HttpPopPreClientAPI preApi = new HttpPopPreClientAPI();
            preApi.init(pop);
            System.out.println("CreateMetaEvent (pre-release POP): " + preApi.invoke(create));

            HttpApiClientAPI noKey = new HttpApiClientAPI();
            noKey.init(ApiClientBuilderParam.builder().host(server.getHost()).build());
            try {
                noKey.invoke(create, InvokerType.OEM);
            } catch (ClientException e) {
                System.out.println("Without an app key: " + e.getErrCode() + ": " + e.getErrMsg());
            }
        } finally {
            server.stop();
        }
    }

    private static EventAttribute attribute(String code, Integer type) {
        EventAttribute attribute = new EventAttribute();
        attribute.setAttributeCode(code);
        attribute.setAttributeType(type);
        return attribute;
    }
}
