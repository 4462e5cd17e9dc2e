// Stand-in for Minecraft's Items: the vanilla items the mod names, plus air for the host's empty stack
// and diamond for the tests, registered under minecraft ids.
// Only their ids and stack sizes matter to the mod, so each is a plain Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42615_ = register("written_book", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_220224_ = register("echo_shard", new Item(new Item.Properties()));
    public static final Item f_41910_ = register("kelp", new Item(new Item.Properties()));
    public static final Item f_42146_ = register("anvil", new Item(new Item.Properties()));
    public static final Item f_42258_ = register("magma_cream", new Item(new Item.Properties()));
    public static final Item f_42363_ = register("blue_ice", new Item(new Item.Properties()));
    /**
     * Minecraft's swords, bow and armour have durability; these set only the stack size, so max
     * damage stays 0 and m_41622_ never wears them down.
     */
    public static final Item f_42383_ = register("iron_sword", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42388_ = register("diamond_sword", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42393_ = register("netherite_sword", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42402_ = register("feather", new Item(new Item.Properties()));
    public static final Item f_42411_ = register("bow", new Item(new Item.Properties().m_41487_(1)));
    /**
     * Minecraft gives this item epic rarity; here it is common.
     */
    public static final Item f_42437_ = register("enchanted_golden_apple", new Item(new Item.Properties()));
    public static final Item f_42468_ = register("iron_helmet", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42469_ = register("iron_chestplate", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42470_ = register("iron_leggings", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42471_ = register("iron_boots", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42472_ = register("diamond_helmet", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42473_ = register("diamond_chestplate", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42474_ = register("diamond_leggings", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42475_ = register("diamond_boots", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42480_ = register("netherite_helmet", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42481_ = register("netherite_chestplate", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42482_ = register("netherite_leggings", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42483_ = register("netherite_boots", new Item(new Item.Properties().m_41487_(1)));
    /**
     * Minecraft gives this and the other foods listed here food properties; these plain items
     * carry none.
     */
    public static final Item f_42485_ = register("porkchop", new Item(new Item.Properties()));
    public static final Item f_42486_ = register("cooked_porkchop", new Item(new Item.Properties()));
    public static final Item f_42518_ = register("piston", new Item(new Item.Properties()));
    public static final Item f_42524_ = register("clock", new Item(new Item.Properties()));
    public static final Item f_42526_ = register("cod", new Item(new Item.Properties()));
    public static final Item f_42527_ = register("salmon", new Item(new Item.Properties()));
    public static final Item f_42530_ = register("cooked_cod", new Item(new Item.Properties()));
    public static final Item f_42531_ = register("cooked_salmon", new Item(new Item.Properties()));
    public static final Item f_42576_ = register("dried_kelp", new Item(new Item.Properties()));
    public static final Item f_42579_ = register("beef", new Item(new Item.Properties()));
    public static final Item f_42580_ = register("cooked_beef", new Item(new Item.Properties()));
    public static final Item f_42581_ = register("chicken", new Item(new Item.Properties()));
    public static final Item f_42582_ = register("cooked_chicken", new Item(new Item.Properties()));
    public static final Item f_42586_ = register("ghast_tear", new Item(new Item.Properties()));
    public static final Item f_42620_ = register("potato", new Item(new Item.Properties()));
    public static final Item f_42658_ = register("mutton", new Item(new Item.Properties()));
    public static final Item f_42659_ = register("cooked_mutton", new Item(new Item.Properties()));
    public static final Item f_42674_ = register("baked_potato", new Item(new Item.Properties()));
    public static final Item f_42697_ = register("rabbit", new Item(new Item.Properties()));
    public static final Item f_42698_ = register("cooked_rabbit", new Item(new Item.Properties()));
    public static final Item f_42714_ = register("phantom_membrane", new Item(new Item.Properties()));
    /**
     * Minecraft gives this item uncommon rarity; here it is common.
     */
    public static final Item f_42791_ = register("experience_bottle", new Item(new Item.Properties()));
    public static final Item f_42416_ = register("diamond", new Item(new Item.Properties()));

    private Items() {}

    private static Item register(String name, Item item) {
        ForgeRegistry.<Item>of(ForgeRegistries.Keys.ITEMS).register(new ResourceLocation(name), item);
        return item;
    }
}
