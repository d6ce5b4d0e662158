// Stand-in for DataFixerUpper: encodes to plain Java values.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public record Codec<A>(Function<A, Object> encode, Function<Object, A> decode) {
    /**
     * Decoding a non-string throws here, where DataFixerUpper returns an error result.
     */
    public static final Codec<String> STRING = new Codec<>(value -> value, String.class::cast);

    public Object encode(A value) { return this.encode.apply(value); }
    public A decode(Object value) { return this.decode.apply(value); }

    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return new Codec<>(map -> convert(map, keys::encode, values::encode),
                value -> convert((Map<Object, Object>) value, keys::decode, values::decode));
    }

    private static <K, V, L, W> Map<L, W> convert(Map<K, V> map, Function<K, L> keys, Function<V, W> values) {
        Map<L, W> converted = new LinkedHashMap<>();
        map.forEach((key, value) -> converted.put(keys.apply(key), values.apply(value)));
        return converted;
    }

    public Codec<List<A>> listOf() {
        return new Codec<>(list -> list.stream().map(this::encode).toList(),
                value -> ((List<?>) value).stream().map(this::decode).toList());
    }

    public MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(name, this, defaultValue);
    }
}
