package com.welrovan.cmnwidgetsdk.bean;

import androidx.annotation.Keep;

/**
 * One layer of a free-style clock widget (ClockFreeStyleBean.layer); its JSON fields are read by
 * Gson into no member that the code calls.
 */
@Keep
public final class ClockFreeStyleLayerBean {
}
