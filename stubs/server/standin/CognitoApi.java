package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static standin.Http.obj;
import static standin.Http.str;

/**
 * Stands in for the AWS Cognito identity service (cognito-identity.*.amazonaws.com) of the tracker
 * cloud sign-in: the JSON protocol (POST, X-Amz-Target AWSCognitoIdentityService.&lt;Action&gt;) with
 * the one action the app's credentials provider calls, GetCredentialsForIdentity. Its login token
 * must be one that the REST stand-in handed out for that identity (getOpenIdToken.json); the
 * credentials it answers are random and checked by no one.
 */
public final class CognitoApi implements HttpHandler {
    /** Open-id token: the identity id it was issued for. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Identity id: how many credentials it was given. */
    private final Map<String, Integer> signIns = new HashMap<>();

    /** A new open-id token for the identity, as the developer-identity back end issues it. */
    synchronized String issue(String identityId) {
        String token = "openid-" + UUID.randomUUID();
        tokens.put(token, identityId);
        return token;
    }

    /** How many times the identity was given credentials, for tests. */
    public synchronized int signIns(String identityId) {
        return signIns.getOrDefault(identityId, 0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        JsonObject answer;
        int status = 200;
        synchronized (this) {
            JsonObject request = JsonParser.parseString(
                    new String(Http.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            String identityId = str(request, "IdentityId");
            JsonObject logins = request.has("Logins") ? request.getAsJsonObject("Logins") : new JsonObject();
            String token = str(logins, "cognito-identity.amazonaws.com");
            if (!"AWSCognitoIdentityService.GetCredentialsForIdentity".equals(target)) {
                status = 400;
                answer = obj("__type", "UnknownOperationException", "message", "Unknown operation " + target);
            } else if (identityId == null || token == null || !identityId.equals(tokens.get(token))) {
                status = 400;
                answer = obj("__type", "NotAuthorizedException", "message", "Invalid login token.");
            } else {
                signIns.merge(identityId, 1, Integer::sum);
                answer = obj("IdentityId", identityId, "Credentials", obj("AccessKeyId", "ASIA" + UUID.randomUUID(),
                        "SecretKey", UUID.randomUUID().toString(), "SessionToken", UUID.randomUUID().toString(),
                        "Expiration", System.currentTimeMillis() / 1000 + 3600));
            }
        }
        Http.send(exchange, status, "application/x-amz-json-1.1", answer.toString());
    }
}
