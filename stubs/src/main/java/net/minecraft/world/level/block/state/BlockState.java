// Stand-in for Minecraft's BlockState: here a block has exactly one state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;
    private final boolean air;

    public BlockState(Block block, boolean air) {
        this.block = block;
        this.air = air;
    }

    public Block m_60734_() { return block; }
    public boolean m_60795_() { return air; }
    public boolean m_60713_(Block other) { return block == other; }

    @Override public String toString() { return block.toString(); }
}
