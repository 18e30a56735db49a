package unnamed;

/** Something that keeps a store of view models. */
public interface StoreOwner {
    ModelStore getViewModelStore();
}
