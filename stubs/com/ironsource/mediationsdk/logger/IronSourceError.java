// Stand-in for com.ironsource.mediationsdk.logger.IronSourceError (ironSource SDK): an ad error.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final String mMessage;

    public IronSourceError(int code, String message) {
        mMessage = message;
    }

    public String getErrorMessage() {
        return mMessage;
    }
}
