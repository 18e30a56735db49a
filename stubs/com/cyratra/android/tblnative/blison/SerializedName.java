// Stand-in for com.cyratra.android.tblnative.blison.SerializedName (the news SDK's JSON name
// annotation, not served here): the JSON key a field is written under.
package com.cyratra.android.tblnative.blison;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializedName {
    String value();
}
