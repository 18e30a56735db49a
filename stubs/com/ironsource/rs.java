// Stand-in for com.ironsource.rs (ironSource SDK internals, not served as a jar here): the SDK's unchecked
// exception carrying an IronSourceError.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class rs extends RuntimeException {
    public final IronSourceError error;

    public rs(IronSourceError error) {
        super(error == null ? null : error.getErrorMessage());
        this.error = error;
    }
}
