/*
 * Registry of decoder entries grouped under string keys, with modelClasses recording each key
 * once, in the order of first use. getOrCreateEntries returns the live list for a key, creating
 * and registering it on first request, and entries are added to that returned list.
 * findResourceClasses walks the keys in that order and collects each distinct dataClass from
 * entries whose handles test passes.
 */
package registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    public static class ModelLoaderEntry<Model, Data> {
        public final Class<Model> resourceClass;
        public final Class<Data> dataClass;
        public final ResourceDecoder<Model, Data> decoder;

        public ModelLoaderEntry(Class<Model> resourceClass, Class<Data> dataClass, ResourceDecoder<Model, Data> decoder) {
            this.resourceClass = resourceClass;
            this.dataClass = dataClass;
            this.decoder = decoder;
        }
        public boolean handles(Class<?> resourceClass, Class<?> dataClass) {
            // The two checks run in opposite directions. For example, an entry of (Object, String)
            // handles (Integer, CharSequence), because Object accepts Integer and CharSequence
            // accepts String.
            return this.resourceClass.isAssignableFrom(resourceClass) && dataClass.isAssignableFrom(this.dataClass);
        }
    }

    public final List<String> modelClasses = new ArrayList();
    public final Map<String, List<ModelLoaderEntry<?, ?>>> entriesByModel = new HashMap();

    public final synchronized List<ModelLoaderEntry<?, ?>> getOrCreateEntries(String classStr) {
        // The contains check keeps each key at most once, so the order stays that of first
        // registration.
        if (!modelClasses.contains(classStr)) {
            modelClasses.add(classStr);
        }
        List<ModelLoaderEntry<?, ?>> entries = entriesByModel.get(classStr);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByModel.put(classStr, entries);
        }
        return entries;
    }

    public synchronized <Model, Data> List<Class<Data>> findResourceClasses(Class<Model> resourceClass, Class<Data> dataClass) {
        List<Class<Data>> result = new ArrayList<>();
        for(String classStr : modelClasses) {
            List<ModelLoaderEntry<?, ?>> entries = entriesByModel.get(classStr);
            if (entries == null) continue;
            for(ModelLoaderEntry<?, ?> entry : entries) {
                // Deduplication keeps only the first occurrence of each data class, so the result
                // follows key order and then entry order.
                if (entry.handles(resourceClass, dataClass) && !result.contains(entry.dataClass)) {
                    //noinspection unchecked
                    result.add((Class<Data>) entry.dataClass);
                }
            }
        }
        return result;
    }
}
