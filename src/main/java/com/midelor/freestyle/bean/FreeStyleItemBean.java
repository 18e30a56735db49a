package com.midelor.freestyle.bean;

/**
 * One free-style widget item, as Gson reads it through FreeStyleItemTypeToken.
 */
public class FreeStyleItemBean {
}
