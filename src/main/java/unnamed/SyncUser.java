/*
 * Holds a user ID, an auth URL, one user token and a map of tokens keyed by scope, and turns part
 * of that state into JSON. Identity for equals and hashCode rests only on the user ID and the URL
 * text, so replacing any token never changes how two instances compare or hash.
 */
package unnamed;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncUser {

    private String userId;
    private Token userToken;
    private URL authUrl;
    /**
     * Filled only through the package-private putToken; a second token for the same scope replaces
     * the first.
     */
    private Map<AuthScope, Token> tokens = new HashMap<>();

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // Only authUrl and the user token's value are written; userId and the scoped tokens
            // are left out, and a JSONException is rethrown unchecked.
            json.put("authUrl", authUrl);
            json.put("userToken", userToken.getValue());
            return json.toString();
        } catch (JSONException e) {
            throw new RuntimeException("Could not convert SyncUser to JSON", e);
        }
    }

    public String getUserId() {
        return userId;
    }

    public Token getUserToken() {
        return userToken;
    }

    public void setUserToken(Token userToken) {
        this.userToken = userToken;
    }

    /**
     * Returns true if a token exists for the given scope and has not expired. Otherwise false.
     */
    public boolean isTokenValid(AuthScope scope) {
        Token token = tokens.get(scope);
        // Expiry is exclusive: a token whose expiresAt equals the current millisecond already
        // counts as invalid.
        return token != null && token.getExpiresAt() > System.currentTimeMillis();
    }

    public Token getTokenFor(AuthScope scope) {
        return tokens.get(scope);
    }

    void putToken(AuthScope scope, Token token) {
        tokens.put(scope, token);
    }

    public URL getAuthUrl() {
        return authUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SyncUser syncUser = (SyncUser) o;
        if (!userId.equals(syncUser.userId)) return false;
        // Comparing external forms compares the URL text and avoids URL.equals, which may resolve
        // host names.
        return authUrl.toExternalForm().equals(syncUser.authUrl.toExternalForm());
    }

    @Override
    public int hashCode() {
        int result = userId.hashCode();
        result = 31 * result + authUrl.toExternalForm().hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("UserId: ").append(userId);
        stringBuilder.append(", AuthUrl: ").append(getAuthUrl());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
