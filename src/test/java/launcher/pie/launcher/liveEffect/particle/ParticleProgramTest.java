package launcher.pie.launcher.liveEffect.particle;

import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.chooseInGroup;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.glHelpers;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.openChooser;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.program;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.liveEffect.EffectDrawHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParticleProgramTest {

    /**
     * Snow picked in the weather group falls over the launcher's workspace: each frame moves the
     * flakes down, along paths that end below the screen.
     */
    @Test
    public void chosenSnowFallsEachFrameAndLeavesTheScreen() throws Exception {
        EffectDrawHelper snow = choose(1, 2); // weathers, snow
        ParticleProgram program = (ParticleProgram) program(snow);
        assertEquals(30, program.mParticles.size());
        float[] before = new float[program.mParticles.size()];
        for (int i = 0; i < before.length; i++) {
            Particle flake = program.mParticles.get(i);
            assertTrue(flake instanceof SnowflakeParticle);
            assertTrue(flake.endY < -1f);
            before[i] = flake.y;
        }
        Thread.sleep(300);
        snow.draw();
        for (int i = 0; i < before.length; i++) {
            assertTrue(program.mParticles.get(i).y < before[i]);
        }
    }

    /** The launcher's tilt reaches the hanging leaves (leaves7), which restart when it changes sharply. */
    @Test
    public void tiltReachesLeavesThatFollowGravity() throws Exception {
        EffectDrawHelper leaves = choose(3, 7); // leaves, leaves7
        ParticleProgram program = (ParticleProgram) program(leaves);
        assertFalse(program.mParticles.isEmpty());
        launcher.onSensorChanged(new float[] {4f, 6f, 7f});
        leaves.draw();
        for (Particle leaf : program.mParticles) {
            assertTrue(leaf instanceof Leaves7Particle);
            assertEquals(4f, leaf.gravityX, 0f);
            assertEquals(6f, leaf.gravityY, 0f);
        }
    }

    private Launcher launcher;

    /** Picks the group's effect in its settings screen from the chooser's live tab; its GL effect, drawn once. */
    private EffectDrawHelper choose(int groupPosition, int itemPosition) throws Exception {
        launcher = (Launcher) Start.launch("", "");
        openChooser(launcher);
        chooseInGroup(launcher, 0, groupPosition, itemPosition);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.live_effect_gl_view).getVisibility());
        return glHelpers(launcher).get(0);
    }
}
