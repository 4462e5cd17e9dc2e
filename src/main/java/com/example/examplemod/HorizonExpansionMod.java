/*
 * Registers the mod's ore blocks, items and one creative tab with Forge through deferred
 * registers, all under the "horizonexpansion" namespace. Each static field holds a RegistryObject
 * whose supplier runs only when Forge fills the matching registry, so nothing is built when the
 * class loads. The constructor attaches the three registers here, plus the loot-modifier
 * serializer register, to the mod event bus, and no entry exists until that happens. The tab lists
 * whatever ITEMS holds, so a new item field also appears in the tab with no other edit.
 */
package com.example.examplemod;

import com.example.examplemod.item.CustomArmorItem;
import com.example.examplemod.item.EscapeRopeItem;
import com.example.examplemod.item.GaleSwordItem;
import com.example.examplemod.item.GlowChalkItem;
import com.example.examplemod.item.HorizonStriderBootsItem;
import com.example.examplemod.item.MagneticRingItem;
import com.example.examplemod.item.MeteorCleaverItem;
import com.example.examplemod.item.MobRevealerItem;
import com.example.examplemod.item.ModArmorMaterials;
import com.example.examplemod.item.ModItemTiers;
import com.example.examplemod.item.PortableCampfireItem;
import com.example.examplemod.item.SoulSeverItem;
import com.example.examplemod.item.TesseractOfDoomItem;
import com.example.examplemod.item.VampiricFangItem;
import com.example.examplemod.item.VitalityShieldItem;
import com.example.examplemod.item.WindcallerBladeItem;
import com.example.examplemod.loot.ModLootModifiers;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * This id must equal the namespace passed to every DeferredRegister.create below and the modid in
 * StarterGuideEvent, so keep all of them the same.
 */
@Mod("horizonexpansion")
public class HorizonExpansionMod {

