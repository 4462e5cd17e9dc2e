// Stand-in for Minecraft's ArmorItem: durability, defence and slot from its material and type.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final ArmorMaterial f_40379_;
    private final Type type;
    private final int defense;

    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.f_40379_ = material;
        this.type = type;
        // Toughness and knockback resistance go unread here; Minecraft's ArmorItem turns them,
        // with defence, into attribute modifiers.
        this.defense = material.m_7366_(type);
    }

    public ArmorMaterial m_40401_() { return f_40379_; }
    public int m_40404_() { return defense; }
    public EquipmentSlot m_40402_() { return type.m_266308_(); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }

        public EquipmentSlot m_266308_() { return slot; }
    }
}
