/*
 * Marks mecha part items and keeps a part's tier as an integer named Tier in the stack's tag data.
 */
package com.mm115926.vanguard.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PartItem extends Item {
    public PartItem(Properties properties) { super(properties); }

    public static void setTier(ItemStack stack, int tier) { stack.m_41784_().m_128405_("Tier", tier); }

    /**
     * Stacks that fail the first check read as tier 0, which BayCoreBlockEntity treats as the
     * lowest tier.
     */
    public static int getTier(ItemStack stack) { return stack.m_41782_() ? stack.m_41783_().m_128451_("Tier") : 0; }
}
