// Stand-in for com.ironsource.mediationsdk.model.Placement (ironSource SDK): an ad placement.
package com.ironsource.mediationsdk.model;

public class Placement {
}
