// Stand-in for DataFixerUpper: encodes one field to a map.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public Codec<O> apply(Instance<O> instance, Function<F, O> constructor) {
        String name = this.field.name();
        return new Codec<>(value -> Map.of(name, this.field.codec().encode(this.getter.apply(value))),
                value -> constructor.apply(((Map<?, ?>) value).containsKey(name)
                        ? this.field.codec().decode(((Map<?, ?>) value).get(name)) : this.field.defaultValue()));
    }

    public static final class Instance<O> {
        /**
         * Takes one field only, unlike DataFixerUpper, which groups up to sixteen.
         */
        public <F> RecordCodecBuilder<O, F> group(RecordCodecBuilder<O, F> field) { return field; }
    }
}
