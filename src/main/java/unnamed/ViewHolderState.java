/*
 * Resumable node that only adds a mutable viewModel reference for callers to set.
 */
package unnamed;

public final class ViewHolderState extends ResumableNode
{
    public h21 viewModel;
}
