/*
 * Holds LoaderEntry records, each tying a model class and a data class to a factory, and builds
 * DataLoader instances from them on request. buildLoader and getFactoriesFor call each matching
 * entry's factory with the registry itself, so a factory can ask for further loaders. loadingTypes
 * marks the entries whose factory is running, so that such nested requests skip those entries
 * instead of recursing. The three lookup methods are synchronized on the registry, and a throw
 * from a factory clears loadingTypes before it propagates.
 */
package app.core;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

// Registry of model loader entries, matched by model class and data class
public final class ModelRegistry {
    // Default factory for combining several loaders into one
    public static final MultiLoaderFactory DEFAULT_FACTORY = new MultiLoaderFactory(23, 0);

    /**
     * Returned by buildLoader when nothing matched but at least one entry was skipped because its
     * factory was mid-build.
     */
    public static final EmptyDataLoader EMPTY_LOADER = new EmptyDataLoader(1);

    /**
     * LoaderEntry records, walked from the front in every lookup, so earlier entries come first in
     * results.
     */
    public final ArrayList factories;

    /**
     * Each entry is added just before its factory builds and removed just after, so between
     * top-level calls the set is empty.
     */
    public final HashSet loadingTypes;
    public final ObjectPool pool;
    public final MultiLoaderFactory listFactory;

    /**
     * The reader becomes the ObjectPool handed to MultiDataLoader, and listFactory is set to
     * DEFAULT_FACTORY.
     */
    public ModelRegistry(PooledReader pooledReader) {
        MultiLoaderFactory defaultFactory = DEFAULT_FACTORY;
        this.factories = new ArrayList();
        this.loadingTypes = new HashSet();
        this.pool = pooledReader;
        this.listFactory = defaultFactory;
    }

    // Builds a loader from every entry whose model class accepts the given class
    public synchronized ArrayList getFactoriesFor(Class cls) {

        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.factories.iterator();
            while (it.hasNext()) {
                LoaderEntry globalLoaderFactory = (LoaderEntry) it.next();
                // Matches on the model class alone and does not track skipped entries, so it
                // returns an empty list rather than throwing when nothing matches.
                if (!this.loadingTypes.contains(globalLoaderFactory) && globalLoaderFactory.modelClass.isAssignableFrom(cls)) {
                    this.loadingTypes.add(globalLoaderFactory);
                    DataLoader modelLoader = globalLoaderFactory.factory.build(this);
                    CollectionUtil.checkNotNull(modelLoader);
                    arrayList.add(modelLoader);
                    // Removing the marker after the build lets later lookups, not nested in this
                    // one, use the same entry again.
                    this.loadingTypes.remove(globalLoaderFactory);
                }
            }
            return arrayList;
        } catch (Throwable e) {
            // Clearing drops the markers of every build in progress, outer ones included, so no
            // entry stays marked after the exception.
            this.loadingTypes.clear();
            throw e;
        }
    }

    public synchronized DataLoader buildLoader(Class cls, Class cls2) {
        ArrayList arrayList;
        try {
            arrayList = new ArrayList();
            boolean skippedEntry = false;
            for (LoaderEntry loaderFactory : (ArrayList<LoaderEntry>) this.factories) {
                if (this.loadingTypes.contains(loaderFactory)) {
                    skippedEntry = true;
                } else {
                    // An entry matches when its model class is cls or a supertype of it, and its
                    // data class is cls2 or a supertype of it. Example: an Object/InputStream
                    // entry matches a String/InputStream request.
                    if (loaderFactory.modelClass.isAssignableFrom(cls) && loaderFactory.dataClass.isAssignableFrom(cls2)) {
                        this.loadingTypes.add(loaderFactory);
                        DataLoader modelLoader = loaderFactory.factory.build(this);
                        CollectionUtil.checkNotNull(modelLoader);
                        arrayList.add(modelLoader);
                        this.loadingTypes.remove(loaderFactory);
                    }
                }
            }
            // Two or more loaders are combined into a MultiDataLoader backed by the pool, and a
            // single loader is returned as it is.
            if (arrayList.size() > 1) {
                ObjectPool objectPool = this.pool;
                return new MultiDataLoader(arrayList, objectPool);
            } else if (arrayList.size() == 1) {
                return (DataLoader) arrayList.get(0);
            } else if (skippedEntry) {
                return EMPTY_LOADER;
            } else {
                throw new Registry.NoModelLoaderAvailableException(cls, cls2);
            }
        } catch (Throwable e) {
            this.loadingTypes.clear();
            throw e;
        }
    }

    // Data classes of all entries whose model class accepts the given class
    public synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (LoaderEntry loaderFactory : (ArrayList<LoaderEntry>) this.factories) {
            // contains filters duplicates, so each data class is listed once, in the order of its
            // first matching entry.
            if (!arrayList.contains(loaderFactory.dataClass) && loaderFactory.modelClass.isAssignableFrom(cls)) {
                arrayList.add(loaderFactory.dataClass);
            }
        }
        return arrayList;
    }
}
