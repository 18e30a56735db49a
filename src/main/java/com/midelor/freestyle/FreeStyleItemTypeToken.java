/*
 * Gson type token that records FreeStyleItemBean as the target type for JSON deserialization.
 */
package com.midelor.freestyle;

import com.google.gson.reflect.TypeToken;
import com.midelor.freestyle.bean.FreeStyleItemBean;

class FreeStyleItemTypeToken extends TypeToken<FreeStyleItemBean> {
}
