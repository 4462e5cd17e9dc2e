/*
 * Checks what the mod registers and what is built on it. This covers block and item counts and
 * properties, the creative tab's contents, and tooltip lines posted on the event bus. It also
 * checks the helmet models CustomArmorItem builds from the layers ClientModEvents binds, and an
 * AddItemModifier decoded from JSON through its registered codec.
 */
package com.example.examplemod;

import static com.example.examplemod.TestHost.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.example.examplemod.client.FancyArmorModel;
import com.example.examplemod.item.CustomArmorItem;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** Jobs 1, 2, 4, 5 and 31: what the loader registers, and the client and data parts built on it. */
class LoadingTest {
    private static final String MOD = TestHost.MOD_ID;

    /**
     * Keeps only values whose key's m_135827_() equals the mod id, so vanilla entries stay out of
     * the counts below.
     */
    private static <T> List<T> modEntries(ForgeRegistry<T> registry) {
        List<T> found = new ArrayList<>();
        for (T value : registry.getValues()) if (registry.getKey(value).m_135827_().equals(MOD)) found.add(value);
        return found;
    }

    @Test
    void loadsAndRegistersBlocksItemsTabAndSerializer() {
        assertEquals("horizonexpansion", MOD);
        // The counts are exact, so adding or removing a block or item registration changes 5 or
        // 43.
        assertEquals(5, modEntries(ForgeRegistry.<Block>of(ForgeRegistries.Keys.BLOCKS)).size());
        assertEquals(43, modEntries(ForgeRegistry.<Item>of(ForgeRegistries.Keys.ITEMS)).size());
        Block eclipse = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MOD, "eclipse_ore"));
        assertEquals(5.0F, eclipse.m_155943_());
        assertEquals(SoundType.f_154677_, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MOD, "goliath_ore")).m_49962_(null));
        assertEquals(1, item("tesseract_of_doom").m_41459_());
        assertEquals(50, item("escape_rope").m_41462_());
        assertEquals(2500, item("soul_sever").m_41462_());
        assertEquals(440, item("goliath_anchor_helmet").m_41462_());
        assertEquals(Rarity.EPIC, item("meteor_cleaver").m_41460_(ItemStack.f_41583_));
        // All five set helmets must be CustomArmorItem so that they get the custom model.
        for (String set : new String[] {"kinetic_spring", "chrono_weaver", "glacial_carapace", "goliath_anchor", "eclipse_shroud"}) {
            assertInstanceOf(CustomArmorItem.class, item(set + "_helmet"));
        }
        // The name add_item is the "type" the loot test's JSON refers to.
        assertTrue(ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(new ResourceLocation(MOD, "add_item")) instanceof Codec);
    }

    @Test
    void creativeTabListsEveryItemInOrder() {
        CreativeModeTab tab = ForgeRegistry.<CreativeModeTab>of(Registries.f_279569_).getValue(new ResourceLocation(MOD, "horizon_tab"));
        // The tab's contents are built by this call, so it comes before the title, icon and list
        // are read.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals("Horizon Expansion", tab.m_40786_().getString());
        assertEquals(item("chrono_weaver_helmet"), tab.m_40787_().m_41720_());
        List<Item> shown = tab.m_261235_().stream().map(ItemStack::m_41720_).toList();
        // The shown list must equal the ITEMS entries in registration order, so the tab follows
        // registration order.
        assertEquals(HorizonExpansionMod.ITEMS.getEntries().stream().map(o -> o.get()).toList(), shown);
    }

    @Test
    void tooltipsComeFromTheLangFileForModItemsOnly() {
        TestHost host = new TestHost();
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item("escape_rope")), host.player, lines));
        assertEquals(1, lines.size());
        // The single line must be a MutableComponent formatted GRAY.
        assertTrue(((MutableComponent) lines.get(0)).formats().contains(ChatFormatting.GRAY));
        String text = lines.get(0).getString();
        // A text starting with "item." would be an unresolved translation key, and a blank text
        // would be an empty entry.
        assertTrue(!text.startsWith("item.") && !text.isBlank(), text);

        List<Component> vanilla = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(Items.f_42402_), host.player, vanilla));
        // A vanilla item gets no line at all.
        assertTrue(vanilla.isEmpty());
    }

    @Test
    void eachHelmetBakesItsOwnLayer() {
        Map<String, String> partBySet = Map.of("goliath_anchor", "right_horn", "glacial_carapace", "spike_4",
                "chrono_weaver", "halo", "kinetic_spring", "antenna");
        for (String set : new String[] {"goliath_anchor", "glacial_carapace", "chrono_weaver", "kinetic_spring", "eclipse_shroud"}) {
            ItemStack helmet = new ItemStack(item(set + "_helmet"));
            // A null entity and original are passed, because only the stack and slot matter to the
            // model choice.
            HumanoidModel<?> model = IClientItemExtensions.of(helmet).getHumanoidArmorModel(null, helmet, EquipmentSlot.HEAD, null);
            assertInstanceOf(FancyArmorModel.class, model, set);
            // Eclipse has no part of its own in the map, so it is checked only for lacking "halo"
            // and for a non-null f_102810_.
            if (partBySet.containsKey(set)) assertTrue(model.f_102808_.m_233562_(partBySet.get(set)), set);
            else assertTrue(!model.f_102808_.m_233562_("halo") && model.f_102810_ != null, set);
        }
        // A null stack still gives the goliath faceplate, since the layer comes from the item's
        // setKey.
        assertTrue(((FancyArmorModel) IClientItemExtensions.of(new ItemStack(item("goliath_anchor_helmet")))
                .getHumanoidArmorModel(null, null, EquipmentSlot.HEAD, null)).f_102808_.m_233562_("faceplate"));
        // the glacial side spikes lean away from the head: turning a spike's top by its Z angle moves it outward
        ItemStack glacial = new ItemStack(item("glacial_carapace_helmet"));
        ModelPart head = IClientItemExtensions.of(glacial).getHumanoidArmorModel(null, glacial, EquipmentSlot.HEAD, null).f_102808_;
        for (String side : List.of("spike_3", "spike_4")) {
            ModelPart spike = head.m_171324_(side);
            ModelPart.Cube c = spike.cubes().get(0);
            // x is the midpoint of the cube's f_104335_ and f_104338_ bounds, and y is its
            // f_104336_ bound.
            double x = (c.f_104335_ + c.f_104338_) / 2, y = c.f_104336_;
            // Turning by angle a gives x·cos a − y·sin a. For example, x 3, y -5 and a 0.3 give
            // about 2.866 + 1.478 = 4.34, which is above 3, so the spike leans outward.
            assertTrue(Math.abs(x * Math.cos(spike.f_104205_) - y * Math.sin(spike.f_104205_)) > Math.abs(x), side);
        }
        // A layer location never bound in ClientModEvents throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Minecraft.m_91087_().m_167973_()
                .m_171103_(new ModelLayerLocation(new ResourceLocation(MOD, "unknown_armor"), "main")));
    }

    @Test
    void addItemModifierAddsToItsTableOnly() {
        // The condition limits the modifier to chests/simple_dungeon, and the item added is
        // chrono_shard.
        String json = "{\"type\":\"horizonexpansion:add_item\",\"conditions\":[{\"condition\":\"forge:loot_table_id\","
                + "\"loot_table_id\":\"minecraft:chests/simple_dungeon\"}],\"item\":\"horizonexpansion:chrono_shard\"}";
        var data = JsonParser.parseString(json).getAsJsonObject();
        // The codec is found by the JSON's "type", as the loader does.
        Codec<?> codec = ForgeRegistry.<Codec<?>>of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)
                .getValue(new ResourceLocation(data.get("type").getAsString()));
        IGlobalLootModifier modifier = (IGlobalLootModifier) codec.parse(data);

        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        loot.add(new ItemStack(Items.f_42416_));
        modifier.apply(loot, new LootContext(new ResourceLocation("chests/simple_dungeon")));
        // For the matching table, the existing stack stays first and the shard is appended.
        assertEquals(List.of(Items.f_42416_, item("chrono_shard")), loot.stream().map(ItemStack::m_41720_).toList());

        ObjectArrayList<ItemStack> other = new ObjectArrayList<>();
        modifier.apply(other, new LootContext(new ResourceLocation("chests/village/village_weaponsmith")));
        // For another table the condition fails, so the list stays empty.
        assertTrue(other.isEmpty());
    }
}
