// Stand-in for androidx.preference.PreferenceFragmentCompat (AndroidX Preference): inflates a preference
// hierarchy from an XML resource and shows it as a list of rows; a tap runs the row's preference.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public abstract class PreferenceFragmentCompat extends Fragment {
    private PreferenceScreen mScreen;
    private RecyclerView mList;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePreferences(savedInstanceState, getArguments() == null ? null : getArguments().getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mList = new RecyclerView(inflater.getContext());
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindPreferences();
        return mList;
    }

    public PreferenceScreen getPreferenceScreen() {
        return mScreen;
    }

    public void setPreferenceScreen(PreferenceScreen screen) {
        mScreen = screen;
        bindPreferences();
    }

    public void addPreferencesFromResource(int preferencesResId) {
        PreferenceScreen inflated = inflate(requireContext(), preferencesResId);
        if (mScreen == null) {
            setPreferenceScreen(inflated);
        } else {
            for (Preference p : new ArrayList<>(inflated.mPreferences)) {
                inflated.removePreference(p);
                mScreen.addPreference(p);
            }
            bindPreferences();
        }
    }

    public <T extends Preference> T findPreference(CharSequence key) {
        return mScreen == null ? null : mScreen.findPreference(key);
    }

    /** A row with a fragment goes to the activity's fragment callback; true when handled. */
    public boolean onPreferenceTreeClick(Preference preference) {
        if (preference.getFragment() != null && getActivity() instanceof OnPreferenceStartFragmentCallback) {
            return ((OnPreferenceStartFragmentCallback) getActivity()).onPreferenceStartFragment(this, preference);
        }
        return false;
    }

    /** Builds the preferences of an XML resource; a tag names a class of this package or a full class name, or a row's intent. */
    static PreferenceScreen inflate(Context context, int resId) {
        XmlResourceParser parser = context.getResources().getXml(resId);
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            Deque<PreferenceGroup> parents = new ArrayDeque<>();
            PreferenceScreen root = null;
            Preference last = null;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("intent".equals(name)) {
                        // A row's <intent> (with its <extra>s): the row starts it when tapped.
                        last.setIntent(Intent.parseIntent(context.getResources(), parser, attrs));
                        continue;
                    }
                    String className = name.indexOf('.') >= 0 ? name : "androidx.preference." + name;
                    Preference p = (Preference) Class.forName(className)
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                    last = p;
                    if (root == null) {
                        root = p instanceof PreferenceScreen ? (PreferenceScreen) p : new PreferenceScreen(context, null);
                        if (p != root) {
                            root.addPreference(p);
                        }
                    } else {
                        parents.peek().addPreference(p);
                    }
                    parents.push(p instanceof PreferenceGroup ? (PreferenceGroup) p : parents.peek());
                } else if (type == XmlPullParser.END_TAG) {
                    parents.pop();
                }
            }
            return root;
        } catch (Exception e) {
            throw new IllegalStateException("Error inflating preferences " + resId, e);
        } finally {
            parser.close();
        }
    }

    private void bindPreferences() {
        if (mList == null || mScreen == null) {
            return;
        }
        List<Preference> rows = new ArrayList<>();
        flatten(mScreen, rows);
        mList.setAdapter(new RecyclerView.Adapter<PreferenceViewHolder>() {
            @Override
            public PreferenceViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                return new PreferenceViewHolder(createRow(parent, rows.get(position)));
            }

            @Override
            public void onBindViewHolder(PreferenceViewHolder holder, int position) {
                Preference p = rows.get(position);
                p.onBindViewHolder(holder);
                holder.itemView.setOnClickListener(v -> p.performClick(PreferenceFragmentCompat.this));
            }

            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    private static void flatten(PreferenceGroup group, List<Preference> out) {
        for (Preference p : group.mPreferences) {
            out.add(p);
            if (p instanceof PreferenceGroup && !(p instanceof PreferenceScreen)) {
                flatten((PreferenceGroup) p, out);
            }
        }
    }

    /** The preference's own layout, or a title and summary beside a widget frame. */
    private static View createRow(ViewGroup parent, Preference p) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (p.getLayoutResource() != 0) {
            return inflater.inflate(p.getLayoutResource(), parent, false);
        }
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setMinimumHeight(pad * 3);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setId(android.R.id.title);
        title.setTextSize(16);
        TextView summary = new TextView(context);
        summary.setId(android.R.id.summary);
        texts.addView(title);
        texts.addView(summary);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout frame = new LinearLayout(context);
        frame.setId(android.R.id.widget_frame);
        frame.setGravity(Gravity.CENTER_VERTICAL);
        if (p.getWidgetLayoutResource() != 0) {
            inflater.inflate(p.getWidgetLayoutResource(), frame, true);
        }
        row.addView(frame);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public interface OnPreferenceStartFragmentCallback {
        boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref);
    }
}
