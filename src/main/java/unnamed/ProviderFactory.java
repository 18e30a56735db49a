/*
 * Builds one of two values from the stored pair each time get is called. Tag 0 sorts a component's
 * dependencies into type sets, puts them in a ServiceContainer and has the component's factory
 * create an instance from it. Any other tag builds a CollectionConfigStore from an app host's
 * persistence key and a context. What first and second must be depends on the tag, so a mismatched
 * pair fails with ClassCastException in get.
 */
package unnamed;

import android.content.Context;

import j$.util.DesugarCollections;

import java.util.HashSet;
import java.util.Set;

/**
 * Supplies a value built from the two stored arguments, chosen by the tag.
 */
public final class ProviderFactory implements InstanceProvider {

    public final int tag;
    public final Object first;
    public final Object second;

    public ProviderFactory(int tag, Object first, Object second) {

        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (tag) {
            case 0:
                ComponentLookup container = (ComponentLookup) first;
                ComponentSpec component = (ComponentSpec) second;
                InstanceFactory factory = component.factory;
                ServiceContainer serviceContainer = new ServiceContainer();
                HashSet directTypes = new HashSet();
                HashSet providerTypes = new HashSet();
                HashSet deferredTypes = new HashSet();
                HashSet setDirectTypes = new HashSet();
                HashSet setProviderTypes = new HashSet();
                Set dependencies = component.dependencies;
                Set publishedEvents = component.publishedEvents;
                // Sort each dependency by how it is injected and whether it is a set
                for (ComponentDependency dependency : (Set<ComponentDependency>) dependencies) {
                    // Injection 0 places the target in a direct set, 2 in the deferred set, and
                    // any other value in a provider set. Within direct and provider, kind 2 picks
                    // the set-typed variant, while deferred ignores kind. Example: injection 1
                    // with kind 2 lands in setProviderTypes.
                    int injection = dependency.injection;
                    int kind = dependency.kind;
                    boolean isDirect = injection == 0;
                    QualifiedType target = dependency.target;
                    if (isDirect) {
                        if (kind == 2) {
                            setDirectTypes.add(target);
                        } else {
                            directTypes.add(target);
                        }
                    } else if (injection == 2) {
                        deferredTypes.add(target);
                    } else if (kind == 2) {
                        setProviderTypes.add(target);
                    } else {
                        providerTypes.add(target);
                    }
                }
                // A component that publishes events also gets EventPublisher as a direct type,
                // even when no dependency declares it.
                if (!publishedEvents.isEmpty()) {
                    directTypes.add(QualifiedType.of(EventPublisher.class));
                }
                // The sets are wrapped as unmodifiable views, so the container cannot add or
                // remove types.
                serviceContainer.allowedDirect = DesugarCollections.unmodifiableSet(directTypes);
                serviceContainer.allowedProviders = DesugarCollections.unmodifiableSet(providerTypes);
                serviceContainer.allowedDeferred = DesugarCollections.unmodifiableSet(deferredTypes);
                serviceContainer.allowedSetDirect = DesugarCollections.unmodifiableSet(setDirectTypes);
                DesugarCollections.unmodifiableSet(setProviderTypes);
                serviceContainer.delegate = container;
                return factory.create(serviceContainer);

            default:
                AppHost app = (AppHost) first;
                Context context = (Context) second;
                String persistenceKey = app.getPersistenceKey();
                EventPublisher publisher = (EventPublisher) app.components.get(EventPublisher.class);
                return new CollectionConfigStore(context, persistenceKey);
        }
    }
}
