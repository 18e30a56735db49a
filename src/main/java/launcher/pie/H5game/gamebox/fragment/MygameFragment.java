package launcher.pie.H5game.gamebox.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.elmetra.ext.H5GameBrowser;

import java.util.ArrayList;

/**
 * The game box's list of the user's games. Each entry of games is an int[] of string resource ids;
 * the ids at 1 and 3 name the address of a game page, which openGame shows in the H5 game browser.
 */
public class MygameFragment extends Fragment {
    public final ArrayList<int[]> games = new ArrayList<>();

    public static void openGame(MygameFragment fragment, int urlRes) {
        Intent intent = new Intent(fragment.requireContext(), H5GameBrowser.class);
        intent.putExtra("url", fragment.getString(urlRes));
        fragment.startActivity(intent);
    }
}
