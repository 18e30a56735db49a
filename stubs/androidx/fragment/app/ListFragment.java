// Stand-in for androidx.fragment.app.ListFragment (AndroidX Fragment): a fragment showing a ListView `d`.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListFragment extends Fragment {
    public ListView d;
    private ListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns a bare ListView in this stub, unlike AndroidX, which wraps it with progress and
        // empty views.
        d = new ListView(inflater.getContext());
        d.setId(android.R.id.list);
        if (adapter != null) {
            d.setAdapter(adapter);
        }
        d.post(new unnamed.DispatchRunnable7(22, this));
        return d;
    }

    public void setListAdapter(ListAdapter listAdapter) {
        adapter = listAdapter;
        if (d != null) {
            d.setAdapter(listAdapter);
        }
    }
}
