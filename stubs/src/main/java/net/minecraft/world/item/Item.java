// Stand-in for Minecraft's Item, with the Forge extension methods the mod overrides. As Forge does
// on the client, the constructor calls initializeClient and keeps what it hands over.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    private Object renderProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        initializeClient(extensions -> this.renderProperties = extensions);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    public ItemStack m_7968_() { return new ItemStack(this); }

    @Override public Item m_5456_() { return this; }

    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41465_() { return maxDamage > 0; }
    /**
     * Ignores the stack; Minecraft raises common and uncommon to rare, and rare to epic, for
     * enchanted stacks.
     */
    public Rarity m_41460_(ItemStack stack) { return rarity; }

    // Forge's IForgeItem
    public boolean isDamageable(ItemStack stack) { return m_41465_(); }

    public void onArmorTick(ItemStack stack, Level level, Player player) {}

    public String getCreatorModId(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return key == null ? null : key.m_135827_();
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    public Object getRenderPropertiesInternal() { return renderProperties; }

    /**
     * Gives namespace:path, or null when unregistered; Minecraft's Item prints only the path.
     */
    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;

        /**
         * Minecraft throws here when durability is already set; this stub just overwrites the
         * stack size.
         */
        public Properties m_41487_(int size) { this.maxStackSize = size; return this; }

        public Properties m_41499_(int durability) { return maxDamage == 0 ? m_41503_(durability) : this; }

        public Properties m_41503_(int durability) {
            this.maxDamage = durability;
            this.maxStackSize = 1;
            return this;
        }

        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
    }
}
