/*
 * Describes one particle effect, either by a plain particle count or by per-type counts and
 * texture indices for ParticleGroup.
 */
package launcher.pie.launcher.liveEffect.particle;

import launcher.pie.launcher.liveEffect.LiveEffectItem;

public final class ParticleItem extends LiveEffectItem {
	private int count;
	private final int[] resourceIDs;
	private int[] textureIndexs;
	private int[] typeNumbers;
	
	public ParticleItem(int type, int name, int[] previewResourceIDs, String thumbUri, int count) {
		super(type, name, thumbUri);
		// This constructor leaves typeNumbers and textureIndexs null.
		this.count = count;
		resourceIDs = previewResourceIDs;
	}

	public ParticleItem(int effectType, int name, int[] previewResourceIDs, String thumbUri, int[] typeNumbers, int[] textureIndexs) {
		// This constructor leaves count at 0, so callers must read whichever form the item was
		// built with.
		super(effectType, name, thumbUri);
		resourceIDs = previewResourceIDs;
		this.typeNumbers = typeNumbers;
		this.textureIndexs = textureIndexs;
	}

	public final int getCount() {
		return count;
	}

	public final int[] getResourceIDs() {
		return resourceIDs;
	}

	public final int[] getTextureIndexs() {
		return textureIndexs;
	}

	public final int[] getTypeNumbers() {
		return typeNumbers;
	}
}
