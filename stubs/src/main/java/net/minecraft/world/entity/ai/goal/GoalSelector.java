// Stand-in for Minecraft's GoalSelector: goals kept by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GoalSelector {
    private final Map<Integer, List<Goal>> goals = new TreeMap<>();

    public void m_25352_(int priority, Goal goal) { goals.computeIfAbsent(priority, p -> new ArrayList<>()).add(goal); }

    /** Host side: the goals added at a priority. */
    public List<Goal> goalsAt(int priority) { return goals.getOrDefault(priority, List.of()); }
}
