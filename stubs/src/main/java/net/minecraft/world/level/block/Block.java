// Stand-in for Minecraft's Block: one block state each, built from its properties.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        // A block gets one state here, where Minecraft builds one per property combination.
        this.defaultState = new BlockState(this, isAir);
    }

    public BlockState m_49966_() { return defaultState; }

    public SoundType m_49962_(BlockState state) { return soundType; }

    @Override public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
