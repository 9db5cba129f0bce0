package com.privivio.cura.services.api.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper methods on collections
 */
public final class CollectionUtils
{
    private CollectionUtils()
    {
    }

    /**
     * Add all elements from multiple collections to a target collection. Null or empty arguments will be ignored.
     * 
     * @param target      target to add elements to
     * @param collections multiple collections with elements to add to target collection
     * @param <T>         collection type
     */
    @SafeVarargs
    public static <T> void addAll(final Collection<T> target, final Collection<T>... collections)
    {
        // A null varargs array throws NullPointerException here; only null or empty elements are
        // skipped.
        for (final Collection<T> collection : collections)
        {
            if (isNotEmpty(collection))
            {
                target.addAll(collection);
            }
        }
    }

    /**
     * The method transforms a list of type {@code T1} to a {@link List} of type {@code T2}.
     * If the list is {@code null} or empty a new empty {@link ArrayList} of type {@code T2} is returned.
     *
     * @param collection  the list to transform
     * @param transformer the {@link Transformer} used to transform the list
     * @param <T1>        the type of the input list
     * @param <T2>        the type of the {@link List} return argument
     * @return a transformed {@link List} of the same size as the input {@link List}
     */
    public static <T1, T2> List<T2> transform(List<T1> collection, Transformer<T1, T2> transformer)
    {
        List<T2> list;
        // Null and empty input both give a new mutable list, never the input itself.
        if (isEmpty(collection))
        {
            list = new ArrayList<>();
        }
        else
        {
            // Presized to the input size, since each element maps to exactly one output element,
            // including null results.
            list = new ArrayList<>(collection.size());
            for (final T1 t1 : collection)
            {
                list.add(transformer.transform(t1));
            }
        }
        return list;
    }

    public static void requireNotEmpty(Collection collection, String errorMessage)
    {
        if (isEmpty(collection))
        {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static boolean isEmpty(Collection collection)
    {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection collection)
    {
        return !isEmpty(collection);
    }

    /**
     * @param c collection
     * @param <T> collection element type
     * @return {@code c} if not null, otherwise an empty list.
     */
    public static <T> Collection<T> iterateSafe(Collection<T> c)
    {
        // The empty list returned for null is immutable, so callers must only iterate it.
        return c == null ? Collections.emptyList() : c;
    }

    public static boolean hasSize(Collection collection, int size)
    {
        // A null collection never has any size, not even zero.
        return collection != null && collection.size() == size;
    }

    public static Map<String, String> trimStringMap(Map<String, String> map)
    {
        Map<String, String> result = new HashMap<>();
        // A null map, key or value throws NullPointerException; keys that become equal after
        // trimming overwrite each other, last one wins.
        for (Map.Entry<String, String> entry : map.entrySet())
        {
            result.put(entry.getKey().trim(), entry.getValue().trim());
        }

        return result;
    }
}
