// Stand-in for the LevelPlay (Unity mediation) SDK class of this name; inert.
package com.unity3d.mediation.rewarded;

public class LevelPlayReward {
}
