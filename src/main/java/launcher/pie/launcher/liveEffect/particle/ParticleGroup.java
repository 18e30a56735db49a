/*
 * Builds a fixed population of particles through a factory. typeNumbers[i] gives how many
 * particles of type i to create, and textureIndexs[i] is that type's texture.
 */
package launcher.pie.launcher.liveEffect.particle;

import java.util.ArrayList;

import unnamed.ErrorLogger;
import unnamed.StringUtils;

public final class ParticleGroup<T extends Particle> {
	
	private int mCount;
	private final ArrayList<T> mParticles;

	public ParticleGroup(ParticleGroup$ParticleFactoryAdapter factoryAdapter, final int[] texHandle, final int[] texWidth, final int[] texHeight, final int[] typeNumbers,
			final int[] textureIndexs) {
		// Both arrays are indexed by type, so a length mismatch is logged and construction is
		// aborted.
		if (typeNumbers.length != textureIndexs.length) {
			StringBuilder builder = new StringBuilder("typeNumbers.length(").append(typeNumbers.length)
					.append(") != textureIndexs.length(");
			ErrorLogger.error(StringUtils.appendToString(textureIndexs.length, ")", builder));
			throw null;
		}
		mParticles = new ArrayList<>();
		mCount = 0;
		
		// For example, typeNumbers {2, 3} creates five particles with types 0, 0, 1, 1, 1. mCount
		// always ends equal to the list size.
		for (int i = 0; i < typeNumbers.length; i++) {
			for (int j = 0; j < typeNumbers[i]; j++) {
				mCount++;
				mParticles.add((T) factoryAdapter.create(texHandle, texWidth, texHeight, i, textureIndexs));
			}
		}
	}

	public final int getCount() {
		return this.mCount;
	}

	public final ArrayList<T> getParticles() {
		return this.mParticles;
	}
}
