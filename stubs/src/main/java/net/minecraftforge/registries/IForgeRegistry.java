// Stand-in for Forge's IForgeRegistry: ids to entries both ways, and a codec by id.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getKey(V value);

    V getValue(ResourceLocation key);

    Codec<V> getCodec();
}
