package unnamed;

/** A view-model store owner that hands its factories default creation extras. */
public interface DefaultExtrasOwner {
    ExtrasBase getDefaultViewModelCreationExtras();
}
