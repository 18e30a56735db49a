// Stand-in for com.unity3d.ironsourceads.InitListener (ironSource ad SDK): told how SDK start-up ended.
package com.unity3d.ironsourceads;

public interface InitListener {
}
