/*
 * Immutable value holding the result of an installation request: uri, fid, refresh token, auth
 * token and a response code. equals, hashCode and toString cover all five fields. A null reference
 * or a response code of 0 counts as an absent value, so two instances that leave the same fields
 * unset compare equal and hash alike.
 */
package unnamed;

public final class InstallationResponse {
    public final AuthToken authToken;
    public final String fid;
    /**
     * 0 means no code. Other values are compared and hashed through ConcurrentModification, and
     * toString gives names to 1 and 2.
     */
    public final int responseCode;
    public final String refreshToken;
    public final String uri;

    public InstallationResponse(String str, String str2, String str3, AuthToken authToken, int i) {
        this.uri = str;
        this.fid = str2;
        this.refreshToken = str3;
        this.authToken = authToken;
        this.responseCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse response = (InstallationResponse) obj;
            String str = this.uri;
            if (str == null ? response.uri == null : str.equals(response.uri)) {
                str = this.fid;
                if (str == null ? response.fid == null : str.equals(response.fid)) {
                    str = this.refreshToken;
                    if (str == null ? response.refreshToken == null : str.equals(response.refreshToken)) {
                        AuthToken authToken = this.authToken;
                        if (authToken == null ? response.authToken == null : authToken.equals(response.authToken)) {
                            int i = this.responseCode;
                            // A code of 0 equals only another 0; nonzero codes are compared
                            // through ConcurrentModification.equalsCode.
                            if (i == 0 ? response.responseCode == 0 : ConcurrentModification.equalsCode(i, response.responseCode)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.uri;
        int i = 0;
        // Each field is XORed into the running hash, which is then multiplied by 1000003, and an
        // absent field contributes 0. The response code is XORed in last with no multiplication
        // after it.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        str = this.fid;
        hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        str = this.refreshToken;
        hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        AuthToken authToken = this.authToken;
        hashCode = (hashCode ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        int i2 = this.responseCode;
        if (i2 != 0) {
            i = ConcurrentModification.hashOf(i2);
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallationResponse{uri=");
        sb.append(this.uri);
        sb.append(", fid=");
        sb.append(this.fid);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        String str = "null";
        String str2;
        // Codes 1 and 2 print as OK and BAD_CONFIG; 0 and any other code print the text null.
        switch (this.responseCode) {
            case 1:
                str2 = "OK";
                break;
            case 2:
                str2 = "BAD_CONFIG";
                break;
            default:
                str2 = str;
                break;
        }
        sb.append(str2);
        sb.append("}");
        return sb.toString();
    }
}
