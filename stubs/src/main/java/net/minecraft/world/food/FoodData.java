// Stand-in for Minecraft's FoodData: food level and exhaustion.
package net.minecraft.world.food;

/**
 * Has no tick, so unlike Minecraft's FoodData, exhaustion never drains food here.
 */
public class FoodData {
    private int foodLevel = 20;
    private float exhaustionLevel;

    public int m_38702_() { return foodLevel; }
    public void m_38705_(int level) { this.foodLevel = level; }
    public void m_38703_(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }
    public float m_150380_() { return exhaustionLevel; }
}
