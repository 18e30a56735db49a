/* Stand-in for AndroidX Annotation's Keep (not served as a jar here): a marker with no effect. */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
