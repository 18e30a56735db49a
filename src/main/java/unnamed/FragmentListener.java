/*
 * Receives a WorkRecord at the attach, resume and detach points.
 */
package unnamed;

public interface FragmentListener {
    void onAttach(WorkRecord workInfo);

    void onResume(WorkRecord workInfo);

    void onDetach(WorkRecord workInfo);
}
