// Stand-in for DataFixerUpper's Codec: decodes a value of type A from a Gson JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Codec<A> {
    /** Decodes the value; throws JsonParseException or IllegalArgumentException on bad input. */
    A parse(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
