package unnamed;

/**
 * A task of an app list provider (kind 8: the package manager provider's). The studio's loader
 * makes one when it sets that provider up and keeps no reference to it.
 */
public final class ProviderTask {
    public final int kind;
    public final PackageManagerProvider provider;

    public ProviderTask(int kind, PackageManagerProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }
}
