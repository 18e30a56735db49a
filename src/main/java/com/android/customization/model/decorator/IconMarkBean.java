package com.android.customization.model.decorator;

/** The themed icon marks, as the server's JSON gives them (read with Gson). */
public class IconMarkBean {
}
