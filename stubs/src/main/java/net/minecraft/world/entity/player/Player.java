// Stand-in for Minecraft's Player: inventory, cooldowns, food, attacking, the messages it was sent,
// and the tick that posts Forge's PlayerTickEvent around the inventory tick.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    protected FoodData f_36097_ = new FoodData();
    /** Host side: what was shown on the action bar, and what was sent to chat. */
    public final List<Component> actionBar = new ArrayList<>(), chat = new ArrayList<>();

    protected Player(Level level) { super(EntityType.f_20532_, level); }

    public abstract boolean m_7500_();

    @Override public abstract boolean m_5833_();

    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public FoodData m_36324_() { return f_36097_; }
    public void m_36399_(float exhaustion) { f_36097_.m_38703_(exhaustion); }

    @Override public float m_20192_() { return 1.62F; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return inventory.m_8020_(slotIndex(slot));
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { inventory.m_6836_(slotIndex(slot), stack); }

    private int slotIndex(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35977_;
            case OFFHAND -> Inventory.OFFHAND;
            default -> Inventory.ARMOR_START + slot.m_20749_();
        };
    }

    public void m_5661_(Component message, boolean actionBar) { (actionBar ? this.actionBar : chat).add(message); }

    @Override public void m_213846_(Component message) { chat.add(message); }

    /** Drops the stack as an item entity at the player. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + m_20192_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    /** Hits the target with the main-hand item: 1 plus a sword's damage; a hit with an item calls hurtEnemy. */
    public void m_5706_(Entity target) {
        ItemStack weapon = m_21205_();
        float damage = 1.0F + (weapon.m_41720_() instanceof SwordItem sword ? sword.m_43299_() : 0.0F);
        if (target instanceof LivingEntity living
                && living.m_6469_(new DamageSource(new DamageType("player"), this, Set.of()), damage)
                && !weapon.m_41619_()) {
            weapon.m_41640_(living, this);
        }
    }

    /** One game tick: PlayerTickEvent START, effects, cooldowns, inventory tick, PlayerTickEvent END. */
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        f_19797_++;
        tickEffects();
        cooldowns.m_41518_();
        inventory.m_36068_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
