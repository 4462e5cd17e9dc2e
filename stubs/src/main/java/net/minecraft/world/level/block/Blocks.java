// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, plus stone for the tests,
// registered under minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60996_()));
    /**
     * Every block from here down is built from bare default properties, so its destroy time and
     * explosion resistance are 0 and its sound is stone; in Minecraft these blocks have their own
     * strength, sound and tool rules, and water, lava, spawner, chest and beacon are special block
     * classes rather than plain Blocks.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_()));
    public static final Block f_49991_ = register("lava", new Block(Properties.m_284310_()));
    public static final Block f_50449_ = register("frosted_ice", new Block(Properties.m_284310_()));
    public static final Block f_152480_ = register("light", new Block(Properties.m_284310_()));
    public static final Block f_152589_ = register("deepslate_bricks", new Block(Properties.m_284310_()));
    public static final Block f_152593_ = register("cracked_deepslate_bricks", new Block(Properties.m_284310_()));
    public static final Block f_152594_ = register("cracked_deepslate_tiles", new Block(Properties.m_284310_()));
    public static final Block f_50735_ = register("polished_blackstone_bricks", new Block(Properties.m_284310_()));
    public static final Block f_50736_ = register("cracked_polished_blackstone_bricks", new Block(Properties.m_284310_()));
    public static final Block f_50737_ = register("chiseled_polished_blackstone", new Block(Properties.m_284310_()));
    public static final Block f_50712_ = register("blackstone", new Block(Properties.m_284310_()));
    public static final Block f_50713_ = register("polished_blackstone", new Block(Properties.m_284310_()));
    public static final Block f_50080_ = register("obsidian", new Block(Properties.m_284310_()));
    public static final Block f_50723_ = register("crying_obsidian", new Block(Properties.m_284310_()));
    public static final Block f_50197_ = register("nether_bricks", new Block(Properties.m_284310_()));
    public static final Block f_50452_ = register("red_nether_bricks", new Block(Properties.m_284310_()));
    public static final Block f_50085_ = register("spawner", new Block(Properties.m_284310_()));
    public static final Block f_50087_ = register("chest", new Block(Properties.m_284310_()));
    public static final Block f_50058_ = register("glass", new Block(Properties.m_284310_()));
    public static final Block f_50709_ = register("gilded_blackstone", new Block(Properties.m_284310_()));
    public static final Block f_50090_ = register("diamond_block", new Block(Properties.m_284310_()));
    public static final Block f_50268_ = register("emerald_block", new Block(Properties.m_284310_()));
    public static final Block f_50681_ = register("lantern", new Block(Properties.m_284310_()));
    public static final Block f_50682_ = register("soul_lantern", new Block(Properties.m_284310_()));
    public static final Block f_50033_ = register("cobweb", new Block(Properties.m_284310_()));
    public static final Block f_50077_ = register("tnt", new Block(Properties.m_284310_()));
    public static final Block f_50450_ = register("magma_block", new Block(Properties.m_284310_()));
    public static final Block f_50273_ = register("beacon", new Block(Properties.m_284310_()));
    public static final Block f_50489_ = register("end_gateway", new Block(Properties.m_284310_()));
    public static final Block f_50386_ = register("end_portal_frame", new Block(Properties.m_284310_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_()));

    private Blocks() {}

    private static Block register(String name, Block block) {
        ForgeRegistry.<Block>of(ForgeRegistries.Keys.BLOCKS).register(new ResourceLocation(name), block);
        return block;
    }
}