    /**
     * Holds the five ore blocks, and each supplier builds its Block only when Forge's block
     * registration runs.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "horizonexpansion");
    /**
     * The five ore blocks share one property chain and differ only in two things: the pair of
     * equal floats given to m_60913_ (3.0F for goliath, kinetic and chrono, 4.0F for glacial, 5.0F
     * for eclipse) and the SoundType constant.
     */
    public static final RegistryObject<Block> GOLIATH_ORE = BLOCKS.register("goliath_ore", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 3.0F).m_60918_(SoundType.f_154677_).m_60999_()));
    public static final RegistryObject<Block> KINETIC_ORE = BLOCKS.register("kinetic_ore", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 3.0F).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final RegistryObject<Block> CHRONO_ORE = BLOCKS.register("chrono_ore", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 3.0F).m_60918_(SoundType.f_56720_).m_60999_()));
    public static final RegistryObject<Block> GLACIAL_ORE = BLOCKS.register("glacial_ore", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(4.0F, 4.0F).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final RegistryObject<Block> ECLIPSE_ORE = BLOCKS.register("eclipse_ore", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 5.0F).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "horizonexpansion");
    public static final RegistryObject<Item> TESSERACT_OF_DOOM = ITEMS.register("tesseract_of_doom", () -> new TesseractOfDoomItem(new Item.Properties().m_41487_(1)));

    /**
     * Each ore block item reuses its block's path, which works because items and blocks sit in
     * separate registries. GOLIATH_ORE.get() is called inside the supplier, so it runs during item
     * registration, after Forge has registered blocks; calling it while the field is initialised
     * would find no block yet.
     */
    public static final RegistryObject<Item> GOLIATH_ORE_ITEM = ITEMS.register("goliath_ore", () -> new BlockItem(GOLIATH_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> KINETIC_ORE_ITEM = ITEMS.register("kinetic_ore", () -> new BlockItem(KINETIC_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> CHRONO_ORE_ITEM = ITEMS.register("chrono_ore", () -> new BlockItem(CHRONO_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> GLACIAL_ORE_ITEM = ITEMS.register("glacial_ore", () -> new BlockItem(GLACIAL_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> ECLIPSE_ORE_ITEM = ITEMS.register("eclipse_ore", () -> new BlockItem(ECLIPSE_ORE.get(), new Item.Properties()));

    /**
     * These five are plain Item instances with default properties, with no behaviour of their own
     * in the shown code.
     */
    public static final RegistryObject<Item> GOLIATH_FRAGMENT = ITEMS.register("goliath_fragment", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> KINETIC_MECHANISM = ITEMS.register("kinetic_mechanism", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CHRONO_SHARD = ITEMS.register("chrono_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GLACIAL_CRYSTAL = ITEMS.register("glacial_crystal", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ECLIPSE_ESSENCE = ITEMS.register("eclipse_essence", () -> new Item(new Item.Properties()));

    // 유틸리티 아이템 등록
    public static final RegistryObject<Item> ESCAPE_ROPE = ITEMS.register("escape_rope", () -> new EscapeRopeItem(new Item.Properties()));
    public static final RegistryObject<Item> MAGNETIC_RING = ITEMS.register("magnetic_ring", () -> new MagneticRingItem(new Item.Properties()));

    public static final RegistryObject<Item> GLOW_CHALK = ITEMS.register("glow_chalk", () -> new GlowChalkItem(new Item.Properties()));
    public static final RegistryObject<Item> PORTABLE_CAMPFIRE = ITEMS.register("portable_campfire", () -> new PortableCampfireItem(new Item.Properties()));

    public static final RegistryObject<Item> GALE_SWORD = ITEMS.register("gale_sword", () -> new GaleSwordItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> VITALITY_SHIELD = ITEMS.register("vitality_shield", () -> new VitalityShieldItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> HORIZON_STRIDER_BOOTS = ITEMS.register("horizon_strider_boots", () -> new HorizonStriderBootsItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> MOB_REVEALER = ITEMS.register("mob_revealer", () -> new MobRevealerItem(new Item.Properties().m_41487_(1)));

    /**
     * The two number arguments pass straight to each weapon's constructor: VAMPIRIC_FANG and
     * WINDCALLER_BLADE both use 3 and -2.4F and differ only in tier and rarity. METEOR_CLEAVER
     * uses 8 and -3.2F, and SOUL_SEVER uses 6 and -2.4F.
     */
    public static final RegistryObject<Item> VAMPIRIC_FANG = ITEMS.register("vampiric_fang",
            () -> new VampiricFangItem(ModItemTiers.VAMPIRIC, 3, -2.4F, new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> WINDCALLER_BLADE = ITEMS.register("windcaller_blade",
            () -> new WindcallerBladeItem(ModItemTiers.WINDCALLER, 3, -2.4F, new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> METEOR_CLEAVER = ITEMS.register("meteor_cleaver",
            () -> new MeteorCleaverItem(ModItemTiers.METEOR, 8, -3.2F, new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> SOUL_SEVER = ITEMS.register("soul_sever",
            () -> new SoulSeverItem(ModItemTiers.SOUL_SEVER, 6, -2.4F, new Item.Properties().m_41497_(Rarity.EPIC)));


    /**
     * Each armor set pairs one ModArmorMaterials entry with four slots. Only the helmet is a
     * CustomArmorItem and gets the extra string key ("kinetic" here), while chestplate, leggings
     * and boots are plain ArmorItem, so that key reaches the helmet alone. The kinetic pieces set
     * no rarity.
     */
    public static final RegistryObject<Item> KINETIC_HELMET = ITEMS.register("kinetic_spring_helmet", () -> new CustomArmorItem(ModArmorMaterials.KINETIC_SPRING, ArmorItem.Type.HELMET, new Item.Properties(), "kinetic"));
    public static final RegistryObject<Item> KINETIC_CHESTPLATE = ITEMS.register("kinetic_spring_chestplate", () -> new ArmorItem(ModArmorMaterials.KINETIC_SPRING, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> KINETIC_LEGGINGS = ITEMS.register("kinetic_spring_leggings", () -> new ArmorItem(ModArmorMaterials.KINETIC_SPRING, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> KINETIC_BOOTS = ITEMS.register("kinetic_spring_boots", () -> new ArmorItem(ModArmorMaterials.KINETIC_SPRING, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * Rarity rises from set to set: chrono pieces use UNCOMMON, glacial RARE, and goliath and
     * eclipse EPIC. All four pieces of each set share one value.
     */
    public static final RegistryObject<Item> CHRONO_HELMET = ITEMS.register("chrono_weaver_helmet", () -> new CustomArmorItem(ModArmorMaterials.CHRONO_WEAVER, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.UNCOMMON), "chrono"));
    public static final RegistryObject<Item> CHRONO_CHESTPLATE = ITEMS.register("chrono_weaver_chestplate", () -> new ArmorItem(ModArmorMaterials.CHRONO_WEAVER, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> CHRONO_LEGGINGS = ITEMS.register("chrono_weaver_leggings", () -> new ArmorItem(ModArmorMaterials.CHRONO_WEAVER, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> CHRONO_BOOTS = ITEMS.register("chrono_weaver_boots", () -> new ArmorItem(ModArmorMaterials.CHRONO_WEAVER, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> GLACIAL_HELMET = ITEMS.register("glacial_carapace_helmet", () -> new CustomArmorItem(ModArmorMaterials.GLACIAL_CARAPACE, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.RARE), "glacial"));
    public static final RegistryObject<Item> GLACIAL_CHESTPLATE = ITEMS.register("glacial_carapace_chestplate", () -> new ArmorItem(ModArmorMaterials.GLACIAL_CARAPACE, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> GLACIAL_LEGGINGS = ITEMS.register("glacial_carapace_leggings", () -> new ArmorItem(ModArmorMaterials.GLACIAL_CARAPACE, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> GLACIAL_BOOTS = ITEMS.register("glacial_carapace_boots", () -> new ArmorItem(ModArmorMaterials.GLACIAL_CARAPACE, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> GOLIATH_HELMET = ITEMS.register("goliath_anchor_helmet", () -> new CustomArmorItem(ModArmorMaterials.GOLIATH_ANCHOR, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.EPIC), "goliath"));
    public static final RegistryObject<Item> GOLIATH_CHESTPLATE = ITEMS.register("goliath_anchor_chestplate", () -> new ArmorItem(ModArmorMaterials.GOLIATH_ANCHOR, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> GOLIATH_LEGGINGS = ITEMS.register("goliath_anchor_leggings", () -> new ArmorItem(ModArmorMaterials.GOLIATH_ANCHOR, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> GOLIATH_BOOTS = ITEMS.register("goliath_anchor_boots", () -> new ArmorItem(ModArmorMaterials.GOLIATH_ANCHOR, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> ECLIPSE_HELMET = ITEMS.register("eclipse_shroud_helmet", () -> new CustomArmorItem(ModArmorMaterials.ECLIPSE_SHROUD, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.EPIC), "eclipse"));
    public static final RegistryObject<Item> ECLIPSE_CHESTPLATE = ITEMS.register("eclipse_shroud_chestplate", () -> new ArmorItem(ModArmorMaterials.ECLIPSE_SHROUD, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> ECLIPSE_LEGGINGS = ITEMS.register("eclipse_shroud_leggings", () -> new ArmorItem(ModArmorMaterials.ECLIPSE_SHROUD, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> ECLIPSE_BOOTS = ITEMS.register("eclipse_shroud_boots", () -> new ArmorItem(ModArmorMaterials.ECLIPSE_SHROUD, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * The tab register is keyed by a vanilla Registries constant rather than a ForgeRegistries
     * one, and the constructor attaches it to the bus like the others.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "horizonexpansion");
    /**
     * This supplier runs only when the tab is registered, and the lambdas inside it run when the
     * tab is built. By then CHRONO_HELMET.get() and item.get() see items that are already
     * registered.
     */
    public static final RegistryObject<CreativeModeTab> HORIZON_TAB = CREATIVE_MODE_TABS.register("horizon_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> CHRONO_HELMET.get().m_7968_())
            .m_257941_(Component.m_237115_("creativetab.horizonexpansion"))
            .m_257501_((pParameters, pOutput) -> {
                // Walking ITEMS.getEntries() adds every registered item, including the ore block
                // items and fragments, with no hand-kept list. An item meant to stay out of the
                // tab would need a check here.
                for (RegistryObject<Item> item : ITEMS.getEntries()) {
                    pOutput.m_246326_(item.get());
                }
            })
            .m_257652_());

    /**
     * Forge constructs this class when loading the mod. The register calls must happen here,
     * before the registry events fire; a register left out never adds its entries, and get() on
     * its RegistryObjects then fails.
     */
    public HorizonExpansionMod() {
        // Registry events travel on this mod bus, not on the Forge game bus that StarterGuideEvent
        // subscribes to.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        CREATIVE_MODE_TABS.register(modEventBus);
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        // The loot modifier serializers are defined in ModLootModifiers but go on the same mod bus
        // as the registers above.
        ModLootModifiers.LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
    }
}
